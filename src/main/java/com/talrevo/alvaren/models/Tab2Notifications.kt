/*
 * Gson model for a notifications tab. It pairs a label and type string with its DataNotification
 * entries, plus a message to show when none exist.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Tab2Notifications(
        @SerializedName("Label")
        val label: String?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("NoDataMessage")
        val noDataMessage: String?,
        @SerializedName("Data")
        val data: ArrayList<DataNotification>?
) : Serializable
