/*
 * Builds a popup menu of text rows, optionally with an icon per row, and reports the tapped row's
 * text through OnClick. The constructor inflates the menu once and adds one row per string. show
 * creates the PopupWindow on its first call and anchors it below the given view each time. Tapping
 * a row passes that row's text to the callback and closes the popup, and closing restores the
 * activity window's alpha to 1.
 */
package com.meldelix.seller.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.ScreenUtils;

/**
 * 下拉菜单弹窗
 */
public class Pop implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;
    private View cardView;
    private PopupWindow popupWindow;
    private OnClick onClick;

    public Pop(Activity context, String[] strs, OnClick onClick) {
        this(context, null, strs, onClick);
    }

    public Pop(Activity context, int[] res, String[] strs, OnClick onClick) {
        // When both arrays are given they must have the same length, since res[i] is read for each
        // string; otherwise the constructor returns without building the menu.
        if (res != null && strs != null && res.length != strs.length) return;
        this.onClick = onClick;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        cardView = inflater.inflate(R.layout.menu_more, null);
        LinearLayout view = (LinearLayout) cardView.findViewById(R.id.layout);
        // A single icon selects the pro_bg background; every other case, including no icons, uses
        // pro_bg_2.
        if (res != null && res.length > 0) {
            if (res.length == 1) view.setBackgroundResource(R.mipmap.pro_bg);
            else view.setBackgroundResource(R.mipmap.pro_bg_2);
        } else view.setBackgroundResource(R.mipmap.pro_bg_2);
        for (int i = 0; i < strs.length; i++) {
            LinearLayout layout =
                    (LinearLayout) inflater.inflate(R.layout.menu_more_item, null);
            TextView textView = (TextView) layout.findViewById(R.id.text);
            textView.setText(strs[i]);
            layout.setOnClickListener(this);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            if (res != null && res.length > 0) {
                imageView.setImageResource(res[i]);
                textView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The divider under the last row is hidden.
            if (i == strs.length - 1) layout.findViewById(R.id.line).setVisibility(View.GONE);
            view.addView(layout);
        }
        cardView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The row's label text is the value returned, so the callback cannot tell apart two
            // rows with the same label. The popup is dismissed only when a callback is set.
            onClick.onClick(((TextView) v.findViewById(R.id.text)).getText().toString());
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    public void show(View view, boolean adapterWidth, boolean isTop) {
        if (ScreenUtils.WIDTH_SCREEN <= 0) ScreenUtils.initiScreenParam(context);
        // The window is built only once, so width and style come from the first call. A later call
        // with a different adapterWidth reuses the first width.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(cardView);
            if (adapterWidth) popupWindow.setWidth(view.getWidth());
            else {
                // Example: on a 1080 px wide screen the popup is 270 px wide.
                popupWindow.setWidth(ScreenUtils.WIDTH_SCREEN / 4);
            }
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // 0x000000 has zero alpha, so the background is fully transparent. Setting a
            // background together with outside-touchable lets taps outside the popup close it.
            ColorDrawable cd = new ColorDrawable(0x000000);
            popupWindow.setBackgroundDrawable(cd);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setAnimationStyle(R.style.Animation_AppCompat_Dialog);
            popupWindow.update();
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
        }

        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        if (adapterWidth) popupWindow.showAsDropDown(view);
        else {
            // With isTop, the popup is shifted left by a sixth of the screen width, e.g. 180 px on
            // a 1080 px screen; otherwise it is shifted by 5 px.
            if (isTop) popupWindow.showAsDropDown(view, -ScreenUtils.WIDTH_SCREEN / 6, 0);
            else popupWindow.showAsDropDown(view, -5, 0);
        }

        // The dismiss listener restores window alpha whether the popup closes through a row tap,
        // an outside tap or dismiss().
        popupWindow.setOnDismissListener(this);
        popupWindow.update();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public interface OnClick {
        void onClick(String returnStr);
    }
}
