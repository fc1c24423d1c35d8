/*
 * One charity in the charities list, mapped from JSON by Gson: id, name, description, logo,
 * keyword, website and nested contacts.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The partner flag is kept as a string rather than a boolean, so callers compare its text instead
 * of testing it directly.
 */
data class DataCharitiesChallengeDetails (
    @SerializedName("Id")
    var id: Long?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("Logo")
    var logo: String?,
    @SerializedName("Keyword")
    var keyword: String?,
    @SerializedName("Website")
    var website: String?,
    @SerializedName("IsPartner")
    var ispartner: String?,
    @SerializedName("Contacts")
    var contacts: Contacts?


) : Serializable
