/*
 * Adds nothing to ViewPager: both constructors only pass through, so the view behaves like a stock
 * ViewPager.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the goals header layout; its users call only ViewPager's own methods.
 */
public class ViewPagerCustomDuration extends ViewPager {

    public ViewPagerCustomDuration(Context context) {
        super(context);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
