/*
 * RecyclerView decoration that gives every item an equal margin on all four sides, computed in
 * pixels once at construction.
 */
package com.talrevo.alvaren.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap (given in dp) around every item of a list or grid: half on each side, so two
 * neighbours are one gap apart.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public ItemSpacingDecoration(Context context, int spacingDp) {
        // dp to px, halved and rounded: 8 dp at density 2.75 gives 11 px per side, so neighbours
        // sit 22 px apart and the list's outer edge gets 11 px.
        halfSpacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density / 2f);
    }

    /** The gap the lists use, in dp. */
    public static int defaultSpacing() {
        return 8;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
