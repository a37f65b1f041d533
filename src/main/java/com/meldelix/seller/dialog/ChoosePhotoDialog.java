/*
 * Bottom picker offering album, camera and close actions, each reported through a Dialogcallback
 * that the caller supplies. setDialogCallback must be called before any of the three views is
 * clicked, because onViewClicked calls the callback without a null check. The host activity is
 * dimmed from the constructor and restored in dismiss.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.CommonTools;

/**
 * 描述：底部底部拍照相册选择
 */

public class ChoosePhotoDialog extends Dialog {
    private Activity activity;
    private WindowManager.LayoutParams mLp;
    private Dialogcallback dialogcallback;
    /**
     * Mapping used by onViewClicked: tv_choose calls dialogPhoto, tv_take calls dialogCarmera,
     * tv_close calls dialogOk.
     */
    public interface Dialogcallback{
        void dialogCarmera();
        void dialogPhoto();
        void dialogOk();
    }

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    public ChoosePhotoDialog(Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);
        ButterKnife.bind(this);
        adapterScreen();
    }

    @OnClick({R.id.tv_choose, R.id.tv_close, R.id.tv_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Album and camera notify first and then close the dialog.
                dialogcallback.dialogPhoto();
                dismiss();
                break;
            case R.id.tv_take:
                dialogcallback.dialogCarmera();
                dismiss();
                break;
            case R.id.tv_close:
                // Close only notifies and does not dismiss, so closing the dialog is left to the
                // callback.
                dialogcallback.dialogOk();
                break;
        }
    }

    public void setDialogCallback(Dialogcallback callback){
        this.dialogcallback = callback;
    }

    /*
   动态设置布局大小
    */
    private void adapterScreen() {
        // Full screen width and half its height; a 1080 by 2340 screen gives 1080 by 1170.
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(CommonTools.getScreenWidth(activity), CommonTools.getScreenHeight(activity) / 2);
        linearLayout.setLayoutParams(parm);
    }
    /*
      让背景变暗
      */
    public void setBackGroundToGrey() {
        mLp = activity.getWindow().getAttributes();
        mLp.alpha = 0.6f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /*
    * 消失
    */
    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha returns to 1 on the params object captured when dimming; the add-then-clear leaves
        // FLAG_DIM_BEHIND cleared.
        mLp.alpha = 1f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = null;
    }
}
