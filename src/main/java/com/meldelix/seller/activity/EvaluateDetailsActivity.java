/*
 * Shows the evaluations for one order. initView reads order_id from the launching intent and shows
 * the loading state. initData then posts that id, together with the account key and user id, and
 * fills the list only when the response status passes. initData relies on orderId, so initView has
 * to run before it.
 */
package com.meldelix.seller.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.EvaluateDetailsAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.EvaluateBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EvaluateDetailsActivity extends BaseStatueActivity {

    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.lv_evaluate_order)
    ListView lvEvaluateOrder;
    private String orderId;
    private EvaluateDetailsAdapter adapter;
    /**
     * Holds the last response parsed into EvaluateBean; its data list backs the adapter.
     */
    private EvaluateBean date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("评价详情");
        // Stored so that initData can send it as the order_id parameter.
        orderId = getIntent().getStringExtra("order_id");
        showLoading();
    }

    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Buyer_Order&met=getEvaluationByOrderId&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or transport failure switches from loading to the error state;
                        // there is no retry here.
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The status is checked before the full parse, so a reply with a failing
                        // status takes the same error path as a network failure.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            hideStatueView();
                            date = JSON.parseObject(response, EvaluateBean.class);
                            // A new adapter is built on each successful reply, replacing any
                            // earlier one on the list.
                            adapter = new EvaluateDetailsAdapter(getApplicationContext(), date.getData());
                            lvEvaluateOrder.setAdapter(adapter);
                        } else showError();
                    }
                });
    }
}
