package com.talrevo.alvaren.fragments;

import androidx.annotation.NonNull;

public final class FragmentTags {
    /**
     * Tag of the team details fragment.
     */
    @NonNull
    private static final String TEAM_DETAILS_TAG = "TeamDetailsNewFragment";

}
