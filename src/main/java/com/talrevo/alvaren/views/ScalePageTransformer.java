/*
 * ViewPager page transformer that scales each page's width and height by one shared factor,
 * largest near a position that depends on screen density and never below 0.75.
 */
package com.talrevo.alvaren.views;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;
    private static final float DEFAULT_SCALE = 0.75f;
    private double centerOffset;

    public ScalePageTransformer(float density) {
        // The peak position falls as density rises: 0.4 above 2, 0.6 above 1.5, and 0.7 otherwise.
        if (density > 2) {
            centerOffset = 0.4;
        } else if (density > 1.5) {
            centerOffset = 0.6;
        } else {
            centerOffset = 0.7;
        }
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Example with centerOffset 0.6: position 0 gives offset -0.1875 and scale 0.8125,
        // position 1 gives 0.125 and 0.875; pages more than 0.8 away from 0.6 stay at the 0.75
        // floor.
        float offset = (float) ((position - centerOffset) / 3.2);
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(offset));

        Log.d("ViewPager",offset+"-"+page.getId());

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
