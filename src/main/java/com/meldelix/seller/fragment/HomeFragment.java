/*
 * Seller home screen: a header shows the shop's logo, name and application status, and taps on the
 * function tiles lead to their screens. getStore drives the header: it fetches the shop record,
 * saves shop_state, shop_business and shop_id through SPUtils, keeps the response in storeBean,
 * and sets the header views from the state string. It runs each time setUserVisibleHint reports
 * the fragment visible and on each RefreshEvent of type 110. Most tiles open their screen only
 * when AccountUtils.getShopState() equals Constants.storeStatus. The tv_go button calls
 * getUserInfo, which picks the next onboarding screen from the identity status, shop state,
 * business type and the last storeBean, while a scroll listener fades in the title background.
 */
package com.meldelix.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.Constants;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.AssetsActivity;
import com.meldelix.seller.activity.GoodsManageActivity;
import com.meldelix.seller.activity.MarketActivity;
import com.meldelix.seller.activity.ReleaseGoodsActivity;
import com.meldelix.seller.activity.StoreActivity;
import com.meldelix.seller.activity.businessin.CheckIDCardActivity;
import com.meldelix.seller.activity.businessin.OpenStoreActivity;
import com.meldelix.seller.activity.businessin.StoreCompany1Activity;
import com.meldelix.seller.activity.businessin.StoreCompany2Activity;
import com.meldelix.seller.activity.businessin.StoreCompany3Activity;
import com.meldelix.seller.activity.businessin.StoreCompany4Activity;
import com.meldelix.seller.activity.businessin.StoreMoneyActivity;
import com.meldelix.seller.activity.businessin.StorePerson1Activity;
import com.meldelix.seller.activity.businessin.StorePerson2Activity;
import com.meldelix.seller.activity.businessin.StorePerson3Activity;
import com.meldelix.seller.activity.businessin.StoreStatusActivity;
import com.meldelix.seller.activity.data.DataManagerActivity;
import com.meldelix.seller.activity.message.MessageActivity;
import com.meldelix.seller.activity.userorder.OrderManageActivity;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.AssetsBean;
import com.meldelix.seller.bean.GoodsBean;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.bean.UserInfoBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.MyScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {


    @BindView(R.id.iv)
    RoundedImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_no_open)
    ImageView ivNoopen;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_name)
    RelativeLayout llName;
    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.scrollview)
    MyScrollView scrollView;
    /**
     * Last user-info response; set only in getUserInfo and passed as an extra to the onboarding
     * screen that method opens.
     */
    private UserInfoBean userInfoBean;

    /**
     * Last successful getStore response, replaced on each one; null until the first arrives.
     * getUserInfo reads its payment voucher fields for shop state "2" and forwards it, so a tap on
     * tv_go before any getStore success forwards null.
     */
    private StoreBean storeBean;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        titleColorChange();
        // Pairs with the unregister in onDestroy; onRefreshEvent receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initProData() {

    }

    /**
     * Every tile except img_message and tv_go is gated by comparing the stored shop state with
     * Constants.storeStatus, and a mismatch only shows a toast. ll_store and ll_money make a
     * network request first instead of opening their screen directly.
     */
    @OnClick({R.id.img_message, R.id.ll_store, R.id.ll_order, R.id.ll_market, R.id.ll_goods, R.id.ll_data, R.id.ll_release, R.id.ll_money,R.id.tv_go})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_message://消息
                intent = new Intent(mContext, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_store://店铺
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    // getStore(1) fetches the state again and opens StoreActivity only if the
                    // fresh state is "3"; if the server now reports another state, the tap just
                    // refreshes the header.
                    getStore(1);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_order://订单
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    intent = new Intent(mContext, OrderManageActivity.class);
                    startActivity(intent);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_market://营销

                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    intent = new Intent(mContext, MarketActivity.class);
                    startActivity(intent);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_goods://商品
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    intent = new Intent(mContext, GoodsManageActivity.class);
                    startActivity(intent);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_data://数据
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    intent = new Intent(mContext, DataManagerActivity.class);
                    startActivity(intent);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_release://发布
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    intent = new Intent(mContext, ReleaseGoodsActivity.class);
                    startActivity(intent);
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.ll_money://资产
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    // Loads the asset figures first; AssetsActivity opens only after a successful
                    // response carrying them.
                    getAssets();
                } else {
                    showToast("你还未进行开店申请，暂无法操作");
                }
                break;
            case R.id.tv_go:
                // getStore shows tv_go only in the non-open states; getUserInfo decides which
                // onboarding step the tap leads to.
                getUserInfo();
                break;
        }
    }

    /**
     * Scroll distance over which the title background goes from transparent to opaque; set to 200
     * in titleColorChange.
     */
    private int height;

    /**
     * 标题颜色变化
     */
    private void titleColorChange() {
        //使用height控制标题背景渐变的滑动距离
        height = 200;
        // y up to 5 counts as the top and restores the drawable; between 5 and height the alpha is
        // y / height, e.g. y = 100 gives 0.5; past height it is 1. At y = 200 the division gives
        // exactly 1.0f, the same result as the last branch.
        scrollView.setScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

                if (y <= 5) {
                    //顶部使用默认头部背景
                    setTitleColor(0f);
                } else if (y > 5 && y <= height) {
                    //按滑动距离计算透明度比例
                    float scale = (float) y / height;
                    setTitleColor(scale);
                } else {
                    //超过height后头部背景完全不透明
                    setTitleColor(1f);
                }
            }
        });
    }

    /**
     * 设置头部背景
     *
     * @param alpha 透明度比例，0到1
     */
    private void setTitleColor(float alpha) {
        // mi is the alpha scaled to 0..255; e.g. alpha 0.5 gives 127.5, cast to 127 in the last
        // branch.
        float mi = 255 * alpha;
        // Exact 0 and 1 are the values the scroll listener passes at the top and past height; the
        // top case goes back to the layout drawable rather than to a transparent color.
        if (alpha == 0.0f) {
            ll_title.setBackgroundResource(R.drawable.bg_home_title);

        } else if (alpha == 1.0f) {
            ll_title.setBackgroundColor(Color.argb(255, 255, 66, 114));
        } else {
            ll_title.setBackgroundColor(Color.argb((int) mi, 255, 66, 114));
        }
    }

    //获取个人信息
    private void getUserInfo() {
        showLoadingDialog();
        // The loading dialog shown above is dismissed in both callbacks, so each path must keep
        // its dismiss call or the dialog stays up.
        OkHttpUtils.post()
                .url("https://paycenter.storefront.example/?ctl=App_User_Info&met=getUserInfo&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        showToast("请求失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("个人信息===", response);
                        dismissLoadingDialog();
                        // On success the identity status and real name are saved through SPUtils
                        // before routing; the routing reads the status through
                        // AccountUtils.getIdentityStatus(), not from userInfoBean.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            userInfoBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), UserInfoBean.class);
                            SPUtils.put("identity_status", userInfoBean.getUser_identity_statu());
                            SPUtils.put("user_realname", userInfoBean.getUser_realname());


                            // Each branch that should open a screen calls setClass; with none the
                            // intent is not started.
                            Intent intent = new Intent();
                            //根据用户的identity以及各种申请的状态跳转相应页面
                            if (StringUtils.isEmpty(AccountUtils.getIdentityStatus()) || "0".equals(AccountUtils.getIdentityStatus())) {
                                // Identity statuses empty, "0", "1" and "3" all lead to ID
                                // verification; only "2" goes on to the shop-state routing below.
                                intent.setClass(mContext, CheckIDCardActivity.class);
                            } else if ("1".equals(AccountUtils.getIdentityStatus())) {
                                intent.setClass(mContext, CheckIDCardActivity.class);
                            } else if ("2".equals(AccountUtils.getIdentityStatus())) {
                                // Under identity status "2" the shop state picks the step; state
                                // "3" and any state not listed here set no class, so nothing
                                // opens.
                                if ("-1".equals(AccountUtils.getShopState())) {//未申请
                                    intent.setClass(mContext, OpenStoreActivity.class);
                                } else if ("0".equals(AccountUtils.getShopState())) {//已打烊
                                    intent.setClass(mContext, OpenStoreActivity.class);
                                } else if ("1".equals(AccountUtils.getShopState())) {//资料审核中
                                    intent.setClass(mContext, StoreStatusActivity.class);
                                } else if ("2".equals(AccountUtils.getShopState())) {//付款审核中
                                    // State "2" shows the review status if the last storeBean
                                    // already has a payment voucher or a voucher explanation,
                                    // otherwise the payment screen; a null storeBean or
                                    // shop_company counts as no voucher.
                                    if (storeBean != null && storeBean.getShop_company() != null && (!StringUtils.isEmpty(storeBean.getShop_company().getPayment_voucher()) || !StringUtils.isEmpty(storeBean.getShop_company().getPayment_voucher_explain()))) {
                                        intent.setClass(mContext, StoreStatusActivity.class);
                                    } else {
                                        intent.setClass(mContext, StoreMoneyActivity.class);
                                    }
                                } else if ("4".equals(AccountUtils.getShopState())) {//审核资料未通过
                                    // States "4", "5", "6", "8" and "9" split by business type:
                                    // "1" uses the company screens, "0" the person screens, and
                                    // any other value leaves the intent without a class.
                                    if ("1".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StoreCompany1Activity.class);
                                    } else if ("0".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StorePerson1Activity.class);
                                    }
                                } else if ("5".equals(AccountUtils.getShopState())) {//银行资质审核未通过
                                    if ("1".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StoreCompany2Activity.class);
                                    } else if ("0".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StorePerson2Activity.class);
                                    }
                                } else if ("6".equals(AccountUtils.getShopState())) {//店铺资料审核未通过
                                    if ("1".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StoreCompany4Activity.class);
                                    } else if ("0".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StorePerson3Activity.class);
                                    }
                                } else if ("7".equals(AccountUtils.getShopState())) {//付款审核未通过
                                    intent.setClass(mContext, StoreMoneyActivity.class);
                                } else if ("8".equals(AccountUtils.getShopState())) {//审核中
                                    if ("1".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StoreCompany1Activity.class);
                                    } else if ("0".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StorePerson2Activity.class);
                                    }
                                } else if ("9".equals(AccountUtils.getShopState())) {//审核中
                                    if ("1".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StoreCompany3Activity.class);

                                    } else if ("0".equals(AccountUtils.getShopBusiness())) {
                                        intent.setClass(mContext, StorePerson2Activity.class);
                                    }
                                }
                            } else if ("3".equals(AccountUtils.getIdentityStatus())) {
                                intent.setClass(mContext, CheckIDCardActivity.class);
                            }
                            // Both extras are attached whichever screen was chosen; storeBean may
                            // still be null here.
                            intent.putExtra("storeBean", storeBean);
                            intent.putExtra("userInfoBean", userInfoBean);
                            if (intent.getComponent() != null)
                                startActivity(intent);
                        } else {
                            // A failed status shows the server's message and opens nothing.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //判断当前开店状态
    private void getStore(final int click) {
        // click 0 refreshes the header; click 1 also opens StoreActivity when the shop is open.
        // Failures keep the header's previous content; after a tap (click 1) they are also shown.
        OkHttpUtils.post()
                .url("https://www.storefront.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===" + e);
                        if (click == 1) showToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("开店===", response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Each successful response replaces storeBean, so getUserInfo routes
                            // with the most recent shop record.
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // A missing shop_info or empty shop_status saves shop_state "-1",
                            // which the header then shows as not applied. Business type and shop
                            // id are saved only when present, so earlier saved values stay
                            // otherwise.
                            if (storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                    SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                                    SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                                    SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                                }

                            } else {
                                SPUtils.put("shop_state", "-1");
                            }
                            LogUtils.LogMy("status==", AccountUtils.getShopState());
                            // Shop state "3" is the only one that shows the name row and hides the
                            // no-shop image and the apply button.
                            if ("3".equals(AccountUtils.getShopState())) {//已开店
                                if (click == 0) {
                                    // Name and logo are filled only on the click 0 refresh; a tap
                                    // (click 1) opens StoreActivity instead and leaves them as
                                    // they were.
                                    tvName.setText(storeBean.getShop_info().getShop_name());
                                    // The host may be gone by the time the response arrives; the
                                    // Glide load is skipped then.
                                    if (!mContext.isDestroyed()) {
                                        Glide.with((Context) mContext).load(storeBean.getShop_info().getShop_logo()).into(iv);
                                    }
                                } else if (click == 1) {
                                    Intent intent = new Intent(mContext, StoreActivity.class);
                                    intent.putExtra("storeBean", storeBean);
                                    startActivity(intent);
                                }
                                tvStatus.setText("营业中");
                                llName.setVisibility(View.VISIBLE);
                                ivNoopen.setVisibility(View.GONE);
                                tvGo.setVisibility(View.GONE);
                            } else if ("-1".equals(AccountUtils.getShopState())) {//未申请
                                llName.setVisibility(View.GONE);
                                ivNoopen.setVisibility(View.VISIBLE);
                                tvGo.setVisibility(View.VISIBLE);
                                tvStatus.setText("未申请");
                                tvGo.setText("立即申请");
                            } else if ("0".equals(AccountUtils.getShopState())) {//已打烊
                                llName.setVisibility(View.GONE);
                                ivNoopen.setVisibility(View.VISIBLE);
                                tvGo.setVisibility(View.VISIBLE);
                                tvStatus.setText("已打烊");
                                tvGo.setText("激活营业");
                            } else {
                                // Every other state, including the review and rejected ones, shows
                                // the "查看详情" button; its status label is set by the chain below.
                                llName.setVisibility(View.GONE);
                                ivNoopen.setVisibility(View.VISIBLE);
                                tvGo.setVisibility(View.VISIBLE);
                                tvGo.setText("查看详情");
                            }
                            // Sets the status label for the non-open states; a state matched by
                            // neither chain keeps the previous label. State "7" also replaces the
                            // button text set above.
                            if ("0".equals(AccountUtils.getShopState())) {//已打烊
                                tvStatus.setText("已打烊");
                            } else if ("1".equals(AccountUtils.getShopState())) {//资料审核中
                                tvStatus.setText("资料审核中");
                            } else if ("2".equals(AccountUtils.getShopState())) {//付款审核中
                                tvStatus.setText("付款审核中");
                            } else if ("4".equals(AccountUtils.getShopState())) {//审核资料未通过
                                tvStatus.setText("审核资料未通过");
                            } else if ("5".equals(AccountUtils.getShopState())) {//银行资质审核未通过
                                tvStatus.setText("银行资质审核未通过");
                            } else if ("6".equals(AccountUtils.getShopState())) {//店铺资料审核未通过
                                tvStatus.setText("店铺资料审核未通过");
                            } else if ("7".equals(AccountUtils.getShopState())) {//付款审核未通过
                                tvStatus.setText("付款审核未通过");
                                tvGo.setText("重新申请");
                            } else if ("8".equals(AccountUtils.getShopState())) {//审核中
                                tvStatus.setText("审核中");
                            } else if ("9".equals(AccountUtils.getShopState())) {//审核中
                                tvStatus.setText("审核中");
                            }
                        } else {
                            // On a failed status the header keeps its previous content and the
                            // server's message is shown.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    //点击资产
    private void getAssets() {
        // Same loading-dialog pairing as getUserInfo; the parsed AssetsBean goes to AssetsActivity
        // as the "assetsBean" extra.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.storefront.example/?ctl=Info&met=index&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("资产===" + response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            AssetsBean assetsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AssetsBean.class);
                            Intent intent = new Intent(mContext, AssetsActivity.class);
                            intent.putExtra("assetsBean", assetsBean);
                            startActivity(intent);
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //商品
    private void getManageGoods() {
        // Requests page 1 of 10 rows with type "1" and passes the parsed GoodsBean to
        // GoodsManageActivity; a network error only closes the dialog, with no toast.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.storefront.example/?ctl=App_Seller_Goods&met=getGoodsList&typ=json")
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("type", "1")
                .addParams("page", "1")
                .addParams("rows", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("商品===" + response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            GoodsBean goodsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsBean.class);
                            Intent intent = new Intent(mContext, GoodsManageActivity.class);
                            intent.putExtra("goodsBean", goodsBean);
                            startActivity(intent);
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the header each time the fragment becomes visible, so a state changed on
        // another screen shows on return.
        if (getUserVisibleHint()) {
            getStore(0);
        }
    }

    //开店各步骤提交后刷新店铺状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 110 triggers a refresh; other RefreshEvent types are ignored.
        if (event.getType() == 110) {
            getStore(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed fragment, whose views a refresh would otherwise
        // touch.
        EventBus.getDefault().unregister(this);
    }
}
