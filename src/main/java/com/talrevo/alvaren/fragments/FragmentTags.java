package com.talrevo.alvaren.fragments;

import k2.l_2;

public final class FragmentTags {
    /**
     * Tag of the team details fragment.
     */
    @l_2
    private static final String TEAM_DETAILS_TAG = "TeamDetailsNewFragment";

}
