/*
 * Holds a private log tag string that no code outside this class can read.
 */
package com.talrevo.alvaren.recyclerAdapters;

import androidx.annotation.NonNull;

public final class ExpandableGoalsAdapterTags {
    @NonNull
    private static final String logTag = "ExpandableGoalsRecycler";
}
