/*
 * Shows a paged list of virtual orders for one status, as one page of VirtualFragment's pager.
 * initData posts the row offset, account key, user id and status. onResponse either replaces
 * mItems (offset 0) or appends to it, then notifies the adapter that shares the list. refreshData,
 * refreshEvent and loadMoreData differ only in how they set firstRow before calling initData.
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
 * 虚拟列表
 */
@SuppressLint("ValidFragment")
public class VirtualListFragment extends BaseStatueFragment {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Offset of the next request. Load-more adds 10, so after two load-more steps the request
     * carries firstRow 20; any refresh puts it back to 0.
     */
    private int firstRow = 0;
    private OrderListAdapter mAdapter;
    private OrderListBean orderBean;
    private List<OrderDetailBean> mItems = new ArrayList<>();
    /**
     * Empty for the all-orders page; VirtualFragment passes wait_pay or wait_confirm_goods for the
     * other two pages.
     */
    private String status = "";

    public VirtualListFragment() {
    }

    public VirtualListFragment(String status) {
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    protected void initView() {
        showLoading();

        // The adapter gets the same mItems instance and the status, so later additions only need
        // notifyDataSetChanged.
        mAdapter = new OrderListAdapter(getActivity(), mItems, status);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Buyer_Order&met=virtual&typ=json")
                .addParams("firstRow", String.valueOf(firstRow))
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("status", status)
                .addParams("keyword", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("虚拟订单==" + response);
                hideStatueView();
                try {

                    // Notifying right after clearing keeps the ListView in step with the emptied
                    // list, even when this reply then fails or brings no rows.
                    if (firstRow == 0) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                        finishRefresh();
                        // Load-more is reopened on every first page, since an earlier end-of-list
                        // reply may have turned it off.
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
                            // Rows already on screen mean the server has run out, so the user is
                            // told and load-more stops. Otherwise there are no orders for this
                            // status at all.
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
                    // Malformed JSON or a null parsed object ends here, in the error view.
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
     * 刷新列表信息
     *
     */
    public void refreshEvent() {
        // Called by VirtualFragment on a type 4 RefreshEvent; it performs the same reset to the
        // first page as refreshData.
        firstRow = 0;
        initData();
    }
}
