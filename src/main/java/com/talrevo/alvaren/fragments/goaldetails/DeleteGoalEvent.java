/*
 * Immutable holder of one deletion flag; the getter and component1 return it, copy makes a new
 * event, and equals, hashCode and toString follow that value alone.
 */
package com.talrevo.alvaren.fragments.goaldetails;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeleteGoalEvent {
    private final boolean isGoalDeleted;

    public DeleteGoalEvent(boolean isGoalDeleted) {
        this.isGoalDeleted = isGoalDeleted;
    }

    public final boolean getIsGoalDeleted() {
        return isGoalDeleted;
    }

    @NonNull
    public final DeleteGoalEvent copy(boolean isGoalDeleted) {
        return new DeleteGoalEvent(isGoalDeleted);
    }

    public final boolean component1() {
        return isGoalDeleted;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteGoalEvent that)) return false;
        // Distinct instances holding the same flag compare equal, so a HashSet of these events
        // holds at most two members, one per flag value.
        return isGoalDeleted == that.isGoalDeleted;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isGoalDeleted);
    }

    @NonNull
    @Override
    public String toString() {
        return "DeleteGoalEvent(isGoalDeleted=" + isGoalDeleted + ")";
    }
}
