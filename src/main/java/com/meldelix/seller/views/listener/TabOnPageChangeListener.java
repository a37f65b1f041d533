/*
 * Highlights the tab for the page the ViewPager settles on. The constructor copies the caller's
 * tab and underline lists. onPageSelected first resets every title colour and clears every
 * underline, then colours the entry at the selected position in both lists. Scroll callbacks are
 * ignored.
 */
package com.meldelix.seller.views.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meldelix.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: ViewPager 滑动监听 用于顶部Tab切换
 */

public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private Context context;
    /**
     * Filled by copying, so later changes to the caller's lists are not seen here.
     */
    private List<TextView> tabList = new ArrayList<TextView>();
    private List<View> lineList = new ArrayList<View>();
    public TabOnPageChangeListener(Context context, List<TextView> tabList, List<View> lineList) {
        this.context = context;
        if (tabList!=null){
            this.tabList.addAll(tabList);
        }
        if (lineList!=null){
            this.lineList.addAll(lineList);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        for (TextView textView:tabList) {
            textView.setTextColor(context.getResources().getColor(R.color.black_title));
        }
        for (View view:lineList) {
            view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // position indexes both lists, so each list needs an entry for every page, or get throws
        // IndexOutOfBoundsException.
        tabList.get(position).setTextColor(context.getResources().getColor(R.color.red_button));
        lineList.get(position).setBackgroundColor(context.getResources().getColor(R.color.red_button));
    }
}
