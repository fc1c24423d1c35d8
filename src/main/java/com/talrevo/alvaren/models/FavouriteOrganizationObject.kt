/*
 * Maps an organization from JSON by its capitalised keys, with extra properties for list display:
 * progress, initial position and selection state.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavouriteOrganizationObject(
    @SerializedName("Id")
    @Expose
    var id: String? = null,

    @SerializedName("Logo")
    @Expose
    var logo: String? = null,

    @SerializedName("CreatedAt")
    @Expose
    var createdAt: String? = null,

    @SerializedName("Name")
    @Expose
    var name: String? = null,

    @SerializedName("Goals")
    @Expose
    var goals: Int? = 0,

    @SerializedName("Website")
    @Expose
    var website: String? = null,

    @SerializedName("PhoneNumber")
    @Expose
    var phoneNumber: String? = null,

    @SerializedName("CanEditCharity")
    @Expose
    var CanEditCharity: Int? = 1,

    @SerializedName("Description")
    @Expose
    var description: String? = null,

    var progress: Int? = 0,
    var initialPosition: Int? = 0,
    var isSelected: Boolean = false
)
