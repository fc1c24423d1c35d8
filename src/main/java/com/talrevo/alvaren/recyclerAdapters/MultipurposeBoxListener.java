/*
 * Single-method callback that hands over the MultipurposeBox the user picked, declared non-null.
 */
package com.talrevo.alvaren.recyclerAdapters;

import com.talrevo.alvaren.models.Challenges.MultipurposeBox;

import androidx.annotation.NonNull;

public interface MultipurposeBoxListener {
    void onBoxSelected(@NonNull MultipurposeBox multipurposeBox);
}
