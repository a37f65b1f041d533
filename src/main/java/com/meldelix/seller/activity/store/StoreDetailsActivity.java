/*
 * Shows one shop's header, its favourite state and four tabbed pages, and lets the user favourite
 * or unfavourite the shop, search in it, read its introduction and contact it. The shop id comes
 * from the "shop_id" extra. initData fetches the shop info and fills the header and favourite
 * button. It then builds the tab fragments whether the request succeeds, fails or returns a failed
 * status. storeDetailsBean stays null until a successful reply, so the contact click and the
 * favourite callback check it. focusStatus mirrors the favourite state on screen and picks which
 * request a tap on the favourite button sends.
 */
package com.meldelix.seller.activity.store;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.CustomerServiceActivity;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.bean.store.StoreDetailsBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.fragment.store.ShopActionFragment;
import com.meldelix.seller.fragment.store.ShopAllGoodsFragment;
import com.meldelix.seller.fragment.store.ShopFirstFragment;
import com.meldelix.seller.fragment.store.ShopNewGoodsFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.meldelix.seller.views.listener.TabOnClickListener;
import com.meldelix.seller.views.listener.TabOnPageChangeListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailsActivity extends BaseStatueActivity {
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop)
    RoundedImageView ivShop;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.line_first)
    View lineFirst;
    @BindView(R.id.tv_collect_number)
    TextView tvCollectNumber;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.line_new)
    View lineNew;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.line_action)
    View lineAction;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_shop_contact)
    TextView tvShopContact;
    /**
     * Grows by four on each initFragment call and is handed to a new FragmentAdapter each time.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter mAdapter;
    /**
     * Null until a successful info reply. Read by the contact click, the favourite callback and
     * getGoods.
     */
    private StoreDetailsBean storeDetailsBean;
    private String shop_id;
    /**
     * True when the shop is favourited. It is set through setShopFocusStatus, and a tap flips it
     * only after the server confirms the change.
     */
    private boolean focusStatus = false;//默认是没有收藏

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        // Returns null, so this screen has no status view; a failed info request is reported only
        // by a toast.
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        setStatusBar(false);
        // Sent as the shop id in the info, favourite, search and introduction requests, and as
        // "id" when removing the favourite.
        shop_id = getIntent().getStringExtra("shop_id");

    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Shop&met=getStoreInfo&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("sort", "desc")
                .addParams("shop_id", shop_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("店铺信息加载失败");
                // Still builds the tabs, so the pages work without the shop header.
                initFragment();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("店铺", response.toString());
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    storeDetailsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreDetailsBean.class);
                    // Sets the button from the server's favourite flag, which also sets
                    // focusStatus for the next tap.
                    boolean is_favorate = storeDetailsBean.getStore_info().isIs_favorate();
                    if (is_favorate) {
                        setShopFocusStatus(true);
                    } else {
                        setShopFocusStatus(false);
                    }
                    // Only an is_open_im of exactly "1" offers in-app chat. Null or any other
                    // value shows the phone option, the same test the contact click uses.
                    if (storeDetailsBean.getStore_info().getIs_open_im() != null && storeDetailsBean.getStore_info().getIs_open_im().equals("1")) {
                        tvShopContact.setText("联系客服");
                    } else {
                        tvShopContact.setText("拨打电话");
                    }
                    tvShopName.setText(storeDetailsBean.getStore_info().getStore_name());
                    tvCollectNumber.setText(storeDetailsBean.getStore_info().getStore_collect() + "人");
                    // Glide refuses a screen already left, so a late answer shows no pictures.
                    if(!TextUtils.isEmpty(storeDetailsBean.getStore_info().getMb_title_img()) && !isDestroyed()){
                        Glide.with(StoreDetailsActivity.this)
                                .load(storeDetailsBean.getStore_info().getMb_title_img())
                                .into(ivShopBg);
                        // setAlpha(int) takes 0–255, so 160 draws the banner at about 63% opacity.
                        ivShopBg.setAlpha(160);
                    }else {
                        // Used when there is no banner URL, or when the screen was already
                        // destroyed and Glide cannot load.
                        ivShopBg.setImageResource(R.mipmap.shop_bg);
                    }

                    //优先使用 wap_store_avatar
                    if (storeDetailsBean.getStore_info().getWap_store_avatar() != null) {
                        String wap_store_avatar = storeDetailsBean.getStore_info().getWap_store_avatar();
                        if (!wap_store_avatar.equals("") && !isDestroyed()) {
                            Glide.with(StoreDetailsActivity.this).load(wap_store_avatar).into(ivShop);
                        }else {
                            ivShop.setImageResource(R.mipmap.icon_store);
                        }
                    } else {
                        if (storeDetailsBean.getStore_info().getStore_avatar() != null) {
                            String wap_store_avatar = storeDetailsBean.getStore_info().getStore_avatar();
                            if (!wap_store_avatar.equals("") && !isDestroyed()) {
                                Glide.with(StoreDetailsActivity.this).load(wap_store_avatar).into(ivShop);
                            }else {
                                ivShop.setImageResource(R.mipmap.icon_store);
                            }
                        }
                    }
                }
                // Runs after any server reply, even a failed status. onError also calls it.
                // Each call adds four more fragments to the list.
                initFragment();
            }
        });
    }

    /**
     * Handles six header controls. The favourite and contact actions need a login, and contact
     * also needs the loaded shop info.
     */
    @OnClick({R.id.btn_back, R.id.tv_collect, R.id.tv_collect_number, R.id.tv_search, R.id.tv_shop_introduce, R.id.tv_shop_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_collect://收藏
                // A true result from checkLogin sends the user to log in instead of sending a
                // favourite request.
                if (AccountUtils.checkLogin()) {
                    AccountUtils.login(StoreDetailsActivity.this);
                } else {
                    if (focusStatus) {//已经收藏
                        showLoadingDialog();
                        // Removing sends the shop as "id" and adding sends it as "shop_id". Both
                        // replies go to ShopCollectCallBack, which flips focusStatus only on
                        // success.
                        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Buyer_Favorites&met=delFavoritesShop&typ=json")
                                .addParams("k", AccountUtils.getKey())
                                .addParams("u", AccountUtils.getUserId())
                                .addParams("id", shop_id).
                                build().execute(new ShopCollectCallBack());
                    } else {//没有收藏
                        showLoadingDialog();
                        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Shop&met=addCollectShop&typ=json")
                                .addParams("k", AccountUtils.getKey())
                                .addParams("u", AccountUtils.getUserId())
                                .addParams("shop_id", shop_id).
                                build().execute(new ShopCollectCallBack());
                    }
                }
                break;
            case R.id.tv_search://搜索
                // Blank or whitespace-only input is rejected, but the untrimmed text is what gets
                // sent as keywords.
                if (editQuery.getText().toString().trim().isEmpty()) {
                    showToast("请输入搜索内容");
                } else {
                    Intent intent = new Intent(this, StoreSearchActivity.class);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("keywords", editQuery.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_shop_introduce://店铺介绍
                Intent intent = new Intent(this, StoreIntroduceActivity.class);
                intent.putExtra("shop_id", shop_id);
                startActivity(intent);
                break;
            case R.id.tv_shop_contact://联系客服，拨打电话
                // Ignored until the shop info has loaded, because both branches read
                // storeDetailsBean.
                if (storeDetailsBean == null) break;
                if (storeDetailsBean.getStore_info().getIs_open_im() != null && storeDetailsBean.getStore_info().getIs_open_im().equals("1")) {
                    //联系客服
                    if (AccountUtils.checkLogin()) {
                        AccountUtils.login(StoreDetailsActivity.this);
                    } else {
                        // Opens chat with this shop's name, avatar and user name.
                        Intent intentCustomer = new Intent(StoreDetailsActivity.this, CustomerServiceActivity.class);
                        //store：从商家联系进入
                        intentCustomer.putExtra("type", "store");
                        intentCustomer.putExtra("shop_name", storeDetailsBean.getStore_info().getStore_name());//商家名字
                        intentCustomer.putExtra("shop_logo", storeDetailsBean.getStore_info().getStore_avatar());//商家头像
                        intentCustomer.putExtra("seller_name", storeDetailsBean.getStore_info().getUser_name());//username

                        // The goods extras are sent empty because the chat starts from the shop,
                        // not from a product.
                        intentCustomer.putExtra("goods_id", "");
                        intentCustomer.putExtra("goods_price", "");
                        intentCustomer.putExtra("goods_market", "");
                        intentCustomer.putExtra("goods_image", "");
                        intentCustomer.putExtra("goods_name", "");
                        startActivity(intentCustomer);
                    }

                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call; a
                    // null or empty number gives a toast instead.
                    if (storeDetailsBean.getStore_info().getStore_tel() != null
                            && !storeDetailsBean.getStore_info().getStore_tel().equals("")) {
                        //拨打电话
                        Intent phone = new Intent(Intent.ACTION_DIAL);
                        //传递号码
                        phone.setData(Uri.parse("tel:" + storeDetailsBean.getStore_info().getStore_tel()));
                        startActivity(phone);
                    }else {
                        showToast("暂无电话");
                    }
                }
                break;
        }
    }

    /**
     * Links the four tab labels to pages 0–3 and sets a fresh adapter over the fragment list. The
     * page listener pairs each label with its underline by list position. It runs once per info
     * reply or error, and each run adds four new fragments.
     */
    private void initFragment() {
        List<TextView> tabList = Arrays.asList(tvFirst, tvAll, tvNew, tvAction);
        List<View> lineList = Arrays.asList(lineFirst, lineAll, lineNew, lineAction);
        tvFirst.setOnClickListener(new TabOnClickListener(0, mViewPager));
        tvAll.setOnClickListener(new TabOnClickListener(1, mViewPager));
        tvNew.setOnClickListener(new TabOnClickListener(2, mViewPager));
        tvAction.setOnClickListener(new TabOnClickListener(3, mViewPager));
        fragments.add(new ShopFirstFragment());
        fragments.add(new ShopAllGoodsFragment());
        fragments.add(new ShopNewGoodsFragment());
        fragments.add(new ShopActionFragment());
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener(getApplicationContext(), tabList, lineList));
    }

    //设置关注状态
    private void setShopFocusStatus(boolean isFocus) {
        // Keeps focusStatus and the label, colours, background and icon changing together, so the
        // button matches the field.
        if (isFocus) {//已关注
            focusStatus = true;
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.red_button));
            tvCollect.setBackgroundResource(R.drawable.bg_white_solid_top_left_radius);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_collect), null, null, null);
        } else {//没有关注
            focusStatus = false;
            tvCollect.setText("收 藏");
            tvCollect.setTextColor(getResources().getColor(R.color.white));
            tvCollect.setBackgroundResource(R.drawable.bg_red_solid_top_left_radius);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_collect_no), null, null, null);
        }
    }

    /**
     * Handles both add and remove replies. On error or a failed status focusStatus is unchanged,
     * so the toast names the action that was tried.
     */
    private class ShopCollectCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            dismissLoadingDialog();
            if (focusStatus) {//已经收藏
                showToast("店铺已取消收藏失败");
            } else {//没有收藏
                showToast("店铺收藏失败");
            }
        }

        @Override
        public void onResponse(String response, int id) {
            dismissLoadingDialog();
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // Flips only on a successful status. The count is changed locally by one instead
                // of being fetched again, so 12 becomes 13 after adding and 12 becomes 11 after
                // removing.
                focusStatus = !focusStatus;
                if (storeDetailsBean != null) storeDetailsBean.getStore_info().setIs_favorate(focusStatus);
                setShopFocusStatus(focusStatus);
                if (focusStatus) {
                    if (storeDetailsBean != null) storeDetailsBean.getStore_info().setStore_collect(storeDetailsBean.getStore_info().getStore_collect() + 1);
                    showToast("店铺已收藏");
                } else {
                    showToast("店铺已取消收藏");
                    if (storeDetailsBean != null) storeDetailsBean.getStore_info().setStore_collect(storeDetailsBean.getStore_info().getStore_collect() - 1);
                }
                // The count is redrawn only when the info loaded, since it lives in
                // storeDetailsBean.
                if (storeDetailsBean != null) tvCollectNumber.setText(storeDetailsBean.getStore_info().getStore_collect() + "人");
                // Posted only after a confirmed change, never after a failure.
                EventBus.getDefault().post(new RefreshEvent(7));
            } else {
                if (focusStatus) {//已经收藏
                    showToast("店铺已取消收藏失败");
                } else {//没有收藏
                    showToast("店铺收藏失败");
                }
            }
        }
    }

    /**
     * Returns the shared shop info, or null until the info request succeeds.
     */
    public StoreDetailsBean getGoods() {
        return storeDetailsBean;
    }

}
