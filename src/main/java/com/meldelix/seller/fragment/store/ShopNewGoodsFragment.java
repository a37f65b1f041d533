/*
 * Lists a store's goods, newest first. initView reads the store id from the host activity's intent
 * and puts the StatueLayout into loading. initProData then posts one goodsList request ordered by
 * common_sell_time descending. A successful reply with items fills the grid through
 * StoreNewGoodsAdapter; an empty item list shows an empty message; a transport error or a failed
 * status shows the error state.
 */
package com.meldelix.seller.fragment.store;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.store.StoreNewGoodsAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.GoodsClassifyBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.MyGridView;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ShopNewGoodsFragment extends BaseFragment {
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.gv_new_goods)
    MyGridView gvNewGoods;
    //店铺id
    private String shop_id;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_shop_new_goods;
    }

    @Override
    protected void initView() {
        // initView must run before initProData, because the request sends this id.
        shop_id = getActivity().getIntent().getStringExtra("shop_id");
        statueLayout.showLoading();
    }

    @Override
    protected void initProData() {
        //获取店铺商品列表
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?ctl=Shop&met=goodsList&typ=json")
                .addParams("id", shop_id)
                .addParams("order", "common_sell_time")
                .addParams("sort", "desc")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        statueLayout.showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // The status view is hidden before the items are checked, so the
                            // showEmpty call below can still replace it.
                            statueLayout.hide();
                            String data = ParseJsonUtils.getInstance(response).parseData();
                            GoodsClassifyBean beanGoodsClassify = JSON.parseObject(data, GoodsClassifyBean.class);
                            List<GoodsClassifyBean.ItemsBean> items = beanGoodsClassify.getItems();
                            // A null or zero-length item list is treated the same way.
                            if (items == null || items.size() == 0) {
                                statueLayout.showEmpty("抱歉~暂时没有上新的商品~");
                            } else {
                                StoreNewGoodsAdapter mAdapter = new StoreNewGoodsAdapter(getContext(), items);
                                gvNewGoods.setAdapter(mAdapter);
                            }
                        } else {
                            statueLayout.showError();
                        }
                    }
                });
    }

}
