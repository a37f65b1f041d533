/*
 * A Dialog that builds its centred, rounded white card in code in the constructor: a spinner above
 * one line of text, using the app's dialog style. Touches outside the card do not close it, and
 * setTitleText changes the line and returns the dialog for chaining.
 */
package com.meldelix.seller.views.sweetdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.seller.R;

/**
 * 进度弹窗: a spinner with a title text under it ("加载中..." until setTitleText).
 */
public class SweetAlertDialog extends Dialog {
    private TextView mTitleText;

    public SweetAlertDialog(Context context) {
        super(context, R.style.dialog);
        // Outside taps are ignored, but Back can still cancel the dialog unless the caller also
        // calls setCancelable(false).
        setCanceledOnTouchOutside(false);
        int pad = dp(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);
        layout.setMinimumWidth(dp(120));
        layout.addView(new ProgressBar(context));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(context.getResources().getColor(R.color.black_title));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleText.setPadding(0, dp(10), 0, 0);
        mTitleText.setText("加载中...");
        layout.addView(mTitleText);
        setContentView(layout);
    }

    /**
     * Returning this allows new SweetAlertDialog(ctx).setTitleText(...).show() in one expression.
     */
    public SweetAlertDialog setTitleText(String text) {
        mTitleText.setText(text);
        return this;
    }

    /**
     * Converts dp to whole pixels by truncation: 20 dp at density 1.5 gives 30 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
