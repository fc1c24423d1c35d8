/*
 * Holds display-visibility flags read from JSON through Gson, each bound by @SerializedName to a
 * capitalized key. The values are kept as nullable strings, not booleans, so whatever text the
 * JSON carries is stored unparsed and must be interpreted wherever the flags are read.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The properties are var, so a deserialized instance can be changed in place. The keys fall into
 * three groups: unprefixed, Member and OtherTeamMember.
 */
data class DisplaySettings(
    @SerializedName("IsRankHidden") var isRankHidden: String?,
    @SerializedName("IsRaisedHidden") var isRaisedHidden: String?,
    @SerializedName("IsProgressHidden") var isProgressHidden: String?,
    @SerializedName("IsDonationsHidden") var isDonationsHidden: String?,
    @SerializedName("IsSubtitle1Hidden") var isSubtitle1Hidden: String?,
    @SerializedName("IsSubtitle2Hidden") var isSubtitle2Hidden: String?,

    @SerializedName("IsMemberRaisedHidden") var isMemberRaisedHidden: String?,
    @SerializedName("IsMemberProgressHidden") var isMemberProgressHidden: String?,
    @SerializedName("IsMemberDonationsHidden") var isMemberDonationsHidden: String?,

    @SerializedName("IsOtherTeamMemberRaisedHidden") var isOtherTeamMemberRaisedHidden: String?,
    @SerializedName("IsOtherTeamMemberProgressHidden") var isOtherTeamMemberProgressHidden: String?,
    @SerializedName("IsOtherTeamMemberDonationsHidden") var isOtherTeamMemberDonationsHidden: String?,
) : Serializable
