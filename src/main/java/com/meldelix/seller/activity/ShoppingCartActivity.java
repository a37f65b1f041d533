/*
 * Supplies activity_shopping_cart as the layout and, in initView, hides the base title and adds
 * one CartFragment to fl_container; initData loads nothing.
 */
package com.meldelix.seller.activity;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.fragment.CartFragment;

/**
 * 购物车: hosts CartFragment, which brings its own title bar (GoodsDetailActivity opens it).
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        hideTitle();
        // After recreation the fragment manager restores the earlier CartFragment into
        // fl_container, so this check stops a second one being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new CartFragment()).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
