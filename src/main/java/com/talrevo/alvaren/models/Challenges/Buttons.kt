/*
 * Model of up to four optional buttons, filled by Gson from the JSON keys Button1 to Button4; a
 * missing key leaves its field null.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Buttons three and four reuse the Button1 type; only button two uses Button2.
 */
data class Buttons(
    @SerializedName("Button1")
    var button1: Button1?,
    @SerializedName("Button2")
    var button2: Button2?,
    @SerializedName("Button3")
    var button3: Button1?,
    @SerializedName("Button4")
    var button4: Button1?
): Serializable
