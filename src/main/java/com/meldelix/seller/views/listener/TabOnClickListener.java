/*
 * Click listener that moves the ViewPager it was given to the page index fixed at construction, so
 * each tab view gets its own instance bound to its position.
 */
package com.meldelix.seller.views.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * @describe: tab点击切换到指定 viewpager显示的内容
 */

public class TabOnClickListener implements View.OnClickListener{
    private ViewPager mViewPager;
    private int index=0;

    public TabOnClickListener(int index, ViewPager mViewPager) {
        this.index = index;
        this.mViewPager = mViewPager;
    }

    @Override
    public void onClick(View v) {
        mViewPager.setCurrentItem(index);
    }
}
