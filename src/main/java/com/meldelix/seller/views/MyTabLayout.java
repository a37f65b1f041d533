/*
 * Draws a centered row of text tabs with underlines for a ViewPager and keeps the highlighted tab
 * in step with the pager. setViewPager reads the adapter's page count and titles, builds one
 * RelativeLayout per page holding a title and a bottom line, and registers a page listener.
 * Tapping a tab moves the pager, and page changes recolor the titles and lines. The size, spacing,
 * line width and starting item setters only store values read while the tabs are built, so they
 * take effect only when called before setViewPager. changeTitleAlpha and the page listener share
 * mAlpha, which fades the colors used while page 0 is selected.
 */
package com.meldelix.seller.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;

import java.util.ArrayList;

public class MyTabLayout extends FrameLayout {

    /**
     * Three parallel lists indexed by page position, holding the tab container, its title and its
     * underline for each page.
     */
    private ArrayList<RelativeLayout> parentViews = new ArrayList<RelativeLayout>();
    private ArrayList<TextView> titleViews = new ArrayList<TextView>();
    private ArrayList<View> lineViews = new ArrayList<View>();

    private PageListener pageListener;
    private LinearLayout tabLayout;

    private ViewPager pager;
    private int tabCount;
    /**
     * Alpha from 0 to 255 applied to tab colors whenever page 0 is the selected page; 255 is fully
     * opaque.
     */
    private int mAlpha = 255;
    /**
     * textSize is in sp, while textSpace and lineWidth are in dp and are converted to pixels when
     * the tabs are built.
     */
    private int textSize = 16;
    private int textSpace = 8;
    private int lineWidth = 32;
    private int currentItem = 0;

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizeForSP(int textSize) {
        this.textSize = textSize;
    }

    public void setTextSpace(int textSpace) {
        this.textSpace = textSpace;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setViewPager(ViewPager pager) {
        if (null == pager) {
            // A null pager throws here. The pager must also already have an adapter, since its
            // count and titles are read right away.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.pager = pager;
        tabCount = pager.getAdapter().getCount();
        this.initTab();

        this.pageListener = new PageListener();
        // setOnPageChangeListener holds a single listener, so this replaces any listener
        // previously set through the same method.
        pager.setOnPageChangeListener(this.pageListener);
    }

    /**
     * init
     */
    private void initTab() {
        float scale = getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 3.0 the default 8 dp becomes (int)(24 + 0.5)
        // = 24 px of margin on each side of every tab.
        final int textSpace = (int) (this.textSpace * scale + 0.5f);

        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER);
        tabLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(tabLayout);

        for (int i = 0; i < tabCount; ++i) {
            final RelativeLayout parentLayout = new RelativeLayout(getContext());
            parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parentLayoutParams.setMargins(textSpace, 0, textSpace, 0);
            parentLayout.setLayoutParams(parentLayoutParams);
            // Ids are the index shifted left by 7 (0, 128, 256, ...), so each tab gets a distinct
            // id that the click handler can match back to its index.
            parentLayout.setId(i << 7);
            parentLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Finds this tab's index by comparing ids with the stored tabs and moves the
                    // pager there, which fires onPageSelected to recolor the tabs when the page
                    // actually changes.
                    for (int i = 0; i < tabCount; ++i) {
                        if (parentLayout.getId() == parentViews.get(i).getId()) {
                            pager.setCurrentItem(i);
                        }
                    }
                }
            });

            final TextView title = new TextView(getContext());
            RelativeLayout.LayoutParams titleLayoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(titleLayoutParams);
            title.setText(this.pager.getAdapter().getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            parentLayout.addView(title);

            final View line = new View(getContext());
            // With the defaults at density 3.0, the underline is (int)(96 + 0.5) = 96 px wide and
            // (int)(6 + 0.5) = 6 px tall.
            int lineWidth = (int) (this.lineWidth * scale + 0.5f);
            int lineHeight = (int) (2 * scale + 0.5f);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(lineWidth, lineHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            line.setLayoutParams(layoutParams);
            parentLayout.addView(line);

            // Only the initial currentItem gets the red_button title color and a visible line. The
            // other tabs get black_title text and a transparent line.
            if (i == currentItem) {
                line.setBackgroundColor(getResources().getColor(R.color.red_button));
                title.setTextColor(getResources().getColor(R.color.red_button));
            } else {
                line.setBackgroundColor(getResources().getColor(R.color.transparent));
                title.setTextColor(getResources().getColor(R.color.black_title));
            }
            tabLayout.addView(parentLayout);
            parentViews.add(parentLayout);
            titleViews.add(title);
            lineViews.add(line);
        }
    }

    /**
     * changed alpha
     */
    public void changeTitleAlpha(int mAlpha) {
        this.mAlpha = mAlpha;
        // Paints the tabs as if page 0 were selected. Tab 0 gets ARGB (mAlpha, 254, 36, 75) and
        // the others get (mAlpha, 34, 34, 34), and only tab 0's line is visible. For example, an
        // mAlpha of 128 draws them at about half opacity.
        for (int i = 0; i < tabCount; i++) {
            TextView title = titleViews.get(i);
            int transpColor = Color.argb(mAlpha, 34, 34, 34);
            if (i == 0) {
                transpColor = Color.argb(mAlpha, 254, 36, 75);
            }
            title.setTextColor(transpColor);

            View line = lineViews.get(i);
            int lineColor = Color.argb(0, 255, 255, 255);
            if (i == 0) {
                lineColor = Color.argb(mAlpha, 254, 36, 75);
            }
            line.setBackgroundColor(lineColor);
        }
    }

    /**
     * PageListener
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabCount; i++) {
                final TextView title = titleViews.get(i);
                final View line = lineViews.get(i);
                // Page 0 uses the mAlpha-based colors so the fade set by changeTitleAlpha survives
                // a page change. Any other selected page uses the opaque red_button resource.
                if (i == position && position == 0) {
                    title.setTextColor(Color.argb(mAlpha, 254, 36, 75));
                    line.setBackgroundColor(Color.argb(mAlpha, 254, 36, 75));
                } else if (i == position) {
                    title.setTextColor(getResources().getColor(R.color.red_button));
                    line.setBackgroundColor(getResources().getColor(R.color.red_button));
                } else {
                    // Unselected titles fade only while page 0 is selected; otherwise they use the
                    // opaque black_title resource. Lines of unselected tabs are always
                    // transparent.
                    int transpColor = getResources().getColor(R.color.black_title);
                    if (position == 0) {
                        transpColor = Color.argb(mAlpha, 34, 34, 34);
                    }
                    title.setTextColor(transpColor);
                    line.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
