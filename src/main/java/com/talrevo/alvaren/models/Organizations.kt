/*
 * Maps one organization's JSON record through Gson into nullable properties, reusing the Contacts
 * type nested in ChallengeDetails.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.ChallengeDetails.Contacts
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key missing from the JSON leaves its field null, and the "Desctiption" key must match the
 * payload's spelling exactly.
 */
data class Organizations(
    @SerializedName("Id")
    var id: Long?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Percentage")
    var percentage: String?,
    @SerializedName("Logo")
    var logo: String?,
    @SerializedName("Desctiption")
    var desctiption: String?,
    @SerializedName("Keyword")
    var keyword: String?,
    @SerializedName("Website")
    var website: String?,
    @SerializedName("Contacts")
    var contacts: Contacts?,
    @SerializedName("CanEditCharity")
    var canEditCharity: Int?
) : Serializable
