/*
 * Lists the user's bank cards in pages that the server returns by row offset. Refreshing restarts
 * at offset 0, and loading more advances firstRow by 10 before calling getBankCard. The response
 * either replaces or extends the itemsBeanList shared with the adapter. A type-3 RefreshEvent
 * reloads from the start, and the title-bar add icon opens AddBankCardActivity.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.BankCardAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.BankCardBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseStatueActivity {

    private BankCardAdapter bankCardAdapter;
    /**
     * The adapter is given this list, which is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<BankCardBean> itemsBeanList = new ArrayList<>();
    /**
     * Row offset sent with each request. 0 is the first page, and two load-mores give 10 and then
     * 20.
     */
    private int firstRow = 0;
    /**
     * Taken from the launching intent and handed to the adapter as is. getStringExtra gives null
     * when the extra is absent.
     */
    private String status;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle("银行卡");
        setRightImg(R.mipmap.add_white);

        status = getIntent().getStringExtra("status");

        bankCardAdapter = new BankCardAdapter(this, itemsBeanList, status);
        listView.setAdapter(bankCardAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Scrolls to the top and resets the offset, so the response handler treats the
                // result as the first page and clears the old rows.
                listView.setSelection(0);
                firstRow = 0;
                getBankCard();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request. onError subtracts 10 again, so a retry asks for the
                // same page.
                firstRow = firstRow + 10;
                getBankCard();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the first load shows the dialog; refresh and load-more rely on the layout's own
        // indicators.
        showLoadingDialog();
        getBankCard();
    }

    private void getBankCard() {

        OkHttpUtils.post().url("https://paycenter.seller-shop.example/?ctl=User_BankCard&met=getUserBankCardList&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("firstRow", firstRow + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                        // Offset 0 means a refresh, first load or event reload was running, so the
                        // refresh indicator is stopped. Otherwise the failed page is undone and
                        // load-more is stopped.
                        if (firstRow == 0) {
                            refreshLayout.finishRefresh();
                        } else {
                            firstRow = firstRow - 10;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("银行卡===", response);
                        hideStatueView();
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {

                            // Reads the card array from the top-level "data" key. Each element is
                            // serialized again as a string and mapped to a BankCardBean.
                            JSONArray data = JSON.parseObject(response).getJSONArray("data");

                            List<BankCardBean> items = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                BankCardBean billBean = JSON.parseObject(data.getString(i), BankCardBean.class);
                                items.add(billBean);
                            }

                            // The first page replaces the list and turns load-more back on, since
                            // an earlier empty page may have switched it off.
                            if (firstRow == 0) {
                                itemsBeanList.clear();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.finishLoadmore();
                            }

                            // With nothing loaded yet, an empty page shows the empty state. With
                            // cards already listed, it marks the end: load-more is disabled and a
                            // toast says there is no more data.
                            if (items == null || items.size() == 0) {
                                if (itemsBeanList.size() == 0) {
                                    showEmpty("暂无银行卡");
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                    showToast("没有更多数据了");
                                }
                            } else {
                                itemsBeanList.addAll(items);
                                bankCardAdapter.notifyDataSetChanged();
                            }

                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    @OnClick({R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Type 3 reloads from offset 0, so the list is replaced.
        if (event.getType() == 3) {
            firstRow = 0;
            getBankCard();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, which balances the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
