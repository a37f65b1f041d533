/*
 * Shows a titled About Us screen whose version label is filled once in initView from
 * CommonTools.getVersion; it loads no data.
 */
package com.meldelix.seller.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.CommonTools;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        // The label reads "V " followed by whatever getVersion returns for this context.
        tvVersion.setText("V "+ CommonTools.getVersion(this));
    }

    @Override
    protected void initData() {

    }

}
