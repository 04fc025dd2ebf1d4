package com.fenbedor.sspsmartconnect.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. With paging disabled, touches are neither taken
 * nor intercepted, so pages change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {
    /**
     * The template editor reads the views of all four pages by index at any time, so every page
     * is kept alive instead of the default one page on each side.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    private boolean mPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
    }

    public void setmPagingEnabled(boolean pagingEnabled) {
        this.mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
