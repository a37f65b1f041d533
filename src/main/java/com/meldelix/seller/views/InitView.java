package com.meldelix.seller.views;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗位置: call before show(). The dialog window fills the screen width and sits at the bottom or
 * the top.
 */
public class InitView {

    public static void initBottomDialog(Dialog dialog) {
        initDialog(dialog, Gravity.BOTTOM);
    }

    public static void initTopDialog(Dialog dialog) {
        initDialog(dialog, Gravity.TOP);
    }

    private static void initDialog(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
