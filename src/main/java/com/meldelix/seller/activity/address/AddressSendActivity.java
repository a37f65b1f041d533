/*
 * Shows the seller's shipping addresses as a paged list with pull-to-refresh, and reloads it when
 * the add-address screen returns. initView gives the adapter the shared mItemsList and connects
 * the refresh and load-more gestures to one fetch method. curPage is the shared state: the
 * gestures and onActivityResult each set it before calling that method. A response for page 1
 * replaces the list and a later page appends to it. An empty page shows the empty view or turns
 * off load-more.
 */
package com.meldelix.seller.activity.address;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.address.AddressSendAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.address.AddressSendBean;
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

/**
 * <pre>
 *     desc   : 发货地址
 * </pre>
 */
public class AddressSendActivity extends BaseStatueActivity {


    @BindView(R.id.list_address)
    ListView listAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter gets this list object at construction. It is then changed in place and followed
     * by notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<AddressSendBean.ItemsBean> mItemsList = new ArrayList<>();
    private AddressSendBean bean;
    private AddressSendAdapter adapter;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    private String address = "";
    /**
     * A 1-based page index sent as the page parameter. Refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int curPage = 1;

    /**
     * Request code for the add-address screen. It is also passed to the adapter.
     */
    private final int UPDATE_ADDRESS_INFO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_send;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("发货地址");
        // getStringExtra gives null when the launching Intent has no such extra. The value goes to
        // the adapter unchanged.
        address = getIntent().getStringExtra("address");
        adapter = new AddressSendAdapter(mItemsList, this, address, UPDATE_ADDRESS_INFO);
        listAddress.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                AddressSend();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before fetching, so with pages 1 and 2 shown, load-more asks
                // for page 3.
                curPage++;
                AddressSend();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        AddressSend();
    }

    /**
     * 发货地址列表
     */
    private void AddressSend() {
        // Each call asks for ten rows of the page in curPage, along with the account key and user
        // id.
        OkHttpUtils.post().url("https://www.shop-app.example/?ctl=App_Seller_Trade_Order&met=getAddressList&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("page", curPage + "")
                .addParams("rows", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===" + e);
                        dismissLoadingDialog();
                        // A failed first page only ends the refresh. A failed later page undoes
                        // the increment, so a failed page 3 leaves curPage at 2 and the next
                        // load-more asks for page 3 again.
                        if (curPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            curPage--;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("发货地址===" , response);
                        hideStatueView();
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AddressSendBean.class);
                            List<AddressSendBean.ItemsBean> items = bean.getItems();

                            // Page 1 clears old rows before adding new ones. It turns load-more
                            // back on in case an earlier end-of-data page had turned it off.
                            if(curPage == 1) {
                                mItemsList.clear();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadmore(true);
                            }else{
                                refreshLayout.finishLoadmore();
                            }

                            if(items != null && items.size()!=0) {
                                mItemsList.addAll(items);
                                adapter.notifyDataSetChanged();
                            }else{
                              // No rows came back. If the list is still empty there are no
                              // addresses at all; otherwise the last page has been passed and
                              // load-more is turned off.
                              if(mItemsList.size()== 0) {
                                  showEmpty( "您还没有发货地址");
                              }else {
                                  refreshLayout.setEnableLoadmore(false);
                                  showToast("没有更多数据了");
                              }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        Intent intent = new Intent(this,AddAddressSendActivity.class);
        // The result comes back through onActivityResult with this same request code.
        startActivityForResult(intent, UPDATE_ADDRESS_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload happens only when a result Intent is present. It starts again from page 1, so
        // the list is rebuilt and includes the newly added address.
        if (data != null) {
            switch (requestCode) {
                case UPDATE_ADDRESS_INFO:
                    showLoadingDialog();
                    curPage = 1;
                    AddressSend();
                    break;
            }
        }
    }
}
