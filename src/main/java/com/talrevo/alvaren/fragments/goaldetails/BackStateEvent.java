/*
 * Immutable holder of one back-press flag with data-class style members; two instances holding the
 * same value are equal and share a hash, and no method changes state.
 */
package com.talrevo.alvaren.fragments.goaldetails;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BackStateEvent {
    private final boolean isBackPressed;

    public BackStateEvent(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }
    public final boolean getIsBackPressed() {
        return isBackPressed;
    }

    @NonNull
    public final BackStateEvent copy(boolean isBackPressed) {
        // Ignores this instance's flag: copy(false) on an event holding true yields a new event
        // holding false, and the receiver stays unchanged.
        return new BackStateEvent(isBackPressed);
    }

    public final boolean component1() {
        return isBackPressed;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof BackStateEvent that)) return false;
        return isBackPressed == that.isBackPressed;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isBackPressed);
    }

    @NonNull
    @Override
    public String toString() {
        return "BackStateEvent(isBackPressed=" + isBackPressed + ")";
    }
}
