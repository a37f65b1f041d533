package com.meldelix.seller.activity.data;

import com.meldelix.seller.bean.DataManagerBean;

/**
 * 近7天每天的订单数（DataManagerActivity 的订单数明细）: the sales screen's list with the order counts.
 */
public class DataMoreOrderActivity extends DataMoreMoneyActivity {

    @Override
    protected String title() {
        return "订单数明细";
    }

    @Override
    protected String figure(DataManagerBean bean, int i) {
        return bean.getNum_list().get(i) + "单";
    }
}
