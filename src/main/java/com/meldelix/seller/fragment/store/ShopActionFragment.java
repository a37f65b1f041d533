/*
 * Shows a shop's active promotions in two lists. initView reads the shop id from the hosting
 * activity's intent and puts the status layout into its loading state. initProData posts that id,
 * parses the reply into StoreActionBean and keeps only entries whose state is "1". It then either
 * shows the empty message or gives each filtered list its own StoreActionAdapter. A network error,
 * or a reply whose status parses false, shows the error state.
 */
package com.meldelix.seller.fragment.store;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.store.StoreActionAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.store.StoreActionBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopActionFragment extends BaseFragment {
    @BindView(R.id.lv_send)
    MyListView lvSend;
    @BindView(R.id.lv_discounts)
    MyListView lvDiscounts;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    /**
     * Filtered results; each successful reply appends into these lists before filtering, and the
     * same list objects are then handed to the adapters.
     */
    private List<StoreActionBean.MansongBean> mansongs = new ArrayList<>();
    private List<StoreActionBean.XianshiBean> xianshis = new ArrayList<>();
    private String shop_id;
    private StoreActionBean beanShopAction;
    private StoreActionAdapter manSongAdapter, xianShiAdapter;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_shop_action;
    }

    @Override
    protected void initView() {
        // Read here because initProData sends it as a parameter, so initView has to run before the
        // request is made.
        shop_id = getActivity().getIntent().getStringExtra("shop_id");
        statueLayout.showLoading();
    }

    @Override
    protected void initProData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?ctl=Shop&met=getShopPromotion&typ=json")
                .addParams("shop_id", shop_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                statueLayout.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                boolean status = ParseJsonUtils.getInstance(response)
                        .parseStatus();
                if (status) {
                    statueLayout.hide();
                    beanShopAction = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(),StoreActionBean.class);
                    StoreActionBean.PromotionBean promotion = beanShopAction.getPromotion();
                    // Either promotion list may be absent from the reply, so each is copied only
                    // when non-null and otherwise stays as it was.
                    if (promotion.getMansong() != null) {
                        mansongs.addAll(promotion.getMansong());
                    }
                    if (promotion.getXianshi() != null) {
                        xianshis.addAll(promotion.getXianshi());
                    }
                    // Walking from the end lets remove(i) drop an entry without shifting the
                    // indexes still to be visited; e.g. with states ["1","0","0"], i=2 and i=1 are
                    // removed and index 0 stays.
                    for (int i = mansongs.size() - 1; i > -1; i--) {
                        if (!mansongs.get(i).getMansong_state().equals("1")) {
                            mansongs.remove(i);
                        }
                    }
                    for (int i = xianshis.size() - 1; i > -1; i--) {
                        if (!xianshis.get(i).getDiscount_state().equals("1")) {
                            xianshis.remove(i);
                        }
                    }

                    // The empty message appears only when both filtered lists are empty; otherwise
                    // both lists get adapters, even if one of them holds nothing.
                    if (xianshis.size() == 0 && mansongs.size() == 0) {
                        statueLayout.showEmpty("抱歉~店铺暂时没有活动~");
                    } else {
                        // One adapter class serves both lists: the second and third arguments
                        // carry the list in use and null, and the boolean differs between the two.
                        manSongAdapter = new StoreActionAdapter(getContext(), mansongs, null, true);
                        lvSend.setAdapter(manSongAdapter);
                        xianShiAdapter = new StoreActionAdapter(getContext(), null, xianshis, false);
                        lvDiscounts.setAdapter(xianShiAdapter);
                    }
                } else {
                    statueLayout.showError();
                }
            }
        });
    }
}
