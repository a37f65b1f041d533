/*
 * Shows one product's detail screen. initView reads the product id from the intent, unwrapping it
 * from a JSON array when needed, and wires the bottom-bar listeners. initData posts that id, the
 * account key and user, and a location string to the goods endpoint. A parsed response then sets
 * the buy buttons, the favourite state and the four-tab pager, which is built only once; later
 * loads just pass the new data to the details fragment. The spec dialog reports back through
 * dialogCallBack, which can change the goods id and reload everything. The cart badge is refreshed
 * after each load, from the dialog, and on RefreshEvent type 1, with EventBus registered in
 * initView and unregistered in onDestroy.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.bean.GoodsSpecBean;
import com.meldelix.seller.dialog.GoodsDiscountDialog;
import com.meldelix.seller.dialog.GoodsSpecDialog;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.fragment.goods.GoodsDetailsFragment;
import com.meldelix.seller.fragment.goods.GoodsDiscussFragment;
import com.meldelix.seller.fragment.goods.GoodsRecommendFragment;
import com.meldelix.seller.fragment.goods.GoodsShowFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ClickEventUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.MyTabLayout;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseStatueActivity implements View.OnClickListener {

    /**
     * Written by onClick just before the spec dialog opens, so code holding the class can read
     * which button led there. Being static, one value is shared by every instance. A join-cart
     * click writes 2 only when the value is not already 3.
     */
    public static int GOODS_CHOOSE_TYPE = 1;//商品规格选择之后的操作类型 1=只选择不进行操作，2=加入购物车，3=立即购买
    @BindView(R.id.statueLayout) StatueLayout statueLayout;
    @BindView(R.id.tabLayout) MyTabLayout tabLayout;
    @BindView(R.id.iv_goods_back) ImageView ivBack;//返回
    @BindView(R.id.iv_share) ImageView ivShare;//分享
    @BindView(R.id.btn_like_goods) ImageView btnLike;//喜欢点击按钮
    @BindView(R.id.ll_like_goods) LinearLayout ALLike;//喜欢点击区域
    @BindView(R.id.ll_customer_phone) LinearLayout ALPhone;//联系电话
    @BindView(R.id.ll_customer_message) LinearLayout ALCustomer;//联系客服
    @BindView(R.id.ll_title) RelativeLayout ll_title;
    @BindView(R.id.ll_shopping_cart) LinearLayout ALCart;//购物车
    @BindView(R.id.tv_shopping_cart_num) TextView tvCartNum;//购物车数量
    @BindView(R.id.tv_focus_goods) TextView tvFoucusGoods;//收藏结果
    @BindView(R.id.tv_join_shopping_cart) TextView tvJoin2Cart;
    @BindView(R.id.tv_buy_now) TextView tvBuyNow;
    @BindView(R.id.goods_detail_viewpager) ViewPager viewPager;
    private FragmentAdapter adapterViewPager;
    /**
     * Titles pair by index with the four fragments added in initFragmentView, and getItem(int)
     * selects a page by that same index.
     */
    private String[] titles = new String[]{"商品", "详情", "评价", "推荐"};
    /**
     * Set from each goods response. Until a response is parsed it is null, and the click handlers
     * and getFragmentView that read it rely on it being loaded.
     */
    private CommodityDetailsBean beanCommodityDetails;
    private RelativeLayout mRight_display;//规格点击
    /**
     * Starts as the intent extra. It is replaced by the spec dialog's goods id when that id is
     * non-empty, and the next initData posts the replaced id.
     */
    private String goodsId;//商品id
    /**
     * Store member id from the response, handed to each GoodsSpecDialog; it stays empty until the
     * first response.
     */
    private String memberId = "";//商家id
    private TextView goodsVersion;//规格版本
    private int cartNum;//购物车存蓄量
    /**
     * Set by changeColor. When false, the spec, join-cart and buy clicks show a toast instead of
     * opening the dialog.
     */
    private boolean has_goods = true;//是否有货
    /**
     * Keeps reloads started by dialogCallBack.refresh from building the pager a second time.
     */
    private boolean isFragmentInit = false;//fragment是否已初始化
    private GoodsDetailsFragment fragmentGoodsDetail;
    /**
     * Mirrors the server's favourite flag. FocusClick picks add or remove from it and flips it
     * only when the request succeeds.
     */
    private boolean isFocused = true;//是否已经收藏
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced as a whole by each dialog update and handed to every new GoodsSpecDialog.
     */
    private List<GoodsSpecBean> goodSpecBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("商品详情");
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        showLoading();
        // If the extra holds a JSON array of objects, e.g. [{"goods_id":"12"}], the first
        // element's goods_id ("12") becomes the id. A parse failure leaves the raw string as the
        // id.
        goodsId = getIntent().getStringExtra("goods_id");
        //判断是否是对象数据
        if (goodsId.contains("[{")) {
            try {
                goodsId = ((JSONObject) new JSONArray(goodsId).get(0)).getString("goods_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // The favourite area gets its own listener, FocusClick, rather than the shared onClick.
        ALLike.setOnClickListener(new FocusClick());
        ALPhone.setOnClickListener(this);
        ALCustomer.setOnClickListener(this);
        ALCart.setOnClickListener(this);
        tvJoin2Cart.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Comma-separated key:value pairs built from the stored location. Province, city and
        // district have stored fallbacks, while street and number fall back to empty, giving e.g.
        // "province:A,city:B,district:C,street:,streetnumber:".
        String lbs_geo = "province:" + SPUtils.get("province", "上海市") + ","
                + "city:" + SPUtils.get("city", "上海市") + ","
                + "district:" + SPUtils.get("district", "松江区")+","
                +"street:" +SPUtils.get("street","")+","
                +"streetnumber:"+SPUtils.get("streetnumber","");
        LogUtils.LogMy("lbs_geo=====",lbs_geo);
        OkHttpUtils.post().url("https://www.mall-app.example/index.php?ctl=Goods_Goods&met=goods&typ=json")
                .addParams("goods_id", goodsId)
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("lbs_geo", lbs_geo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the loading dialog closes and the error state replaces the
                // content.
                dismissLoadingDialog();
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("---------详情：", response.toString());
                // A null result means the response did not parse as a product, which is handled by
                // the else branch below.
                beanCommodityDetails = ParseJsonUtils.parseGoodsDetails(response);
                if (beanCommodityDetails != null) {
                    memberId = beanCommodityDetails.getData().getStore_info().getMember_id();
                    changeColor(beanCommodityDetails.getData().getGoods_hair_info().isIf_store());//设置颜色
                    String common_is_virtual = beanCommodityDetails.getData().getGoods_info().getCommon_is_virtual();
                    boolean cart = beanCommodityDetails.getData().getGoods_info().isCart();
                    // Add-to-cart is shown only when common_is_virtual is exactly "0" and the cart
                    // flag is true. A null or any other value hides it.
                    if (common_is_virtual != null && common_is_virtual.equals("0") && cart) {
                        tvJoin2Cart.setVisibility(View.VISIBLE);
                    } else {
                        tvJoin2Cart.setVisibility(View.GONE);
                    }
                    initFocus();
                    // The first response builds the pager. Later ones, such as reloads from the
                    // spec dialog, push the new bean into the existing details fragment.
                    if (!isFragmentInit) {
                        initFragmentView();
                    } else {
                        fragmentGoodsDetail.setDate(beanCommodityDetails);
                    }
                    // When the IM flag is present and not "1", the message entry is hidden and the
                    // phone entry shown. A null flag leaves both as the layout set them.
                    if (beanCommodityDetails.getData().getStore_info().getIs_open_Im() != null && !beanCommodityDetails.getData().getStore_info().getIs_open_Im().equals("1")) {
                        ALCustomer.setVisibility(View.GONE);
                        ALPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        // On failure the title bar is hidden. Status 404 shows the empty page with
                        // the server's message; any other status, or an exception while parsing,
                        // shows the generic error.
                        ll_title.setVisibility(View.GONE);
                        if (ParseJsonUtils.getInstance(response).parseIntStatus() == 404)
                            GoodsDetailActivity.this.showError(R.mipmap.empty_no_data,ParseJsonUtils.getInstance(response).parseMsg());//缺省页面
                        else showError();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showError();
                    }
                }
                // Runs after either branch, so the loading dialog always closes once a response
                // arrives.
                dismissLoadingDialog();
            }
        });
        // The cart count request is sent right after the goods request, without waiting for its
        // response.
        getCartNum();
    }

    @Override
    public void onClick(View v) {
        // Clicks flagged by the fast-double-click check are dropped before any branch runs.
        if (ClickEventUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.ll_store_service://店铺服务
                // When checkLogin returns true, the login flow is started instead of opening store
                // selection.
                if (AccountUtils.checkLogin())//登录验证
                    AccountUtils.login(GoodsDetailActivity.this);
                else {
                    Intent intent = new Intent(GoodsDetailActivity.this, PSSelectStoreActivity.class);
                    intent.putExtra("shop_id", beanCommodityDetails.getData().getGoods_info().getShop_id());
                    intent.putExtra("goods_id", goodsId);
                    // goods_num is added only when a promotion has started (non-null and not "0")
                    // and its type is "xianshi"; the xianshi lower limit is then passed.
                    if (beanCommodityDetails.getData().getGoods_info().getPromotion_is_start() != null && !beanCommodityDetails.getData().getGoods_info().getPromotion_is_start().equals("0")
                            && beanCommodityDetails.getData().getGoods_info().getPromotion_type().equals("xianshi"))
                        intent.putExtra("goods_num", beanCommodityDetails.getData().getGoods_info().getXianshi_lower_limit());
                    startActivity(intent);
                }
                break;
            case R.id.linear_promotional_info://促销
                // The promotion and voucher dialogs are the same class and differ only in the
                // boolean third argument.
                GoodsDiscountDialog discountBottom_p = new GoodsDiscountDialog(GoodsDetailActivity.this, beanCommodityDetails.getData().getPromotion_info(), false);
                InitView.initBottomDialog(discountBottom_p);
                discountBottom_p.show();
                break;
            case R.id.linear_voucher_info://优惠券
                GoodsDiscountDialog discountBottom_v = new GoodsDiscountDialog(GoodsDetailActivity.this, beanCommodityDetails.getData().getPromotion_info(), true);
                InitView.initBottomDialog(discountBottom_v);
                discountBottom_v.show();
                break;
            case R.id.relativeLayout_right_display://规格点击弹窗
            case R.id.tv_join_shopping_cart://加入购物车
            case R.id.tv_buy_now:
                // Buy-now writes 3, and join-cart writes 2 unless the value is already 3. The spec
                // row leaves the value as it is. The stock check below runs after this write.
                if (v.getId() == R.id.tv_buy_now)
                    GOODS_CHOOSE_TYPE = 3;
                else if (v.getId() == R.id.tv_join_shopping_cart && GOODS_CHOOSE_TYPE != 3)
                    GOODS_CHOOSE_TYPE = 2;

                if (!has_goods) {
                    GoodsDetailActivity.this.showToast("当前配送区域无货，请选择其他区");
                } else {
                    GoodsSpecDialog detailsBottom = new GoodsSpecDialog(GoodsDetailActivity.this,
                            beanCommodityDetails.getData().getGoods_info(), memberId, dialogCallBack,goodSpecBeans);
                    InitView.initBottomDialog(detailsBottom);
                    detailsBottom.show();
                }
                break;
            case R.id.ll_customer_message://客服进入
                if (AccountUtils.checkLogin()) {//登录验证
                    AccountUtils.login(GoodsDetailActivity.this);
                } else {
                    // Product and store fields from the loaded bean are passed to the customer
                    // service screen.
                    Intent intent = new Intent(GoodsDetailActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("type", "detail");
                    intent.putExtra("shop_name", beanCommodityDetails.getData().getGoods_info().getShop_name());
                    intent.putExtra("goods_id", beanCommodityDetails.getData().getGoods_info().getGoods_id());
                    intent.putExtra("goods_price", beanCommodityDetails.getData().getGoods_info().getGoods_price());
                    intent.putExtra("goods_market", beanCommodityDetails.getData().getGoods_info().getGoods_market_price());
                    intent.putExtra("goods_image", beanCommodityDetails.getData().getGoods_info().getGoods_image());
                    intent.putExtra("goods_name", beanCommodityDetails.getData().getGoods_info().getGoods_name());
                    intent.putExtra("shop_logo", beanCommodityDetails.getData().getStore_info().getStore_logo());
                    intent.putExtra("seller_name", beanCommodityDetails.getData().getStore_info().getMember_name());
                    intent.putExtra("callback_url", beanCommodityDetails.getData().getShare());
                    startActivity(intent);
                }
                break;
            case R.id.ll_customer_phone:
                // ACTION_DIAL opens the dialer with the store number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + beanCommodityDetails.getData().getStore_info().getStore_tel());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_shopping_cart://去购物车
                startActivity(new Intent(GoodsDetailActivity.this, ShoppingCartActivity.class));
                break;
        }
    }

    /**
     * 改变颜色
     *
     * @param isStock
     */
    public void changeColor(boolean isStock) {
        // True enables both buttons with the colour resources. False disables them with fixed grey
        // colours and makes spec-related clicks show a toast through has_goods.
        if (isStock) {
            has_goods = true;
            tvBuyNow.setEnabled(true);
            tvBuyNow.setBackgroundResource(R.color.red_button);
            tvJoin2Cart.setEnabled(true);
            tvJoin2Cart.setBackgroundResource(R.color.yellow_add_cart);
        } else {
            has_goods = false;
            tvBuyNow.setEnabled(false);
            tvBuyNow.setBackgroundColor(Color.parseColor("#8F8F8F"));
            tvJoin2Cart.setEnabled(false);
            tvJoin2Cart.setBackgroundColor(Color.parseColor("#7D7D7D"));
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragmentView() {
        // The flag is set first, so a later response only updates the details fragment.
        isFragmentInit = true;
        fragmentList.add(new GoodsDetailsFragment());
        fragmentList.add(new GoodsShowFragment());
        fragmentList.add(new GoodsDiscussFragment());
        fragmentList.add(new GoodsRecommendFragment());
        adapterViewPager = new FragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(adapterViewPager);
        // Keeps up to two pages on each side of the current one alive; from the first tab, pages 0
        // to 2 are retained.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        getFragmentView();
    }

    /**
     * 获取fragment中的控件
     */
    public void getFragmentView() {
        // The listeners and spec text are set only if the details fragment already has a view.
        // Otherwise this method does nothing here; the details fragment calls it again once its
        // view exists.
        fragmentGoodsDetail = (GoodsDetailsFragment) fragmentList.get(0);
        if (fragmentGoodsDetail != null) {
            View view = fragmentGoodsDetail.getView();
            if (view != null) {
                mRight_display = (RelativeLayout) view.findViewById(R.id.relativeLayout_right_display);
                goodsVersion = (TextView) view.findViewById(R.id.tv_goods_version);//获取产品规格
                mRight_display.setOnClickListener(this);
                view.findViewById(R.id.ll_store_service).setOnClickListener(this);
                view.findViewById(R.id.linear_promotional_info).setOnClickListener(this);
                view.findViewById(R.id.linear_voucher_info).setOnClickListener(this);
                // Uses show_goods_spec_str unless it is null or empty, in which case the default
                // label is shown.
                goodsVersion.setText(beanCommodityDetails.getData().getGoods_info().getShow_goods_spec_str() != null && !beanCommodityDetails.getData().getGoods_info().getShow_goods_spec_str().equals("") ? beanCommodityDetails.getData().getGoods_info().getShow_goods_spec_str() : "默认");
            }
        }
    }

    /**
     * 初始化收藏
     */
    private void initFocus() {
        // Loads the server flag into isFocused and sets the matching icon and label.
        if (!beanCommodityDetails.getData().isFavorate()) {
            isFocused = false;
            btnLike.setBackgroundResource(R.mipmap.goods_detail_not_collection);
            tvFoucusGoods.setText("收藏");
        } else {
            isFocused = true;
            btnLike.setBackgroundResource(R.mipmap.goods_detail_collection);
            tvFoucusGoods.setText("已收藏");
        }
    }

    /**
     * 收藏点击事件
     */
    private class FocusClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // When checkLogin returns true, the login flow runs and no request is sent.
            if (AccountUtils.checkLogin()) {
                AccountUtils.login(GoodsDetailActivity.this);
            } else {
                // The loading dialog shown here is closed in both callbacks of whichever request
                // follows.
                showLoadingDialog();
                if (!isFocused) {
                    // Adds a favourite through collectGoods, sending the id as goods_id; removing
                    // sends it to delFavoritesGoods as id.
                    OkHttpUtils.post().url("https://seller.mall-app.example/index.php?ctl=Goods_Goods&met=collectGoods&typ=json")
                            .addParams("goods_id", (beanCommodityDetails.getData().getGoods_info().getGoods_id()))
                            .addParams("k", AccountUtils.getKey())
                            .addParams("u", AccountUtils.getUserId())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                GoodsDetailActivity.this.showToast("收藏成功");
                                isFocused = true;
                                btnLike.setBackgroundResource(R.mipmap.goods_detail_collection);
                                tvFoucusGoods.setText("已收藏");
                                // Broadcasts type 2 for other subscribers. This activity's own
                                // handler acts only on type 1.
                                EventBus.getDefault().post(new RefreshEvent(2));
                            } else {
                                // On a failed status, isFocused and the icon stay as they were.
                                GoodsDetailActivity.this.showToast("添加收藏失败");
                            }
                        }
                    });
                } else {
                    OkHttpUtils.post().url("https://www.mall-app.example/index.php?ctl=Buyer_Favorites&met=delFavoritesGoods&typ=json")
                            .addParams("id", (beanCommodityDetails.getData().getGoods_info().getGoods_id()))
                            .addParams("k", AccountUtils.getKey())
                            .addParams("u", AccountUtils.getUserId())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                GoodsDetailActivity.this.showToast("已取消收藏");
                                isFocused = false;
                                btnLike.setBackgroundResource(R.mipmap.goods_detail_not_collection);
                                tvFoucusGoods.setText("收藏");
                                EventBus.getDefault().post(new RefreshEvent(2));
                            } else {
                                GoodsDetailActivity.this.showToast("取消收藏失败");
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * 规格对话框回调
     */
    private GoodsSpecDialog.DialogCallBack dialogCallBack = new GoodsSpecDialog.DialogCallBack() {
        @Override
        public void update(String builder, String number, String goods_id,List<GoodsSpecBean> goodSpec) {
            // A null, empty or whitespace-only spec string shows the default label.
            if (builder != null && !builder.trim().equals("")) {
                goodsVersion.setText(builder);
            } else {
                goodsVersion.setText("默认");
            }
            // An empty or null id keeps the current goodsId, so the next reload still posts a
            // valid id.
            if(goods_id!=null&&!goods_id.equals(""))
            goodsId = goods_id;
            // Replaces the list contents in place, so the next dialog receives this selection.
            goodSpecBeans.clear();
            goodSpecBeans.addAll(goodSpec);
        }

        @Override
        public void updateCartNum() {
            // Re-queries the badge count, e.g. after the dialog adds to the cart.
            getCartNum();
        }

        @Override
        public void refresh() {
            // Reruns initData with the possibly updated goodsId. Since isFragmentInit is already
            // true, only the details fragment gets the new bean, and a cart count request is sent
            // too.
            GoodsDetailActivity.this.showLoadingDialog();
            GoodsDetailActivity.this.initData();
        }
    };

    /**
     * 获取购物车数量
     */
    private void getCartNum() {
        // Requests the count only when the account key is non-null and non-empty; otherwise the
        // badge is hidden.
        if (AccountUtils.getKey() != null && !AccountUtils.getKey().equals(""))
            OkHttpUtils.post().url("https://www.mall-app.example/index.php?ctl=App_Goods_Cart&met=getCartGoodsNum&typ=json")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        // Reads data.cart_count. A count of 0 hides the badge, while e.g. 3 shows
                        // "3". A missing key throws JSONException, which is caught and leaves the
                        // badge unchanged.
                        cartNum = object.getJSONObject("data").getInt("cart_count");
                        if (cartNum == 0)
                            tvCartNum.setVisibility(View.GONE);
                        else {
                            tvCartNum.setVisibility(View.VISIBLE);
                            tvCartNum.setText(cartNum + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        else tvCartNum.setVisibility(View.GONE);
    }


    /**
     * Switches the pager to a tab by index, where 0 to 3 follow the order of titles.
     */
    public void getItem(int item) {
        viewPager.setCurrentItem(item);
    }


    /**
     * Returns null before the first successful goods response.
     */
    public CommodityDetailsBean getBeanCommodityDetails() {
        return beanCommodityDetails;
    }


    public void hideLoadingView() {
        hideTitle();
        hideStatueView();
    }

    /**
     * 监听购物车
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 1 triggers a cart refresh; other types, including the 2 this class posts, are
        // ignored.
        switch (event.getType()) {
            case 1:
                getCartNum();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
