/*
 * Sets up the same shared frame as BaseActivity and adds three things: a status view for loading,
 * empty and error states, a reusable alert dialog, and a status bar helper. onCreate inflates the
 * subclass layout into the common frame and binds views. It then gets the status layout from
 * setStatueLayout, and only after that runs initView and initData. When no network is found, or
 * when showError is called, the error state offers a retry that shows loading and calls initData
 * again. Each status method does nothing if the subclass returned no status layout, and onDestroy
 * releases both dialogs.
 */
package com.meldelix.seller.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.StatusBarUtil;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.StatueLayout;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public abstract class BaseStatueActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper mSwipeBackHelper;

    private LinearLayout baseLayout;
    private RelativeLayout titleLayout;
    private ImageView iv_back;
    private TextView top_text;
    private TextView right_text;
    private ImageView right_img;
    /**
     * Supplied by the subclass in onCreate. It may be null for screens without status views, and
     * each status method checks that first.
     */
    private StatueLayout statueLayout;
    /**
     * The alert dialog is created lazily and reused across showDialog calls. dialog1 is the
     * separate loading dialog.
     */
    private SweetAlertDialog dialog;
    //加载框
    private ZLoadingDialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeBackFinish();
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(R.anim.dark_fade_in, R.anim.dark_fade_out);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(getLayoutId(), baseLayout, true);
        setView();
        ButterKnife.bind(this);
        // setStatueLayout runs after ButterKnife.bind, so the subclass can return a bound view. It
        // runs before initView, so the status methods work from initView onward.
        statueLayout = setStatueLayout();
        initView();

        // With a getNetwork result of -1, initData is not called. The error view appears instead,
        // and tapping its retry calls initData.
        if (CommonTools.getNetwork(this) != -1) {
            //有网络
            initData();
        } else {
            //网络不可用
            showError(R.mipmap.error_no_network, "网络请求失败");
        }
    }

    private void setView() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        top_text = (TextView) findViewById(R.id.top_text);
        right_img = (ImageView) findViewById(R.id.right_img);
        right_text = (TextView) findViewById(R.id.right_text);
        right_img.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setStatusBarMode(this, false);
        StatusBarUtil.setStatusBarTransparent(this);
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setShadowResId(R.drawable.bg_bga_sbl_shadow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here and their references cleared.
        missDialog();
        // missDialog keeps the reference, so it is cleared here. dismissLoadingDialog clears its
        // own reference.
        dialog = null;
        dismissLoadingDialog();
    }

    protected void hideTitle() {
        titleLayout.setVisibility(View.GONE);
    }

    protected void setTitle(String title) {
        if (title != null) {
            titleLayout.setVisibility(View.VISIBLE);
            top_text.setText(title);
        }
    }

    protected void setRightText(String content) {
        if (content != null) {
            right_text.setVisibility(View.VISIBLE);
            right_text.setText(content);
        }
    }

    protected void setRightImg(int img) {
        right_img.setImageResource(img);
    }

    public TextView getTvTitle() {
        return top_text;
    }

    public TextView getRight_text() {
        return right_text;
    }

    public ImageView getRight_img() {
        return right_img;
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract StatueLayout setStatueLayout();

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    public void showLoadingDialog(String message) {
        // A dialog is built and shown only when none is held, so a later call keeps the first
        // hint. When the activity is finishing, the dialog is built but not shown, and it stays
        // held until dismissLoadingDialog.
        if (dialog1 == null) {
            dialog1 = new ZLoadingDialog(this);
            dialog1.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false) // 设置外部是否可以触摸
                    .setLoadingColor(Color.RED)//颜色
                    .setHintText(message)
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY);
            if (!isFinishing())
                dialog1.show();
        }
    }

    /**
     * 加载中
     */
    public void showLoadingDialog() {
        if (dialog1 == null) {
            dialog1 = new ZLoadingDialog(this);
            dialog1.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false) // 设置外部是否可以触摸
                    .setLoadingColor(Color.RED)//颜色
                    .setHintText("加载中...")
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY);
            if (!isFinishing())
                dialog1.show();
        }
    }

    /**
     * 取消加载框
     */
    public void dismissLoadingDialog() {
        // The dialog is dismissed and released whenever it exists.
        if (dialog1 != null) {
            dialog1.dismiss();
            dialog1 = null;
        }
    }

    /**
     * 显示提示对话框
     */
    public void showDialog() {
        // One alert dialog is reused. Showing is skipped when the screen is finishing or the
        // dialog is already visible.
        if (dialog == null) {
            dialog = new SweetAlertDialog(this);
        }
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDialog(String msg) {
        // The title is set on every call, so a later call shows its own msg.
        if (dialog == null) {
            dialog = new SweetAlertDialog(this);
        }
        dialog.setTitleText(msg);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses only a visible dialog and keeps the instance, so the next showDialog reuses it.
     */
    public void missDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    /**
     * 显示短暂toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    public void showToastCenter(String msg) {
        ToastUtils.showShortCenter(this, msg);
    }

    public void showLongToast(String msg) {
        ToastUtils.showLong(this, msg);
    }

    /**
     * Subclasses can return false to drop the dark fade, both when the screen opens and when it
     * finishes.
     */
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(R.anim.dark_fade_in, R.anim.dark_fade_out);
        }
    }

    // 是否已设置状态界面，有些Activity不会用到的
    private boolean isStatueLayoutEmpty() {
        // Returns true when a status layout is set, which is the condition every status method
        // below checks.
        return statueLayout != null;
    }

    /**
     * 显示错误状态视图
     */
    public void showError() {
        if (isStatueLayoutEmpty()) {
            // The retry listener switches the status view to loading and calls initData again, so
            // initData may run several times on one screen.
            statueLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    initData();
                }
            });
        }
    }

    // 显示未连接网络
    public void showError(int icon, String hint) {
        if (isStatueLayoutEmpty()) {
            // Uses the same retry path as showError() but with a caller-chosen icon and hint.
            // onCreate uses it for the no-network case.
            statueLayout.showError(icon, hint, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    initData();
                }
            });
        }
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        if (isStatueLayoutEmpty()) {
            statueLayout.showLoading();
        }
    }

    /**
     * 显示空数据状态
     */
    public void showEmpty() {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty();
        }
    }

    public void showEmpty(String hint) {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty(hint);
        }
    }

    public void showEmpty(int icon, String hint) {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty(icon, hint);
        }
    }

    /**
     * 隐藏状态视图
     */
    public void hideStatueView() {
        // Hides whatever status state is shown. Without a status layout it does nothing.
        if (isStatueLayoutEmpty()) {
            statueLayout.hide();
        }

    }

    public void setStatusBar(final boolean canDrag) {
        // 全透明实现
        Window window = getWindow();
        // Below KitKat nothing changes. API 19 and every level from 22 upward pass this test and
        // get the translucent flags, so only API 21 reaches the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {// 4.4 及以上（5.0 除外）使用半透明标记
            // canDrag also makes the navigation bar translucent, while the status bar is made
            // translucent in either case.
            if (canDrag) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0
            // On API 21 the translucent flags are cleared, the window draws the bar backgrounds
            // itself, and both bars are set to a transparent color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 返回键直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed at key-down: the screen finishes at once, and super.onKeyDown
        // is not called.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public Resources getResources() {
        // Each call applies a default Configuration before returning. This keeps values such as
        // font scale at their defaults instead of following the system settings.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
