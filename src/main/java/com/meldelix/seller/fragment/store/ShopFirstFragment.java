/*
 * Shows a store's front page inside StoreDetailsActivity. The banner and the recommended goods
 * come from the StoreDetailsBean the activity has already loaded. Two ranked lists come from the
 * server: most-collected goods go into a grid and best-selling goods into a list. initData fills
 * the activity-supplied parts first, then fires two goodsList requests that differ only in their
 * order parameter. The shared counter tag and the flag isEmpty let the response handled second
 * choose between hiding the status view, showing an error and showing the empty state. Tapping an
 * item opens GoodsDetailActivity, and the sell list's collect button adds one unit to the cart.
 */
package com.meldelix.seller.fragment.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.adapter.store.StoreFirstCollectAdapter;
import com.meldelix.seller.adapter.store.StoreFirstGoodsAdapter;
import com.meldelix.seller.adapter.store.StoreFirstSellAdapter;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.store.StoreDetailsBean;
import com.meldelix.seller.bean.store.StoreInfoBean;
import com.meldelix.seller.bean.store.StoreNewGoodsBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.MyGridView;
import com.meldelix.seller.views.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFirstFragment extends BaseStatueFragment {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.lv_sell)
    MyListView lv_sell;
    @BindView(R.id.gv_collect)
    MyGridView gv_collect;
    @BindView(R.id.gv_goods)
    MyGridView gvGoods;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_sell)
    RelativeLayout rlSell;
    private StoreFirstGoodsAdapter goodsAdapter;
    private StoreFirstCollectAdapter collectAdapter;
    private StoreFirstSellAdapter sellAdapter;
    private StoreDetailsBean storeDetailsBean;
    /**
     * Views handed to the banner. initBanner appends them in slider order, so index i here lines
     * up with slide i of banList.
     */
    private List<View> bannerViewList = new ArrayList<>();
    private List<StoreInfoBean.MbSlidersBean> banList;
    private String shop_id;
    private StoreNewGoodsBean beanRankings;
    /**
     * Counts goodsList responses that reached onResponse, whether they succeeded or failed. There
     * are exactly two requests, so 2 means the later reply is being handled. onError leaves it
     * unchanged.
     */
    private int tag = 0;
    /**
     * Stays true until the recommended, collected or sold section turns out to have items. setData
     * shows the fragment-wide empty state only if it is still true when tag is 2.
     */
    private boolean isEmpty = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_first;
    }

    @Override
    protected void initView() {
        //不需要下拉刷新
        closeRefreshLayout();
        // The store id comes from the host activity's intent extra "shop_id" and is sent as the id
        // parameter of both requests.
        shop_id = getActivity().getIntent().getStringExtra("shop_id");
        // Loading stays visible until a successful reply arrives with tag at 2.
        showLoading();
    }

    /**
     * Backing lists are kept as fields so the click listeners index into the same data the
     * adapters display; setData appends to them.
     */
    List<StoreNewGoodsBean.ItemsBean> collectItems = new ArrayList<>();
    List<StoreNewGoodsBean.ItemsBean> sellItems = new ArrayList<>();

    @Override
    protected void initData() {
        // Requires the host to be StoreDetailsActivity, or the cast throws. If getGoods returns
        // null, only the recommend section is hidden and both requests still go out.
        storeDetailsBean = ((StoreDetailsActivity) getActivity()).getGoods();
        if (storeDetailsBean != null) {
            banList = storeDetailsBean.getStore_info().getMb_sliders();
            initBanner();
            List<StoreDetailsBean.RecGoodsListBean> rec_goods_list = storeDetailsBean.getRec_goods_list();
            // An empty recommended list hides the section but leaves isEmpty unchanged, so the
            // ranked lists alone decide the empty state.
            if (rec_goods_list.size() == 0) {
                rlRecommend.setVisibility(View.GONE);
            } else {
                isEmpty = false;
                rlRecommend.setVisibility(View.VISIBLE);
                goodsAdapter = new StoreFirstGoodsAdapter(getContext(), rec_goods_list);
                gvGoods.setAdapter(goodsAdapter);
            }
        } else {
            rlRecommend.setVisibility(View.GONE);
        }
        // Both requests start back to back, and their replies may come back in either order. That
        // is why the counter tag, not the isCollect flag, decides the final status.
        getShopSort(true);
        getShopSort(false);
    }

    private void initBanner() {
        try {
            // Only the first slider's URL is checked for emptiness. If the banner is hidden,
            // setData still receives the empty view list. Any exception, such as banList being
            // null, is printed and skipped.
            if (banList.size() == 0 || banList.get(0).getImgUrl().equals("")) {
                banner.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < banList.size(); i++) {
                    RoundedImageView imageView = new RoundedImageView(getActivity());
                    imageView.setCornerRadius(6.0f);
                    imageView.setOval(false);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The placeholder stays unless the URL starts with "http", in which case Glide
                    // replaces it when loading finishes.
                    imageView.setImageResource(R.mipmap.icon_default);
                    bannerViewList.add(imageView);
                    if (banList.get(i).getImgUrl() != null && banList.get(i).getImgUrl().startsWith("http")) {
                        Glide.with(mContext).load(banList.get(i).getImgUrl()).into((ImageView) bannerViewList.get(i));
                    }
                }
            }
            //设置滚动时间间隔
            banner.setPageChangeDuration(2000);
            banner.setData(bannerViewList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * isCollect selects common_collect or common_salenum as the order key, both sorted descending.
     */
    private void getShopSort(final boolean isCollect) {
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?ctl=Shop&met=goodsList&typ=json")
                .addParams("id", shop_id)
                .addParams("sort", "desc")
                .addParams("order", isCollect ? "common_collect" : "common_salenum")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        tag++;
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Example: first reply succeeds (tag 1) and the status view stays;
                            // second reply succeeds (tag 2) and it is hidden. If the second reply
                            // fails, showError runs even though the first succeeded.
                            if (tag == 2) {
                                hideStatueView();
                            }
                            String data = ParseJsonUtils.getInstance(response).parseData();
                            // beanRankings is shared by both replies, but setData reads it right
                            // away in the same callback.
                            beanRankings = JSON.parseObject(data, StoreNewGoodsBean.class);
                            setData(isCollect);
                        } else {
                            if (tag == 2) {
                                showError();
                            }
                        }
                    }
                });
    }

    private void setData(final boolean isCollect) {
        List<StoreNewGoodsBean.ItemsBean> items = beanRankings.getItems();
        // Example: the first reply has no items (tag 1), so only its own section is hidden. If the
        // second reply also has no items and nothing was recommended, the whole fragment shows
        // empty, and that second section is not hidden separately.
        if (items == null || items.size() == 0) {
            if (isEmpty && tag == 2) {
                showEmpty();
            } else {
                if (isCollect) {
                    rlCollect.setVisibility(View.GONE);
                } else {
                    rlSell.setVisibility(View.GONE);
                }
            }
        } else {
            isEmpty = false;
            if (isCollect) {
                // Items are appended, and a fresh adapter is built over the shared list on each
                // call.
                collectItems.addAll(items);
                collectAdapter = new StoreFirstCollectAdapter(getContext(), collectItems);
                gv_collect.setAdapter(collectAdapter);
                gv_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goods_id", String.valueOf(collectItems.get(position).getGoods_id()));
                        startActivity(intent);
                    }
                });
            } else {
                sellItems.addAll(items);
                sellAdapter = new StoreFirstSellAdapter(getContext(), sellItems);
                lv_sell.setAdapter(sellAdapter);
                lv_sell.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goods_id", String.valueOf(sellItems.get(position).getGoods_id()));
                        startActivity(intent);
                    }
                });
                sellAdapter.setOnCollectListener(new StoreFirstSellAdapter.OnCollectListener() {
                    @Override
                    public void collect(int position) {
                        // When AccountUtils.checkLogin() returns true, the login flow opens
                        // instead of the cart request.
                        if (AccountUtils.checkLogin()) {
                            AccountUtils.login(getActivity());
                        } else {
                            joinCart(sellItems.get(position).getGoods_id());
                        }
                    }
                });
            }
        }
    }

    private void joinCart(String goods_id) {
        showLoadingDialog();
        // A goods_id holding JSON array text is replaced by the goods_id of its first object. If
        // parsing fails, the original string is sent unchanged.
        if (goods_id.contains("[{")) {
            try {
                JSONArray array = new JSONArray(goods_id);
                JSONObject object = (JSONObject) array.get(0);
                goods_id = object.getString("goods_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Sends the key and user id from AccountUtils with a fixed quantity of 1.
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?ctl=Buyer_Cart&met=addCart&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("goods_id", goods_id)
                .addParams("goods_num", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("加入购物车失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // On success, a RefreshEvent(1) is posted on the default EventBus for
                            // its subscribers.
                            EventBus.getDefault().post(new RefreshEvent(1));
                            showToast("加入购物车成功");
                        } else {
                            // On a failed status, the server's own message is shown instead of a
                            // fixed text.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Left empty because initView closes the refresh layout and the page has no paging.
     */
    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void refreshData() {

    }
}
