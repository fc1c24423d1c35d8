/*
 * Describes one form field, its Value choices and the currently selected value.
 */
package com.talrevo.alvaren.models.companysettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selectedValue is a var, so it can be changed in place after parsing.
 */
data class FormField(
    @SerializedName("FieldName")
    val fieldName: String?,
    @SerializedName("FieldType")
    val fieldType: String?,
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("SelectedValue")
    var selectedValue: Int?,
    @SerializedName("Values")
    val values: List<Value>?
) : Serializable
