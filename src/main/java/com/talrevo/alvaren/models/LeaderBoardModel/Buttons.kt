/*
 * Maps a button's "Label" and its "RedirectTo" string, which is exposed as redirect; both may be
 * null.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Buttons(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("RedirectTo")
    val redirect: String?
) : Serializable
