/*
 * Provides a common base for screens: it wraps each subclass layout in a shared frame with a title
 * bar, locks the screen to portrait, sets up swipe-to-go-back, and offers one loading dialog plus
 * toast helpers. onCreate runs the setup in a fixed order and then calls the subclass hooks
 * getLayoutId, initView and initData. It skips initData when no network is found. A dark fade
 * transition plays on open and on finish unless a subclass turns it off, and onDestroy releases
 * the loading dialog.
 */
package com.meldelix.seller.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * Subclasses supply getLayoutId, initView and initData. The activity is its own swipe-back
 * delegate, so the helper reports slide events back to the overrides below.
 */
public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper mSwipeBackHelper;
    private LinearLayout baseLayout;
    private RelativeLayout titleLayout;
    private ImageView iv_back;
    private TextView top_text;
    private TextView right_text;
    private ImageView right_img;
    /**
     * Holds at most one loading dialog. Null means none is held, and the show methods check this
     * so they never build a second one.
     */
    private ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The swipe-back helper and the fade transition are set up before super.onCreate runs and
        // before any content is set.
        initSwipeBackFinish();
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(R.anim.dark_fade_in, R.anim.dark_fade_out);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The subclass layout is attached as a child of baseLayout inside the shared activity_base
        // frame.
        inflater.inflate(getLayoutId(), baseLayout, true);
        setView();
        // Binding comes after inflation and setView, so annotated fields in the subclass resolve
        // against the full view tree. initView then runs with those fields bound.
        ButterKnife.bind(this);
        initView();

        // A getNetwork result of -1 skips initData and shows a toast instead, and nothing here
        // retries the load later.
        if (CommonTools.getNetwork(this) != -1) {
            //有网络
            initData();
        } else {
            //网络不可用
            showToast("网络请求失败");
        }
    }

    /**
     * Looks up the shared title-bar views, makes the back arrow finish the screen and sets a
     * transparent status bar. It must run after setContentView, or the lookups find nothing.
     */
    private void setView() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        top_text = (TextView) findViewById(R.id.top_text);
        right_img = (ImageView) findViewById(R.id.right_img);
        right_text = (TextView) findViewById(R.id.right_text);
        // The right image is made visible by default. The right text keeps its layout visibility
        // until setRightText is called.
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
        dismissLoadingDialog();
    }

    protected void hideTitle() {
        titleLayout.setVisibility(View.GONE);
    }

    /**
     * A null title leaves the bar unchanged. Any other title shows the bar again, even after
     * hideTitle.
     */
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
        // When a swipe completes, the helper closes this screen through swipeBackward.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // When no slide is in progress, the helper performs the back step in place of the default
        // Activity handling.
        mSwipeBackHelper.backward();
    }

    public void showLoadingDialog(String message) {
        // A dialog is built only when none is held, so a second call changes nothing, not even the
        // hint text. If the activity is finishing, the dialog is built but not shown, and it stays
        // held until dismissLoadingDialog clears it.
        if (dialog == null) {
            dialog = new ZLoadingDialog(this);
            dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false) // 设置外部是否可以触摸
                    .setLoadingColor(Color.RED)//颜色
                    .setHintText(message)
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY);
            if (!isFinishing())
                dialog.show();
        }
    }

    /**
     * 加载中
     */
    public void showLoadingDialog() {
        if (dialog == null) {
            dialog = new ZLoadingDialog(this);
            dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false) // 设置外部是否可以触摸
                    .setLoadingColor(Color.RED)//颜色
                    .setHintText("加载中...")
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.GRAY);
            if (!isFinishing())
                dialog.show();
        }
    }

    /**
     * 取消加载框
     */
    public void dismissLoadingDialog() {
        // The dialog is dismissed and released whenever one exists, even while finishing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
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

    private void setTopDrawables(TextView textView, int ivIconID) {
        Drawable drawable = getResources().getDrawable(ivIconID);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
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
