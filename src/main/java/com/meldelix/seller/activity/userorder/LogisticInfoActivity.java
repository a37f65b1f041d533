/*
 * Shows the tracking entries of an order's shipment in a pull-to-refresh list. initView labels the
 * waybill number with the courier name from the intent and attaches LogisticAdapter to
 * logisticItemBeans. initData shows the loading dialog and calls getInfo, which pull-to-refresh
 * also calls. getInfo posts the order, courier id and waybill from the intent, and on status "200"
 * refills the list in reversed order.
 */
package com.meldelix.seller.activity.userorder;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.LogisticAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.LogisticItemBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流详情
 */
public class LogisticInfoActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.list_logistic)
    ListView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;

    private LogisticAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getInfo changes it in place and then
     * notifies the adapter.
     */
    private List<LogisticItemBean> logisticItemBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistic_info;
    }

    @Override
    protected void initView() {
        setTitle("物流跟踪");

        tv_num.setText("运单号：" + getIntent().getStringExtra("shipping_code") + "(" + getIntent().getStringExtra("express_name") + ")");
        adapter = new LogisticAdapter(this, logisticItemBeans);
        list.setAdapter(adapter);

        // Load-more is off because each response carries the whole tracking history; only refresh
        // from the top is offered.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is shown only for the first load. Later refreshes show the refresh
        // header instead.
        showLoadingDialog();
        getInfo();
    }

    private void getInfo() {
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Logistics_Logistic&met=index&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("order_id", getIntent().getStringExtra("order_id"))
                .addParams("express_id", getIntent().getStringExtra("express_id"))
                .addParams("shipping_code", getIntent().getStringExtra("shipping_code"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        // Both indicators are stopped on error. The entries already shown are
                        // kept.
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("物流===", response);
                        dismissLoadingDialog();
                        // Stopping the refresh before parsing ends the indicator even when parsing
                        // fails.
                        refreshLayout.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                // optString gives an empty string when "status" is missing, so any
                                // value other than "200" leaves the list unchanged without a
                                // message.
                                if (("" + status).equals("200")) {
                                    // getJSONArray throws JSONException when "data" is missing or
                                    // not an array. The catch below handles it and the old entries
                                    // stay.
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // An empty array leaves the earlier entries on screen rather
                                    // than clearing them.
                                    if (jsonArray != null && jsonArray.length() != 0) {
                                        // a refresh replaces the previously loaded entries
                                        logisticItemBeans.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Each element is read back as a JSON string and
                                            // mapped onto a LogisticItemBean with fastjson.
                                            LogisticItemBean bean = JSON.parseObject(jsonArray.optString(i), LogisticItemBean.class);
                                            logisticItemBeans.add(bean);
                                        }
                                        // Reverses the list in place, so entries received as A, B,
                                        // C are listed C, B, A.
                                        Collections.reverse(logisticItemBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed. The user sees no message and the list
                            // keeps its previous content.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
