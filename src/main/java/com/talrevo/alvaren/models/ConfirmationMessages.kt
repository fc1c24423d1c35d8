/*
 * Gson fills four template strings and a note from JSON keys with the same capitalised names.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

/**
 * Does not implement Serializable, so Java serialization of an object holding a non-null instance
 * fails.
 */
data class ConfirmationMessages(
    @SerializedName("Template1")
    var Template1: String?,
    @SerializedName("Template2")
    var Template2: String?,
    @SerializedName("Template3")
    var Template3: String?,
    @SerializedName("Template4")
    var Template4: String?,
    @SerializedName("Note")
    var Note: String?,
)
