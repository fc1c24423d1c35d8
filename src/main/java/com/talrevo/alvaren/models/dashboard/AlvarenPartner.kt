/*
 * Holds partner organization details parsed by Gson from a JSON object whose PascalCase keys map
 * to these fields; every field is nullable, so absent keys leave null.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AlvarenPartner(

    @SerializedName(value = "PoweredBy")
    val poweredBy: String?,
    @SerializedName(value = "OrganizationName")
    val organizationName: String?,
    @SerializedName(value = "OrganizationDescription")
    val organizationDescription: String?,
    @SerializedName(value = "OrganizationWebsite")
    val organizationWebsite: String?,
    @SerializedName(value = "OrganizationPhoneNumber")
    val organizationPhoneNumber: String?


) : Serializable
