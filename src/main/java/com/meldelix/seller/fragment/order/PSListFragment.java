/*
 * Shows one status tab of pick-up orders as a paged list. initView shows the loading state and
 * attaches an OrderListAdapter over mItems. initData posts the row offset, the account key, the
 * user id and the status to the order endpoint, and on a good reply it appends the parsed items to
 * mItems. refreshData and refreshEvent reset the offset to 0 so that the next reply replaces the
 * list, while loadMoreData advances it by 10 so that the reply is appended. firstRow is the only
 * paging state, and each request reads it when it is sent.
 */
package com.meldelix.seller.fragment.order;

import android.annotation.SuppressLint;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.OrderListAdapter;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.OrderListBean;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 自提订单列表
 */
@SuppressLint("ValidFragment")
public class PSListFragment extends BaseStatueFragment {
    @BindView(R.id.listView)
    ListView listView;

    private OrderListAdapter mAdapter;

    /**
     * Row offset sent to the server, where 0 marks a fresh first page; for example, after two
     * load-mores it is 20.
     */
    private int firstRow = 0;
    private OrderListBean orderBean;
    private List<OrderDetailBean> mItems = new ArrayList<>();

    /**
     * Status filter sent with every request, left empty for the all-orders tab and by the
     * no-argument constructor.
     */
    private String status = "";

    public PSListFragment() {
    }

    public PSListFragment(String status) {
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listview;
    }


    @Override
    protected void initView() {
        showLoading();  //显示加载数据的提示界面
        // The adapter is given mItems, so the response callback edits that list and then calls
        // notifyDataSetChanged to redraw.
        mAdapter = new OrderListAdapter(getActivity(), mItems, true);
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?ctl=Buyer_Order&met=chain&typ=json")
                .addParams("firstRow", String.valueOf(firstRow))
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("status", status)
                .addParams("orderkey", "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("自提订单=status=" + status + "==" + response);
                        hideStatueView();
                        try {

                            // Chooses refresh or load-more bookkeeping from the offset the request
                            // was sent with, and does so before the body is parsed.
                            if (firstRow == 0) {
                                mItems.clear();     //清空数组
                                finishRefresh();        //刷新结束
                                isOpenLoadMore(true);   //开启加载更多
                            } else {
                                finishLoadMore();   //加载更多结束
                            }
                            //解析data最外层
                            boolean status_data = ParseJsonUtils.getInstance(response).parseStatus();
                            if (status_data) {
                                // Only the data part of the reply is handed to fastjson, after
                                // parseStatus has accepted the outer status.
                                orderBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), OrderListBean.class);
                                //获数组
                                List<OrderDetailBean> list = orderBean.getItems();
                                if (list != null && list.size() > 0) {
                                    //判断需要添加到mItems中
                                    mItems.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {//没有数据
                                    // An empty page after earlier rows means the end, so load-more
                                    // is switched off; with no rows at all the empty state is
                                    // shown instead.
                                    if (mItems.size() > 0) {
                                        showToast("没有更多数据");
                                        isOpenLoadMore(false);  //关闭加载更多
                                    } else {
                                        showEmpty("您还没有相关订单");
                                    }
                                }


                            } else {
                                showError();
                            }
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void refreshData() {
        firstRow = 0;
        initData();
    }

    @Override
    protected void loadMoreData() {
        // Advances the offset by 10 before requesting again, so 0 becomes 10, and the reply is
        // appended because firstRow is no longer 0.
        firstRow = firstRow + 10;
        initData();
    }

    /**
     * 更新自身数据
     */
    public void refreshEvent() {
        // Same reset as refreshData, but public so that the parent tab fragment can reload this
        // list when a refresh event arrives.
        firstRow = 0;
        initData();
    }

}
