package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.SponsorContactModel

import java.util.Comparator

// Orders sponsor contacts by display name, ignoring case; a missing first display name fails the null check.
class SponsorDisplayNameComparatorAlt internal constructor() : Comparator<SponsorContactModel> {
    override fun compare(o1: SponsorContactModel?, o2: SponsorContactModel?): Int {
        // A null o2 or null second name is compared as the text "null"; a null o1 or first name
        // throws NullPointerException.
        return o1?.displayName?.compareTo(o2?.displayName.toString(), ignoreCase = true)!!
    }
}
