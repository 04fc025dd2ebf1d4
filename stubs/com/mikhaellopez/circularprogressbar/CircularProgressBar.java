// Stand-in for com.mikhaellopez.circularprogressbar.CircularProgressBar: the served versions lack the
// members the app calls (setColor, setProgressMax, setProgressWithAnimation(float, int)). Written
// from the app's use, not from the library.
package com.mikhaellopez.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: the whole ring in the background colour, and an arc in the progress colour from the top,
 * clockwise, covering progress / progressMax of it.
 */
public class CircularProgressBar extends View {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingBounds = new RectF();
    private float mProgress;
    private float mProgressMax = 100f;
    private ValueAnimator mAnimator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(strokeWidth);
        mBackgroundPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.BLACK);
    }

    /** Colour of the progress arc. */
    public void setColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    /** Colour of the ring behind the progress arc (not the view's background). */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setProgressMax(float progressMax) {
        mProgressMax = progressMax;
        invalidate();
    }

    /** Progress is kept between 0 and the maximum. */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(progress, mProgressMax));
        invalidate();
    }

    /**
     * Moves the progress from its current value to progress over duration milliseconds.
     */
    public void setProgressWithAnimation(float progress, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, progress);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mBackgroundPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        mRingBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getPaddingLeft() + size - inset, getPaddingTop() + size - inset);
        canvas.drawOval(mRingBounds, mBackgroundPaint);
        float sweep = mProgressMax > 0 ? 360f * mProgress / mProgressMax : 0f;
        canvas.drawArc(mRingBounds, -90f, sweep, false, mProgressPaint);
    }
}
