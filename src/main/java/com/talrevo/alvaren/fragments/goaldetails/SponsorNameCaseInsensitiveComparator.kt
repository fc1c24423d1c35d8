/*
 * Case-insensitive display-name comparison, so "anna" sorts before "Bob"; the left contact and its
 * name must be non-null.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.SponsorContactModel

class SponsorNameCaseInsensitiveComparator: Comparator<SponsorContactModel>{
    override fun compare(p0: SponsorContactModel?, p1: SponsorContactModel?): Int {
        return p0!!.displayName!!.compareTo(p1?.displayName.toString(), true)
    }
}
