/*
 * Declares one callback, onAnimationEnd, taking no arguments and returning nothing.
 */
package com.talrevo.alvaren.views;

public interface AnimationEndListener {
    void onAnimationEnd();
}
