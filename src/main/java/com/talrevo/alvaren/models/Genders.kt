/*
 * Holds one gender entry that Gson fills from the "Name" and "GenderId" keys, leaving either null
 * when absent.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Genders(
    @field:SerializedName("Name") @field:Expose

    var name: String? = null,

    @field:SerializedName("GenderId") @field:Expose
    var GenderId: Int? = null
) : Serializable
