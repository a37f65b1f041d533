/*
 * Shows a seller's settlement income list for the status passed in the launching intent, loading
 * it with a POST request and appending the results to a ListView. initView reads the status, sets
 * the title and attaches the adapter to mItemsList; initData then makes the first request. Tapping
 * a tab recolours the three tabs, and two of the tabs also clear the list and request a different
 * endpoint with the same status. Each answer arrives in a StringCallback that closes the loading
 * dialog and then either appends the items or shows the server's message in the status layout.
 */
package com.meldelix.seller.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.SettlementListAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.SettlementBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SettlementActivity extends BaseStatueActivity {

    @BindView(R.id.tv_shiwu)
    TextView tvShiwu;
    @BindView(R.id.tv_shiwu_line)
    TextView tvShiwuLine;
    @BindView(R.id.tv_xuni)
    TextView tvXuni;
    @BindView(R.id.tv_xuni_line)
    TextView tvXuniLine;
    @BindView(R.id.tv_ziti)
    TextView tvZiti;
    @BindView(R.id.tv_ziti_line)
    TextView tvZitiLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Set back to 1 whenever a tab reloads the list.
     */
    private int curPage = 1;
    private SettlementListAdapter settlementListAdapter;
    private SettlementBean settlementBean;
    /**
     * After initView this holds the intent's "status" extra, which every request sends as
     * settlement_status. The single space lasts only until then.
     */
    private String type = " ";
    /**
     * Written by the tab handlers with the endpoint they request; the first load in initData
     * passes its URL directly and does not use this field.
     */
    private String url = "";
    /**
     * Handed to the adapter in initView. The code only clears and appends to this one list, never
     * reassigns it, and calls notifyDataSetChanged after each change.
     */
    private List<SettlementBean.ItemsBean> mItemsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }


    @Override
    protected void initView() {
        // The extra is read once. Only "unfinished" and "finish" set a title; any other value
        // leaves the default title.
        type = getIntent().getStringExtra("status");
        if ("unfinished".equals(type)) {
            setTitle("未结算收入明细");
        } else if ("finish".equals(type)) {
            setTitle("已结算收入明细");
        }


        settlementListAdapter = new SettlementListAdapter(this, mItemsList);
        listView.setAdapter(settlementListAdapter);


        //不要刷新和加载
        refreshLayout.setEnableRefresh(false);
        // With both refresh and load-more turned off, the list is filled only by initData and by
        // tab clicks.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // Both callbacks dismiss this dialog, so it closes on success and on failure.
        showLoadingDialog();
        // The first load uses the same endpoint as the tv_shiwu tab, the one with met=normal.
        getSettlement("https://www.seller-shop.example/?ctl=Seller_Order_Settlement&met=normal&typ=json", type);
    }


    /**
     * 获取结算列表
     */
    private void getSettlement(String url, String type) {
        // u and k come from AccountUtils and identify the seller; settlement_status selects the
        // settlement status from the intent.
        OkHttpUtils.post()
                .url(url)
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getUserKey())
                .addParams("settlement_status", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed and a failure message is shown as the
                        // empty-state text. Tapping a tab requests again.
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                        showEmpty("加载失败，请点击上方标签重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("结算===", response);
                        // Clearing the status view on every answer removes an earlier empty or
                        // failure state before the new data is handled.
                        hideStatueView();
                        dismissLoadingDialog();
                        // The response is parsed three times through ParseJsonUtils: once for the
                        // status flag, then once for either the data or the message.
                        boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                        if (status) {
                            settlementBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), SettlementBean.class);
                            List<SettlementBean.ItemsBean> items = settlementBean.getItems();
                            // A null or empty item list returns without touching the list, so
                            // after a tab click has cleared it the screen stays blank.
                            if (items == null || items.size() == 0) {
                                return;
                            }
                            // Items are appended rather than replacing the list. The tab handlers
                            // clear it before requesting, so one answer's rows do not pile on top
                            // of another's.
                            mItemsList.addAll(items);
                            settlementListAdapter.notifyDataSetChanged();


                        } else {
                            // When the status is false the server's message becomes the
                            // empty-state text and the current rows are kept.
                            showEmpty(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    /**
     * The selected tab gets red text and a red underline; the other two get black text and a
     * transparent underline. tv_shiwu and tv_xuni also clear the list, refresh the adapter and
     * request again, in that order, so old rows vanish while the new request runs.
     */
    @OnClick({R.id.tv_shiwu, R.id.tv_xuni, R.id.tv_ziti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shiwu:
                tvShiwu.setTextColor(getResources().getColor(R.color.red));
                tvShiwuLine.setBackgroundResource(R.color.red);
                tvXuni.setTextColor(getResources().getColor(R.color.black_content));
                tvXuniLine.setBackgroundResource(R.color.transparent);
                tvZiti.setTextColor(getResources().getColor(R.color.black_content));
                tvZitiLine.setBackgroundResource(R.color.transparent);
                url = "https://www.seller-shop.example/?ctl=Seller_Order_Settlement&met=normal&typ=json";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                settlementListAdapter.notifyDataSetChanged();
                getSettlement(url, type);

                break;
            case R.id.tv_xuni:
                tvShiwu.setTextColor(getResources().getColor(R.color.black_content));
                tvShiwuLine.setBackgroundResource(R.color.transparent);
                tvXuni.setTextColor(getResources().getColor(R.color.red));
                tvXuniLine.setBackgroundResource(R.color.red);
                tvZiti.setTextColor(getResources().getColor(R.color.black_content));
                tvZitiLine.setBackgroundResource(R.color.transparent);

                // Same steps as the first tab, except the URL carries met=virtual.
                url = "https://www.seller-shop.example/?ctl=Seller_Order_Settlement&met=virtual&typ=json";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                settlementListAdapter.notifyDataSetChanged();
                getSettlement(url, type);

                break;
            case R.id.tv_ziti:
                tvShiwu.setTextColor(getResources().getColor(R.color.black_content));
                tvShiwuLine.setBackgroundResource(R.color.transparent);
                tvXuni.setTextColor(getResources().getColor(R.color.black_content));
                tvXuniLine.setBackgroundResource(R.color.transparent);
                tvZiti.setTextColor(getResources().getColor(R.color.red));
                tvZitiLine.setBackgroundResource(R.color.red);
                // This tab only changes the colours; the list keeps whatever rows it already
                // shows.
                break;
        }
    }
}
