/*
 * Shows the marketing screen by loading ShopActionFragment into the layout's container. The shop
 * id is stored on the activity's own intent before the fragment transaction is committed, and
 * initData does nothing.
 */
package com.meldelix.seller.activity;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.fragment.store.ShopActionFragment;
import com.meldelix.seller.utils.AccountUtils;

/**
 * 营销：本店正在进行的促销活动（满送、限时折扣）。ShopActionFragment 从所在页面的 intent 读取 "shop_id"，
 * 这里放入当前登录店铺的 id。
 */
public class MarketActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_market;
    }

    @Override
    protected void initView() {
        setTitle("营销");
        // This must run before the fragment reads the activity's intent. Putting the extra ahead
        // of the commit guarantees that order.
        getIntent().putExtra("shop_id", AccountUtils.getShopId());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ShopActionFragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
