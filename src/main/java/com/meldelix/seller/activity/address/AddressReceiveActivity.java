/*
 * Shows the user's receiving addresses in a pull-to-refresh list and opens the screen for adding
 * one. initData shows a loading dialog and fetches the addresses, and each response refills the
 * list that the adapter displays. Pull-to-refresh resets curPage to 1 and fetches again. Returning
 * from the add screen with a result Intent triggers another load.
 */
package com.meldelix.seller.activity.address;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.address.AddressReceiveAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressReceiveActivity extends BaseStatueActivity {
    @BindView(R.id.list_address)
    ListView listAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    private AddressReceiveAdapter adapter;
    /**
     * The same instance is handed to the adapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the rows.
     */
    private List<AddressReceiveBean.AddressListBean> list=new ArrayList<AddressReceiveBean.AddressListBean>();
    private AddressReceiveBean bean;
    /**
     * Value of the "address" extra, passed through to the adapter.
     */
    private String address="";
    /**
     * Only ever set to 1 in this class, so every successful response takes the clear-and-replace
     * branch; the load-more branches apply only if curPage is changed.
     */
    private int curPage = 1;
    /**
     * Request code for the add screen, also given to the adapter.
     */
    private final int UPDATE_ADDRESS_INFO =0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_address_receive;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        address = getIntent().getStringExtra("address");
        adapter = new AddressReceiveAdapter(list, this, address, UPDATE_ADDRESS_INFO);
        listAddress.setAdapter(adapter);

        // Load more stays off, so only pull-to-refresh triggers a reload.
        refreshLayout.setEnableLoadmore(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                curPage = 1;
                AddressReceive();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        AddressReceive();
    }


    /**
     * The request carries only the account key and user ids, with no page number; the callback
     * handles each reply according to curPage.
     */
    private void AddressReceive() {
        OkHttpUtils.post()
                .url("https://www.seller-shop.example/?ctl=App_User_Address&met=address&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                        showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("发货地址===" + response);
                        hideStatueView();
                        dismissLoadingDialog();
                        // A failed status leaves the list as it was.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AddressReceiveBean.class);
                            List<AddressReceiveBean.AddressListBean > items = bean.getAddress_list();
                            if (curPage == 1) {
                                list.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                            // Null or empty items show the empty state only when the list is also
                            // empty. Because the list was just cleared for page 1, that is always
                            // true here.
                            if (items==null||items.size() ==0){
                                if (list.size()==0){
                                    showEmpty("您还没有收货地址");
                                }else {
                                    refreshLayout.setEnableLoadmore(false);
                                    showToast("没有更多数据了");
                                }
                            }else {
                                list.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick( R.id.tv_new_send_address)
    public void onViewClicked() {
        Intent intent =new Intent(AddressReceiveActivity.this, AddAddressReceiveActivity.class);
        startActivityForResult(intent,UPDATE_ADDRESS_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when an Intent comes back. The add screen sets one on a successful save,
        // while backing out without a result gives null data and no reload.
        if (data!=null){
            switch (requestCode){
                case UPDATE_ADDRESS_INFO:
                    showLoadingDialog();
                    initData();
                    break;
                default:
                    break;
            }
        }
    }
}
