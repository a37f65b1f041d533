/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with optional tab
 * titles taken by index.
 */
package com.meldelix.seller.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器, 可带标题
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference; getCount follows its size.
     */
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of titles, or every page when the two-argument constructor was used,
        // get PagerAdapter's default null title. For example, three fragments with two titles
        // leave the third page without a title.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
