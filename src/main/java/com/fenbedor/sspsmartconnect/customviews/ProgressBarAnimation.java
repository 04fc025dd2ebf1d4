/*
 * Animates a ProgressBar by setting its progress on every animation frame, from the start value
 * given at construction to the end value, following the interpolated time the framework passes in.
 */
package com.fenbedor.sspsmartconnect.customviews;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a ProgressBar's progress from one value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {
    private final ProgressBar mProgressBar;
    private final float mFrom;
    private final float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // This is a linear blend cut to an int: going from 20 to 80 at interpolated time 0.5 gives
        // 20 + 60 * 0.5 = 50.
        mProgressBar.setProgress((int) (mFrom + (mTo - mFrom) * interpolatedTime));
    }
}
