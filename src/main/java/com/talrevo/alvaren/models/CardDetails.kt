/*
 * Gson reads a card's LastFour string and numeric CardId into nullable fields, leaving absent keys
 * null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDetails (
    @SerializedName("LastFour")
    var lastFour: String?,

    @SerializedName("CardId")
    var cardId: Long?
) : Serializable
