/*
 * Immutable holder of one refresh flag, shaped like a Kotlin data class: getIsRefresh and
 * component1 both return the flag, copy builds a fresh event, and equals, hashCode and toString
 * depend on that field alone.
 */
package com.talrevo.alvaren.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PendingActionEvent {
    private final boolean isRefresh;

    public PendingActionEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public final boolean getIsRefresh() {
        return isRefresh;
    }

    @NonNull
    public final PendingActionEvent copy(boolean isRefresh) {
        return new PendingActionEvent(isRefresh);
    }

    public final boolean component1() {
        return isRefresh;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingActionEvent that)) return false;
        return isRefresh == that.isRefresh;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps it consistent with
        // equals, since equals also compares only the flag.
        return Boolean.hashCode(isRefresh);
    }

    @NonNull
    @Override
    public String toString() {
        return "PendingActionEvent(isRefresh=" + isRefresh + ")";
    }
}
