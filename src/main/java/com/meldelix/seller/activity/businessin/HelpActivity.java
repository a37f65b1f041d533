/*
 * Shows a static help screen titled 帮助 with nothing loaded in initData.
 */
package com.meldelix.seller.activity.businessin;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;

public class HelpActivity extends BaseActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        setTitle("帮助");
    }

    @Override
    protected void initData() {

    }
}
