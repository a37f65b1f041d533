/*
 * Shows the shop's sales total and order count for the current day, and opens detail screens from
 * either figure. initView records the current time, and initData shows a loading dialog and calls
 * getData. getData posts that day, formatted as both start and end date, with the account
 * credentials and shop id. The response is checked and unwrapped by ParseJsonUtils and mapped by
 * fastjson into a DataManagerBean whose two values fill the text views.
 */
package com.meldelix.seller.activity.data;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.DataManagerBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * 销售额
 */

public class DataManagerActivity extends BaseStatueActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * The yyyy-MM-dd pattern makes both range bounds plain day strings with no time part.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String startDate = "";
    private String endDate = "";
    /**
     * Captured once in initView; getData formats time, so initView must run first or format
     * receives null, and later calls keep reusing that same moment.
     */
    private Calendar now;
    private Date time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_manager;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("数据管理");
        now = Calendar.getInstance();
        time = now.getTime();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        // Start and end are the same day, so the query covers a single day.
        startDate = sdf.format(time);
        endDate = sdf.format(time);
        LogUtils.LogMy("startDate===", startDate);
        LogUtils.LogMy("endDate===", endDate);
        LogUtils.LogMy("shop_id===", AccountUtils.getShopId());
        OkHttpUtils
                .post()
                .url("https://www.seller-api.example/?ctl=Seller_Analysis_General&met=getOrderStatistics&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("sdate", startDate)
                .addParams("edate", endDate)
                .addParams("shop_id", AccountUtils.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("数据管理===", response);
                        // The dialog is closed before parsing, so it is gone even if parsing the
                        // body fails.
                        hideStatueView();
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            DataManagerBean dataManagerBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), DataManagerBean.class);
                            // An empty value leaves the view unchanged; otherwise, for example, an
                            // order_cash of 128.50 shows as ￥128.50 and an order_num of 3 shows as
                            // 3单.
                            if (!StringUtils.isEmpty(dataManagerBean.getOrder_cash())) {
                                tvMoney.setText("￥" + dataManagerBean.getOrder_cash());
                            }
                            if (!StringUtils.isEmpty(dataManagerBean.getOrder_num())) {
                                tvOrder.setText(dataManagerBean.getOrder_num() + "单");
                            }
                        } else {
                            // When the status check fails, the server's message is shown as a
                            // toast and the figures stay as they were.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.ll_money, R.id.ll_order})
    public void onViewClicked(View view) {
        // Neither intent carries extras, so the detail screens do not receive the date used here.
        switch (view.getId()) {
            case R.id.ll_money:
                Intent moneyIntent = new Intent(this, DataMoreMoneyActivity.class);
                startActivity(moneyIntent);
                break;
            case R.id.ll_order:
                Intent orderIntent = new Intent(this, DataMoreOrderActivity.class);
                startActivity(orderIntent);
                break;
        }
    }
}
