/*
 * Groups a label with redirect and popup settings, all as non-null strings.
 */
package com.talrevo.alvaren.models.Challenges

data class MultipurposeBox(
    val Label:String,
    val RedirectTo: String,
    val RedirectType: String,
    val ShowPopup: String,
)
