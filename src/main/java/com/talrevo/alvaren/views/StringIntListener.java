/*
 * Declares one callback that receives a non-null String item and an int position.
 */
package com.talrevo.alvaren.views;

import androidx.annotation.NonNull;

public interface StringIntListener {
    public void onItemChanged(@NonNull String item, int position);

}
