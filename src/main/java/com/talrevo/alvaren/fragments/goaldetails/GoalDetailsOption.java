/*
 * Fixed set of five goal-detail choices; getEntries exposes them as a list that is built once, in
 * declaration order.
 */
package com.talrevo.alvaren.fragments.goaldetails;

import java.io.Serializable;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalDetailsOption implements Serializable {
    CHARITIES,                          // 0
    ADD_CARD,                           // 1
    REPLACE_CARD,                       // 2
    MAKE_GOAL_PUBLIC,                   // 3
    INVITE_SPONSOR;                     // 4

    @NonNull
    public static EnumEntries<GoalDetailsOption> getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after the constants, so static initialization has created all five before values()
     * runs here.
     */
    private static final EnumEntries<GoalDetailsOption> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
