/*
 * Builds a vertical list in code, one row per bean with 1-pixel gray lines between rows, wraps it
 * in a full-width dimming popup and shows it under the anchor inside the constructor. A row's
 * click handler reports the index and dismisses the popup, so the caller must register its
 * listener right after construction; until then, taps only close it.
 */
package com.meldelix.seller.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.PublicPopBean;

import java.util.List;

/**
 * 排序弹窗: shows the titles of the list under the anchor as soon as it is built, the checked one
 * in red with a tick. A tap on a row tells the OnSelectListener its position and closes the pop.
 */
public class PublicPop {
    private BackgroundDarkPopupWindow popupWindow;
    /**
     * The listener is read at click time, not at construction, so a listener set after the popup
     * is already showing still receives the selection.
     */
    private OnSelectListener onSelectListener;

    public PublicPop(Activity activity, List<PublicPopBean> list, View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int red = activity.getResources().getColor(R.color.red_button);
        int black = activity.getResources().getColor(R.color.black_title);
        int pad = dp(activity, 15);
        for (int i = 0; i < list.size(); i++) {
            // The index is copied into a final local so that each row's anonymous listener reports
            // its own index rather than the loop counter.
            final int position = i;
            PublicPopBean bean = list.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Vertical padding is two thirds of the horizontal. With a pad of 30 px (15 dp at
            // density 2), rows get 30 px at the sides and 20 px at the top and bottom.
            row.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
            TextView title = new TextView(activity);
            title.setText(bean.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(bean.isChecked() ? red : black);
            // Zero width with weight 1 lets the title take all the space left over, which pushes
            // the tick to the right edge.
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (bean.isChecked()) {
                TextView tick = new TextView(activity);
                tick.setText("✓");
                tick.setTextColor(red);
                row.addView(tick);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position);
                    }
                    // popupWindow is assigned only after the loop, but a row can be tapped only
                    // once the popup is shown, so the field is set by then.
                    popupWindow.dismiss();
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Dividers go only between rows, so n beans give n - 1 lines, and an empty list gives
            // an empty popup.
            if (i < list.size() - 1) {
                View line = new View(activity);
                line.setBackgroundColor(activity.getResources().getColor(R.color.gray_background));
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        popupWindow = new BackgroundDarkPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, activity);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setDarkColor(Color.parseColor("#a0000000"));
        popupWindow.darkBelow(anchor);
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
