/*
 * Base for fragments that take their layout id from a subclass, bind ButterKnife fields to it and
 * then run the subclass's two set-up hooks. It keeps the host activity from onAttach for its
 * helpers. The helpers build at most one ZLoadingDialog at a time, dismiss it on destroy and show
 * short toasts.
 */
package com.meldelix.seller.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meldelix.seller.utils.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * fragment基类. The layout comes from getBaseLayoutId(); initPro(view) may add to it before
 * ButterKnife binds, so bindings also reach views a subclass inflated there. initView() and then
 * initProData() run once the view is created.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and not cleared in this class; it is null before attach, which the dialog
     * and toast helpers check.
     */
    protected Activity mActivity;
    /**
     * The same object as mActivity, under a second name for subclasses.
     */
    protected Activity mContext;
    /**
     * Non-null from showLoadingDialog until dismissLoadingDialog; while it is set, further show
     * calls do nothing.
     */
    private ZLoadingDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, since the cast throws otherwise.
        mActivity = (Activity) context;
        mContext = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getBaseLayoutId(), container, false);
        initPro(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound fields are already set here because binding ran in onCreateView.
        initView();
        initProData();
    }

    /**
     * 在绑定之前处理布局, 默认什么也不做
     */
    protected void initPro(View mView) {
    }

    public Activity getHoldingActivity() {
        return mActivity;
    }

    public abstract int getBaseLayoutId();

    protected abstract void initView();

    protected abstract void initProData();

    /**
     * 加载中
     */
    public void showLoadingDialog() {
        // Only one dialog exists at a time, as in BaseActivity.
        if (dialog == null && mActivity != null) {
            dialog = new ZLoadingDialog(mActivity);
            dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false) // 设置外部是否可以触摸
                    .setLoadingColor(Color.RED)//颜色
                    .setHintText("加载中...")
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY);
            // On a finishing activity the dialog is kept but not shown, so later show calls stay
            // no-ops until dismissLoadingDialog resets the field.
            if (!mActivity.isFinishing())
                dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a dialog still showing so it does not outlive the fragment.
        dismissLoadingDialog();
    }

    /**
     * 取消加载框
     */
    public void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Reset so the next showLoadingDialog builds a fresh dialog.
            dialog = null;
        }
    }

    /**
     * 显示短暂toast
     */
    public void showToast(String msg) {
        if (mActivity != null) {
            // Before attach the message is dropped without notice.
            ToastUtils.showShort(mActivity, msg);
        }
    }
}
