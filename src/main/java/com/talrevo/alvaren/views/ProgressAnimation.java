/*
 * Animation that moves a CircleProgressBar's progress in a straight line from a start value to an
 * end value; the three fields are set once in the constructor and read on every frame.
 */
package com.talrevo.alvaren.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dinuscxj.progressbar.CircleProgressBar;

public class ProgressAnimation extends Animation {
    private CircleProgressBar progressBar;
    private float startProgress;
    private float endProgress;

    public ProgressAnimation(CircleProgressBar progressBar, float startProgress, float endProgress) {
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Example: from 20 to 80 at interpolatedTime 0.5 gives 50; the int cast truncates, so 49.9
        // shows as 49.
        float progress = startProgress + (endProgress - startProgress) * interpolatedTime;
        progressBar.setProgress((int) progress);
    }
}
