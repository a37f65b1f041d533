/*
 * Entry screen for a store application that lets the user choose a company or personal
 * application. It forwards the StoreBean and UserInfoBean it receives in its intent to the first
 * step of whichever path is picked, and the help icon opens HelpActivity.
 */
package com.meldelix.seller.activity.businessin;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.bean.UserInfoBean;

public class OpenStoreActivity extends BaseActivity {
    private StoreBean storeBean;
    private UserInfoBean userInfoBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_openstore;
    }

    @Override
    protected void initView() {
        setTitle("开店申请");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
        // Both beans are read without checks and passed on unchanged, so a missing extra reaches
        // the next screen as null.
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
    }

    /**
     * The company and personal branches pass the same two extras under the same keys. Only the
     * target activity differs.
     */
    @OnClick({R.id.ll_store, R.id.ll_person, R.id.right_img})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_store:
                intent = new Intent(this, StoreCompany1Activity.class);
                intent.putExtra("storeBean",storeBean);
                intent.putExtra("userInfoBean",userInfoBean);
                startActivity(intent);
                break;
            case R.id.ll_person:
                intent = new Intent(this, StorePerson1Activity.class);
                intent.putExtra("storeBean",storeBean);
                intent.putExtra("userInfoBean",userInfoBean);
                startActivity(intent);
                break;
            case R.id.right_img:
                intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
        }
    }
}
