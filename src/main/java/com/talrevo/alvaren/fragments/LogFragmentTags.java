/*
 * Holds one private constant tag string, "LogActivityFragment".
 */
package com.talrevo.alvaren.fragments;

import androidx.annotation.NonNull;

public final class LogFragmentTags {

    @NonNull
    private static final String logActivityTag = "LogActivityFragment";

}
