/*
 * Carries three text labels and an icon string, each read from its same-named JSON key and
 * nullable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

data class AutoConvertedActivities(
        @SerializedName("Label1")
        var Label1:String?,
        @SerializedName("Label2")
        var Label2:String?,
        @SerializedName("Label3")
        var Label3:String?,
        @SerializedName("Icon")
        var Icon:String?
)
