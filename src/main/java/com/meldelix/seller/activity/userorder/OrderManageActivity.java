/*
 * Lists a seller's orders page by page, filtered by status type, goods kind and a search word that
 * is matched as an order number or a buyer nickname. Every filter change, search, pull-to-refresh
 * and type-5 RefreshEvent resets curPage to 1 and calls getManageOrder. Load-more raises curPage
 * and calls getManageOrder again. getManageOrder posts the current filters and merges the reply
 * into mItemsList, the list the adapter reads. A request counter lets only the newest request's
 * callback change the list and the paging. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.meldelix.seller.activity.userorder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.userorder.OrderList2Adapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.OrderListBean;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.dialog.DataMoreDialog;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.Pop;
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

public class OrderManageActivity extends BaseStatueActivity implements Pop.OnClick {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_query)
    EditText edit_query;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    /**
     * Built over mItemsList itself, so every change to that list is followed by
     * notifyDataSetChanged to show it.
     */
    private OrderList2Adapter orderListAdapter;//订单列表适配器
    /**
     * 1-based page sent as "page". It is reset to 1 by every filter change, search and refresh.
     */
    private int curPage = 1;

    /**
     * Raised on each request. Each callback compares it with the value it captured, so replies to
     * superseded requests are ignored.
     */
    private int requestSeq;

    /**
     * Replaced by each successful reply; only its items are used.
     */
    private OrderListBean orderListBean;

    /**
     * Status filter sent as "type". The tabs set "1" to "4" and the more dialog sets "5", "6" or
     * "7".
     */
    private String type = "1";
    /**
     * Goods kind sent as "kind". The three kind tabs set it to "shiwu", "xuni" or "ziti".
     */
    private String kind = "shiwu";
    /**
     * Sent as "search_type" together with the edit_query text. Set to "order" or "buyer" through
     * the Pop menu.
     */
    private String search_type = "order";
    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;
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

    /**
     * The adapter reads this list. Page-1 replies replace its contents and later pages are
     * appended.
     */
    private List<OrderDetailBean> mItemsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }


    @Override
    protected void initView() {
        setTitle("订单管理");
        // Registered here and unregistered in onDestroy, so onRefreshEvent only runs while the
        // screen exists.
        EventBus.getDefault().register(this);
        orderListAdapter = new OrderList2Adapter(OrderManageActivity.this, mItemsList);
        listView.setAdapter(orderListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the current type, kind and search word. The old items stay visible
                // until the page-1 reply clears them.
                curPage = 1;
                getManageOrder(type,kind);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. A failed request steps it back.
                curPage++;
                getManageOrder(type,kind);
            }
        });

        // search_type still holds its default "order" here, so the label starts as order number.
        // onClick keeps the label in step after that.
        if (search_type.equals("order")) {
            tv_type.setText("订单编号");
        } else {
            tv_type.setText("买家昵称");
        }


    }

    @Override
    protected void initData() {
        // The first load uses the field defaults: page 1, type "1", kind "shiwu", search by order
        // number.
        showLoadingDialog();
        getManageOrder(type,kind);

    }

    @OnClick({R.id.right_text, R.id.btn_search, R.id.tv_all, R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_back, R.id.ll_more, R.id.tv_shiwu, R.id.tv_xuni, R.id.tv_ziti, R.id.ll_switch})
    public void onViewClicked(View view) {
        // Every filter case repeats the same reset: page 1, loading dialog, empty list, new
        // request. Only the field it changes differs.
        switch (view.getId()) {
            case R.id.right_text:
                // Only the xuni tab sets a right-hand text, the redemption-code check entry that
                // leads here.
                Intent intent = new Intent(this, CheckCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_search:
                // Search keeps type and kind. getManageOrder reads the search word from edit_query
                // when it builds the request.
                curPage = 1;
                showLoadingDialog();
                // The list is emptied and shown before the request, so old results vanish while
                // the new ones load.
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.red));
                tvWaitPay.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitSend.setTextColor(getResources().getColor(R.color.black_content));
                tvBack.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setTextColor(getResources().getColor(R.color.black_content));
                // Picking a main tab restores the more label, which the more dialog may have
                // replaced with a status name.
                tvMore.setText("  更多  ");
                // Tapping All sets type "1" and reloads page 1.
                type = "1";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_wait_pay:
                tvAll.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitPay.setTextColor(getResources().getColor(R.color.red));
                tvWaitSend.setTextColor(getResources().getColor(R.color.black_content));
                tvBack.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setText("  更多  ");
                // Waiting-for-payment sets type "2", so page 1 is requested with type=2.
                type = "2";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_wait_send:
                tvAll.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitPay.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitSend.setTextColor(getResources().getColor(R.color.red));
                tvBack.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setText("  更多  ");
                type = "3";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_back:
                tvAll.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitPay.setTextColor(getResources().getColor(R.color.black_content));
                tvWaitSend.setTextColor(getResources().getColor(R.color.black_content));
                tvBack.setTextColor(getResources().getColor(R.color.red));
                tvMore.setTextColor(getResources().getColor(R.color.black_content));
                tvMore.setText("  更多  ");
                type = "4";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.ll_more:

                // The two lists are parallel, so index i pairs a status id with its label. They
                // are cleared first because each tap on more refills them.
                idList.clear();
                stringList.clear();
                idList.add("5");
                idList.add("6");
                idList.add("7");
                stringList.add("已发货");
                stringList.add("已完成");
                stringList.add("已取消");
                // The callback gets s, used directly as the new type, and moreText, shown on
                // tvMore in place of its default label.
                DataMoreDialog dataMoreDialog = new DataMoreDialog(this, idList, stringList, new DataMoreDialog.DialogCallBack() {
                    @Override
                    public void getText(String s, String moreText) {

                        tvAll.setTextColor(getResources().getColor(R.color.black_content));
                        tvWaitPay.setTextColor(getResources().getColor(R.color.black_content));
                        tvWaitSend.setTextColor(getResources().getColor(R.color.black_content));
                        tvBack.setTextColor(getResources().getColor(R.color.black_content));

                        // Only tvMore is highlighted, since the chosen status is outside the four
                        // main tabs.
                        tvMore.setTextColor(getResources().getColor(R.color.red));
                        tvMore.setText(moreText);

                        type = s;
                        curPage = 1;
                        showLoadingDialog();
                        mItemsList.clear();
                        orderListAdapter.notifyDataSetChanged();
                        getManageOrder(type,kind);

                    }
                });
                InitView.initTopDialog(dataMoreDialog);
                dataMoreDialog.show();
                break;
            case R.id.tv_shiwu:
                // Choosing shiwu or ziti clears the right-hand text. Only xuni shows the
                // code-check entry.
                setRightText("");

                tvShiwu.setTextColor(getResources().getColor(R.color.red));
                tvShiwuLine.setBackgroundResource(R.color.red);

                tvXuni.setTextColor(getResources().getColor(R.color.black_content));
                tvXuniLine.setBackgroundResource(R.color.transparent);

                tvZiti.setTextColor(getResources().getColor(R.color.black_content));
                tvZitiLine.setBackgroundResource(R.color.transparent);
                // type is not reset when the kind changes, so the status filter carries over to
                // the new kind.
                kind = "shiwu";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_xuni:
                setRightText("校验兑换码");

                tvShiwu.setTextColor(getResources().getColor(R.color.black_content));
                tvShiwuLine.setBackgroundResource(R.color.transparent);

                tvXuni.setTextColor(getResources().getColor(R.color.red));
                tvXuniLine.setBackgroundResource(R.color.red);

                tvZiti.setTextColor(getResources().getColor(R.color.black_content));
                tvZitiLine.setBackgroundResource(R.color.transparent);
                kind = "xuni";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.tv_ziti:
                setRightText("");
                tvShiwu.setTextColor(getResources().getColor(R.color.black_content));
                tvShiwuLine.setBackgroundResource(R.color.transparent);

                tvXuni.setTextColor(getResources().getColor(R.color.black_content));
                tvXuniLine.setBackgroundResource(R.color.transparent);

                tvZiti.setTextColor(getResources().getColor(R.color.red));
                tvZitiLine.setBackgroundResource(R.color.red);
                kind = "ziti";
                curPage = 1;
                showLoadingDialog();
                mItemsList.clear();
                orderListAdapter.notifyDataSetChanged();
                getManageOrder(type,kind);
                break;
            case R.id.ll_switch:
                // The choice comes back through onClick(String), because this activity is passed
                // as the callback.
                Pop pop = new Pop(this, null, new String[]{"订单编号", "买家昵称"}, this);
                pop.show(ll_switch, false, false);
                break;
        }
    }

    @Override
    public void onClick(String s) {
        // Only search_type and the label change here. The list is not reloaded until the search
        // button is pressed.
        switch (s) {
            case "订单编号":
                search_type = "order";
                tv_type.setText("订单编号");
                break;
            case "买家昵称":
                search_type = "buyer";
                tv_type.setText("买家昵称");
                break;
        }
    }

    //订单管理中的状态
    private List<String> stringList = new ArrayList<>();
    //订单管理中的状态ID
    private List<String> idList = new ArrayList<>();

    /**
     * Requests one page of 10 rows. type and kind come in as arguments; page, search_type and the
     * search word are read from the fields and from edit_query at call time.
     */
    private void getManageOrder(final String type, final String kind) {
        // Captured before the call. Any newer request raises requestSeq, which marks this callback
        // as stale.
        final int seq = ++requestSeq;
        OkHttpUtils.post()
                .url("https://api.example/?ctl=App_Seller_Trade_Order&met=orderList&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("kind", kind)
                .addParams("type", type)
                .addParams("page", String.valueOf(curPage))
                .addParams("rows", "10")
                .addParams("search_type", search_type)
                .addParams("search_word", edit_query.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A superseded request leaves the list, the page and the loading dialog
                        // alone. It only ends the load-more animation when curPage is 1.
                        if (seq != requestSeq) {
                            if (curPage == 1) {
                                refreshLayout.finishLoadmore();
                            }
                            return;
                        }
                        // The dialog is dismissed only by the newest request, since it is shown
                        // for that one.
                        dismissLoadingDialog();
                        // Ends the refresh or load-more. A failed load-more steps the page back so
                        // the next load-more asks for the same page again.
                        if (curPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            curPage--;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same stale check as onError, so a slow old reply cannot overwrite the
                        // results of a newer filter.
                        if (seq != requestSeq) {
                            if (curPage == 1) {
                                refreshLayout.finishLoadmore();
                            }
                            return;
                        }
                        LogUtils.LogMy("订单===", response);
                        // Clears any empty or error view left from an earlier reply before the new
                        // results are applied.
                        hideStatueView();
                        dismissLoadingDialog();
                        // The status flag decides between merging the items and showing the
                        // server's message as the empty view.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            //  订单列表
                            orderListBean = JSON.parseObject(ParseJsonUtils.getInstance(response)
                                    .parseData(), OrderListBean.class);
                            List<OrderDetailBean> orderListItemBeans = orderListBean.getItems();
                            // A page-1 reply replaces the list, and re-enables load-more in case
                            // an earlier empty page turned it off.
                            if (curPage == 1) {
                                mItemsList.clear();
                                orderListAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                            // Example: page 1 with no items shows the empty view. Page 3 with no
                            // items after 20 shown turns off load-more and shows a toast.
                            if (orderListItemBeans != null && orderListItemBeans.size() != 0) {
                                mItemsList.addAll(orderListItemBeans);
                                orderListAdapter.notifyDataSetChanged();
                            } else {
                                if (mItemsList.size() == 0) {
                                    showEmpty("没有订单哦~");
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                    showToast("没有更多数据了");
                                }
                            }
                        } else {
                            // A failed status ends whichever animation is running, then shows the
                            // server's message in the empty view.
                            if (curPage == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                            showEmpty(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //RefreshEvent(5)刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 5 triggers a reload, from page 1.
        if (event.getType() == 5) {
            // Reloads with the current filters. The list is replaced when the page-1 reply
            // arrives.
            curPage = 1;
            getManageOrder(type,kind);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from initView, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
