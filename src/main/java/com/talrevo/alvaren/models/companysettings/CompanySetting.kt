/*
 * Wraps the list of form fields found under the "FormFields" key.
 */
package com.talrevo.alvaren.models.companysettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs FormField and Value to be Serializable, which they
 * are.
 */
data class CompanySetting(
    @SerializedName("FormFields")
    val formFields: List<FormField>?
): Serializable
