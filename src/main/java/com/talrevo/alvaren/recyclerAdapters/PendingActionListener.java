/*
 * Callback for approving, rejecting or cancelling a PendingAction. Each method gets the action,
 * declared non-null, and an id that may be null.
 */
package com.talrevo.alvaren.recyclerAdapters;

import com.talrevo.alvaren.models.Challenges.PendingAction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PendingActionListener {
    void onApprove(@Nullable String id, @NonNull PendingAction action);

    void onReject(@Nullable String id, @NonNull PendingAction action);

    void onCancel(@Nullable String id, @NonNull PendingAction action);
}
