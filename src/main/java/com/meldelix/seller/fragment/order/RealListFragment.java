/*
 * Shows a paged list of physical orders filtered by one status string. initView puts an
 * OrderListAdapter over the shared mItems list. initData posts the row offset, account key, user
 * id and status, then fills mItems from the reply. refreshData, refreshEvent and loadMoreData only
 * move firstRow before calling initData, so the offset decides whether a reply replaces the list
 * or extends it.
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
 * 实物订单列表
 */
@SuppressLint("ValidFragment")
public class RealListFragment extends BaseStatueFragment {


    @BindView(R.id.listView)
    ListView listView;

    /**
     * Row offset sent to the server. It is 0 for the first page, and each load-more step adds 10,
     * so the third page asks for firstRow 20.
     */
    private int firstRow = 0;
    private OrderListAdapter mAdapter;
    private OrderListBean orderBean;
    /**
     * The adapter holds this same instance, so rows are changed in place and the adapter is
     * notified rather than given a new list.
     */
    private List<OrderDetailBean> mItems = new ArrayList<>();
    /**
     * Used both as the request filter and by the adapter; the no-argument constructor leaves it
     * empty.
     */
    private String status = "";

    public RealListFragment() {
    }

    public RealListFragment(String status) {
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    protected void initView() {
        showLoading();

        // onResponse calls notifyDataSetChanged on this adapter, so it is built here over the same
        // mItems instance that the replies fill.
        mAdapter = new OrderListAdapter(getActivity(), mItems, status);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Buyer_Order&met=physical&typ=json")
                .addParams("firstRow", String.valueOf(firstRow))
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("status", status)
                .addParams("orderkey", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("实物订单==" + response);
                hideStatueView();
                try {

                    // A first-page reply drops the old rows and reopens load-more, which an
                    // earlier end-of-list reply may have closed; any later page only ends the
                    // load-more state.
                    if (firstRow == 0) {
                        mItems.clear();
                        finishRefresh();
                        isOpenLoadMore(true);
                    } else {
                        finishLoadMore();
                    }

                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        orderBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), OrderListBean.class);
                        List<OrderDetailBean> list = orderBean.getItems();
                        if (list != null && list.size() > 0) {
                            mItems.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after earlier rows marks the end of the list, so
                            // load-more is closed. An empty first page finds mItems just cleared
                            // and shows the empty view instead.
                            if (mItems.size() > 0) {
                                showToast("没有更多数据");
                                isOpenLoadMore(false);
                            } else {
                                showEmpty("您还没有相关订单");
                            }
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    // Malformed JSON and a missing data object end here, in the same error view as
                    // a network failure.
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
        firstRow += 10;
        initData();
    }

    /**
     * 刷新订单信息
     *
     */
    public void refreshEvent() {
        firstRow = 0;
        initData();
    }

}
