/*
 * Wraps ScrollView so that touch scrolling can be switched on and off at run time. While it is
 * off, both interception and the view's own touch handling return false without calling ScrollView
 * at all, so drags go to the children.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be switched off, e.g. while a slider inside it is dragged.
 */
public class LockableScrollView extends ScrollView {

    /**
     * Starts true, so the view acts as a plain ScrollView until setScrollingEnabled(false) is
     * called.
     */
    private boolean scrollingEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches go to the children and never start a scroll.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits while locked, so this view does not consume touches that land on its own
        // area either.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
