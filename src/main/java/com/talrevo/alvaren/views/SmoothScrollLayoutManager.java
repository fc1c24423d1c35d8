/*
 * Horizontal, non-reversed LinearLayoutManager whose smoothScrollToPosition runs a
 * LinearSmoothScroller at a fixed speed tied to screen density. The scroller asks this manager for
 * its scroll vector to find the direction toward the target.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    private static final float SCROLL_SPEED = 300f;
    /**
     * Kept because the scroller built in smoothScrollToPosition needs a Context.
     */
    private Context context;


    public SmoothScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        this.context=context;

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 480 dpi, 300/480 = 0.625 ms, so a 1000 px
                // scroll takes about 625 ms, and denser screens move each pixel faster.
                return SCROLL_SPEED / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to LinearLayoutManager, so the direction follows this manager's
                // horizontal orientation.
                return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
