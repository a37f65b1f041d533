/*
 * Lets the user pick a store to collect one goods item from. initView reads goods_id, shop_id and
 * goods_num from the launching intent and binds selectList to the list view. initData then posts
 * these values, with the account key and user id, to fetch the stores. The full response rows are
 * kept in list, while selectList holds what the adapter shows; choosing an address in
 * ChooseAddressActivity narrows selectList to stores whose city id matches. Tapping a store that
 * has stock opens PSOrderSureActivity for a result, and a successful result closes this screen as
 * well.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.PSStoreAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.ChainBean;
import com.meldelix.seller.bean.PSStoreBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PSSelectStoreActivity extends BaseStatueActivity {
    @BindView(R.id.lv_store)
    ListView lv_store;
    /**
     * Every store from the server is kept here and never filtered, so each city filter starts
     * again from the full set.
     */
    private List<ChainBean> list = new ArrayList<>();
    private PSStoreAdapter storeAdapter;
    private PSStoreBean bean;
    private String goods_id;
    private String shop_id;
    private String goods_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    public final int REQUEST_ADDRESS_LOCATION = 100;//门店地址
    private String cId;
    /**
     * Passed to the adapter in initView, then cleared and refilled in place and never reassigned,
     * so the adapter's list stays the one that changes.
     */
    private List<ChainBean> selectList = new ArrayList<>();
    public final int REQUEST_PAY = 108;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ps_select_store;
    }

    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("选择门店");
        showLoading();
        goods_id = getIntent().getStringExtra("goods_id");
        shop_id = getIntent().getStringExtra("shop_id");
        goods_num = getIntent().getStringExtra("goods_num");
        // A missing extra defaults the quantity to one, so the request always sends a goods_num
        // value.
        if (goods_num == null) {
            goods_num = "1";
        }
        storeAdapter = new PSStoreAdapter(this, selectList);
        lv_store.setAdapter(storeAdapter);
        lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //需要判断库存
                String goods_stock = selectList.get(position).getGoods_stock();
                // The position indexes selectList, the adapter's data, not the unfiltered list. A
                // store counts as sold out when its stock is null, empty or exactly "0"; any other
                // text lets the order go ahead.
                if (goods_stock != null && !goods_stock.equals("") && !goods_stock.equals("0")) {
                    Intent intent1 = new Intent(PSSelectStoreActivity.this, PSOrderSureActivity.class);
                    intent1.putExtra("goods_id", goods_id);
                    intent1.putExtra("chain_id", selectList.get(position).getChain_id());
                    // Started with REQUEST_PAY so that onActivityResult can close this screen once
                    // the order is paid.
                    startActivityForResult(intent1, REQUEST_PAY);
                } else {
                    showToast("此门店已售罄");
                }

            }
        });
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?ctl=Goods_Goods&met=chain&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("goods_id", goods_id)
                .addParams("shop_id", shop_id)
                .addParams("goods_num", goods_num)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("自提店铺==" + response);
                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                if (status) {
                    String data = ParseJsonUtils.getInstance(response).parseData();
                    bean = JSON.parseObject(data, PSStoreBean.class);
                    if (bean.getChain_rows().size() > 0) {
                        // The event is posted only when at least one store came back, before the
                        // rows are shown.
                        EventBus.getDefault().post(new RefreshEvent(1));
                        // The rows are appended to both lists, so the first display is unfiltered.
                        list.addAll(bean.getChain_rows());
                        selectList.addAll(list);
                        storeAdapter.notifyDataSetChanged();
                        hideStatueView();
                    } else {
                        // An empty store list shows the empty placeholder, not the error view.
                        showEmpty(R.mipmap.empty_no_data, "该区域暂无门店");
                    }
                } else {
                    showError();
                }
            }
        });
    }

    @OnClick(R.id.ll_address)
    public void onViewClicked() {
        //选择区域
        Intent intent = new Intent(this, ChooseAddressActivity.class);
        intent.putExtra("title", "选择门店地址");
        startActivityForResult(intent, REQUEST_ADDRESS_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the order screen finishes this activity. Any other result, including
        // a cancelled order, falls into the address branch, which does nothing when data is null.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            //支付成功
            finish();
        } else {
            if (data != null) {
                cId = data.getStringExtra("address_city_id");
                String areaStr = data.getStringExtra("address_str");
                tv_address.setText(areaStr);
                selectList.clear();
                // Example: stores in cities A, B and A with cId A keep the first and third. A null
                // cId matches no store, so the empty view is shown.
                for (ChainBean b : list) {
                    if (cId != null && cId.equals(b.getChain_city_id())) {
                        selectList.add(b);
                    }
                }
                if (selectList.size() == 0) {
                    showEmpty(R.mipmap.empty_no_data, "该区域暂无门店");
                } else {
                    hideStatueView();
                    storeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
