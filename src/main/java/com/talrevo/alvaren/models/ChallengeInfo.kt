/*
 * Gson maps the Title, CompanyId and Description JSON keys onto nullable strings, so absent keys
 * stay null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeInfo (

    @SerializedName("Title")
    var title: String?,

    @SerializedName("CompanyId")
    var companyId: String?,

    @SerializedName("Description")
    var description: String?
) : Serializable
