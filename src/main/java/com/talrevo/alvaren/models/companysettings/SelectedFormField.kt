/*
 * Pairs a field Id with a selected value id.
 */
package com.talrevo.alvaren.models.companysettings

import com.google.gson.annotations.SerializedName

/**
 * Uses the key "SelectedValueId", unlike "SelectedValue" in FormField, and is not Serializable.
 */
data class SelectedFormField(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("SelectedValueId")
    val selectedValue: Int?
)
