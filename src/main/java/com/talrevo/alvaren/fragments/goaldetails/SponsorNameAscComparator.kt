/*
 * Orders sponsor contacts by display name, ignoring case; the first argument and its displayName
 * must be non-null.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.SponsorContactModel

class SponsorNameAscComparator: Comparator<SponsorContactModel> {
    override fun compare(p0: SponsorContactModel?, p1: SponsorContactModel?): Int {
        return p0!!.displayName!!.compareTo(p1?.displayName.toString(), true)
    }
}
