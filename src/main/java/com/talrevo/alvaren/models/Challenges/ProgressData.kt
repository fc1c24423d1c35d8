/*
 * Pairs a list of Data entries with integer Y-axis values and a float TargetWeight.
 */
package com.talrevo.alvaren.models.Challenges

import java.util.ArrayList

data class ProgressData(
    val Data: ArrayList<Data>,
    val YaxisData: ArrayList<Int>,
    val TargetWeight: Float
)
