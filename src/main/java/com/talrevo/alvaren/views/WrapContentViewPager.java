/*
 * ViewPager that, when its height spec is AT_MOST, sizes itself to the measured height of one
 * chosen child instead of taking the full allowed height. setMeasurePosition picks that child's
 * index and requests a new layout, so the height updates.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    /**
     * Child index passed to getChildAt; the default 0 means the first child view.
     */
    private  int measurePosition = 0;
    public WrapContentViewPager(Context context) {
        super(context);
    }


    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasurePosition(int position) {
        measurePosition = position;
        requestLayout();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int mode = MeasureSpec.getMode(heightMeasureSpec);

            // Only AT_MOST is changed; EXACTLY and UNSPECIFIED specs pass through as given.
            if (mode == MeasureSpec.AT_MOST) {
                // Sizes the pager to the height of the child at the measure position
                View firstTab = getChildAt(measurePosition);

                // An index with no child gives null, which leaves the original spec in place.
                if (firstTab != null) {
                    // The child is measured with unbounded height so it reports its full content
                    // height, and the pager's spec is then pinned to exactly that; a child
                    // measuring 320 px makes the pager 320 px tall.
                    firstTab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(firstTab.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and measuring goes on with the spec as it stands.
            e.printStackTrace();
        }
        // Always reached, so the pager and its pages are measured even after an exception.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }
}
