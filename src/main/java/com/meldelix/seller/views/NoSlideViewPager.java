/*
 * Gates both touch entry points on one flag. While noScroll is true the pager neither intercepts
 * nor handles touches, so its children still get them but dragging never changes the page.
 */
package com.meldelix.seller.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipes can be switched off with setNoScroll(true); setCurrentItem still works.
 */
public class NoSlideViewPager extends ViewPager {
    private boolean noScroll = false;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This short-circuits: when noScroll is set, super is not called at all, so no drag state
        // starts.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
