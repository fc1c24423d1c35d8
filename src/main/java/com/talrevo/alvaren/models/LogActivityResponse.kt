/*
 * Wraps a Gson-parsed JSON object whose "LogActivity" key holds one nullable entry.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LogActivityResponse(
    @SerializedName("LogActivity") var logActivity: LogActivity?
) : Serializable
