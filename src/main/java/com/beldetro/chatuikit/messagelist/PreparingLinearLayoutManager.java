/*
 * Extends LinearLayoutManager so each layout pass lays out a configurable pixel amount beyond the
 * start edge and none beyond the end. The constructors and a setter fill the one field that pass
 * reads.
 */
package com.beldetro.chatuikit.messagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreparingLinearLayoutManager extends LinearLayoutManager {

    private int extraLayoutSpace;
    /**
     * Pixel amount used by the two constructors that take no explicit value.
     */
    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 300;


    public PreparingLinearLayoutManager(Context context) {
        super(context);
        extraLayoutSpace = DEFAULT_EXTRA_LAYOUT_SPACE;
    }

    public PreparingLinearLayoutManager(Context context, int extraLayoutSpace, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public PreparingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        extraLayoutSpace = DEFAULT_EXTRA_LAYOUT_SPACE;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Both array slots are overwritten below, so whatever the superclass computes here is
        // discarded.
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // Lay out extra space before the start so items above are prepared in advance
        extraLayoutSpace[0] = this.extraLayoutSpace;
        extraLayoutSpace[1] = 0;
    }


    @Override
    public boolean isSmoothScrolling() {
        Log.e("", "isSmoothScrolling: " + super.isSmoothScrolling());
        return super.isSmoothScrolling();
    }

    /**
     * The value is only stored and no relayout is requested, so it takes effect from the next
     * layout pass.
     */
    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

}
