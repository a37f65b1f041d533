/*
 * Builds a confirmation dialog with a title, a message or custom view, and up to two buttons,
 * configured through chained setters that only store values. The stored values are applied to the
 * views in onCreate, which the platform runs when the dialog is first shown. Configuration must
 * therefore happen before show, because later setter calls do not change views that are already
 * built. The dialog cannot be cancelled with back or outside taps, and button clicks never dismiss
 * it themselves, so each listener has to call dismiss.
 */
package com.meldelix.seller.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.ClickEventUtils;

/**
 * 通用询问框
 */

public class InquiryDialog extends Dialog {
    /**
     * When false, a custom view is forced to full screen width and two thirds of the screen
     * height. When true, it keeps its own layout params.
     */
    private boolean isDialogHeight = true;
    /**
     * -1 means the yes button keeps its default background.
     */
    private int yesDrawable = -1;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private TextView titleTv, messageTv;
    private Button yes, no;
    private String titleStr, messageStr, yesStr, noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private View line, customView;
    private RelativeLayout rel_layout;

    public InquiryDialog(Context context) {
        super(context, R.style.InquiryDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_dialog_inquiry);
        setCancelable(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        line = findViewById(R.id.line);
        rel_layout = (RelativeLayout) findViewById(R.id.rel_layout);
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (customView != null) {
            // Example: on a 1080×1920 screen the custom view becomes 1080 by 1280 pixels (1920 /
            // 1.5).
            if (!isDialogHeight) {
                customView.setLayoutParams(new RelativeLayout.LayoutParams(getScreenWidth(),
                        (int) (getScreenHeight() / 1.5)));
            }

            // A custom view takes precedence over any message text, which is then hidden.
            rel_layout.addView(customView);
            rel_layout.setVisibility(View.VISIBLE);
            messageTv.setVisibility(View.GONE);
        } else if (messageStr != null) {
            messageTv.setText(messageStr);
        } else {
            messageTv.setVisibility(View.GONE);
        }

        if (yesStr != null) {
            yes.setText(yesStr);
        } else {
            yes.setVisibility(View.GONE);
            // The divider between the buttons is hidden as soon as either button is missing.
            line.setVisibility(View.GONE);
        }

        if (noStr != null) {
            no.setText(noStr);
        } else {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        if (yesDrawable != -1) {
            yes.setBackgroundResource(yesDrawable);
            // A custom yes background also switches the button's text to white.
            yes.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated rapid taps on the same button id are dropped, as judged by
                // ClickEventUtils, so one intended tap does not fire the listener twice.
                if (ClickEventUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickEventUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Yes按钮背景
     */
    public InquiryDialog setYesDrawable(int drawable) {
        this.yesDrawable = drawable;
        return this;
    }

    /**
     * 设置自定义布局
     */
    public InquiryDialog setCustomView(View view) {
        this.customView = view;
        return this;
    }

    /**
     * 设置消息内容
     */
    public InquiryDialog setMessage(String message) {
        this.messageStr = message;
        return this;
    }

    /**
     * 设置标题
     */
    public InquiryDialog setTitle(String title) {
        this.titleStr = title;
        return this;
    }

    /**
     * 设置取消按钮
     */
    public InquiryDialog setNoOnclickListener(String btnText, onNoOnclickListener listener) {
        // A null btnText keeps any earlier text. If no text was ever set, the no button stays
        // hidden even though the listener is stored.
        if (btnText != null) {
            this.noStr = btnText;
        }
        this.noOnclickListener = listener;
        return this;
    }

    /**
     * 设置确认按钮
     */
    public InquiryDialog setYesOnclickListener(String btnText, onYesOnclickListener listener) {
        if (btnText != null) {
            this.yesStr = btnText;
        }
        this.yesOnclickListener = listener;
        return this;
    }

    /**
     * 设置高度
     */
    public InquiryDialog setDialogHeight(boolean dialogHeight) {
        this.isDialogHeight = dialogHeight;
        return this;
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
