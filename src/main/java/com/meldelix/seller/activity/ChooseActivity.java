/*
 * Sign-in or sign-up chooser: its two buttons open LoginActivity or RegisterActivity on top of it,
 * and it listens on the default EventBus so that a RefreshEvent reporting a login closes it.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录/注册选择页: shown when no one is signed in; closes once a sign-in succeeds.
 */
public class ChooseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose;
    }

    @Override
    protected void initView() {
        hideTitle();
        // Registered here and unregistered in onDestroy, so the screen stays subscribed while the
        // screens it opens are in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(ChooseActivity.this, LoginActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(ChooseActivity.this, RegisterActivity.class));
                break;
        }
    }

    //登录成功后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Events with isLogin false are ignored, so other RefreshEvent posts leave the screen
        // open.
        if (event.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
