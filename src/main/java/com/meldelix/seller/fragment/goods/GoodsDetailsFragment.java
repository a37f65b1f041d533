/*
 * Shows a product's details inside GoodsDetailActivity, taking the parsed detail bean from the
 * host activity in initData or a newer one through setDate, after which addData fills the media
 * pager, the price or promotion countdown, delivery, store ratings, Plus and promotion rows. The
 * top area is a ViewPager holding a video page and an image banner, and both swiping and the two
 * tab labels go through setSelect, which resumes or pauses the player. Reviews are fetched when
 * the review count is positive, and freight and stock are queried again after the user picks a
 * delivery area in AddressDialog. The host's loading view is hidden at the end of the review path,
 * and the countdown timer is replaced on each addData and cancelled in onDestroy.
 */
package com.meldelix.seller.fragment.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.activity.ShowBigImgActivity;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.adapter.GoodsDiscussAdapter;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.bean.GoodsDiscussBean;
import com.meldelix.seller.bean.PromotionInfoBean;
import com.meldelix.seller.bean.store.StoreInfoBean;
import com.meldelix.seller.dialog.AddressDialog;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.DataUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.TimeCountUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 商品详情页面
 */

public class GoodsDetailsFragment extends BaseStatueFragment {

    /**
     * Shown only while the product has a groupbuy or xianshi promotion; the plain price rows are
     * hidden then.
     */
    @BindView(R.id.ll_activities)
    LinearLayout ll_activities;

    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_has_goods)
    TextView tv_has_goods;
    @BindView(R.id.tv_buy_mun)
    TextView tv_buy_mun;
    /**
     * Holds the sales count and is the counterpart of ll_activities: addData shows exactly one of
     * the two.
     */
    @BindView(R.id.ll_num)
    LinearLayout ll_num;


    /**
     * Full detail bean. initData and setDate set it, and addData and initBanner read it, so it
     * must be non-null before either runs.
     */
    private CommodityDetailsBean commodityDetails;
    /**
     * Area id posted to the freight query. It comes from SPUtils in initData and is replaced by
     * the id the address dialog returns.
     */
    private String cId;
    private GoodsDiscussAdapter adapterDiscuss;
    private CommodityDetailsBean.DataBean.GoodsInfoBean goodsInfoBean;
    private CommodityDetailsBean.DataBean.GoodsHairInfoBean goodsHairInfoBean;
    /**
     * Set only in initData, so a later setDate call still renders the store block from the first
     * bean.
     */
    private StoreInfoBean storeInfoBean;
    private PromotionInfoBean promotionInfoBean;
    /**
     * The video page and the banner page are inflated once in initView and kept in viewList for
     * the pager adapter.
     */
    private View goodsVideo;//第一页 视频
    private View goodsBanner;
    private BGABanner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    private JCVideoPlayerStandard videoPlayer;
    @BindView(R.id.rel_shop)
    RelativeLayout rel_shop;
    //数据
    @BindView(R.id.tv_goods_name)
    TextView goodsName;
    @BindView(R.id.tv_service_point)
    TextView shopService;
    @BindView(R.id.tv_goods_money)
    TextView goodsPrice;
    @BindView(R.id.tv_old_price)
    TextView oldPrice;
    @BindView(R.id.tv_goods_area_local)
    TextView goodsAdr;
    @BindView(R.id.tv_shop_name)
    TextView shopName;
    @BindView(R.id.tv_goods_desc)
    TextView shopDesc;
    @BindView(R.id.tv_goods_send_speed)
    TextView shopDeiver;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //评论
    @BindView(R.id.tv_discuss_num)
    TextView goodsDsNum;
    @BindView(R.id.tv_goods_sale)
    TextView goodsSales;
    //评价
    @BindView(R.id.ll_discuss_more)
    LinearLayout ll_discuss_more;
    @BindView(R.id.ll_discuss)
    LinearLayout ll_discuss;
    @BindView(R.id.dis_listview)
    MyListView listView;


    /**
     * Area text loaded from SPUtils and replaced by the address dialog's choice, which is also
     * written into goodsAdr.
     */
    private String areaStr;//配送地址
    //视图切换
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    //储存图片；
    private List<String> banList = new ArrayList<>();

    /**
     * Backing list of adapterDiscuss. It is cleared and refilled in place so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<GoodsDiscussBean.ItemsBean> goodsDiscussBeanList = new ArrayList<>();
    /**
     * Pager pages in order, video first and banner second; addData may remove the video page.
     */
    private List<View> viewList = new ArrayList<>();
    //Plus
    @BindView(R.id.ll_plus)
    LinearLayout ll_plus;
    @BindView(R.id.ll_plus_price)
    LinearLayout llplusPrice;
    @BindView(R.id.tv_plus_price)
    TextView plusPrice;
    @BindView(R.id.rl_plus)
    RelativeLayout rl_plus;

    //配送至
    @BindView(R.id.goods_sendAddress)
    RelativeLayout mSendAddress;

    //运费
    @BindView(R.id.goods_freight)
    RelativeLayout mGoodsFreight;

    //优惠信息
    @BindView(R.id.linear_promotional_info)
    RelativeLayout linear_promotional_info;
    @BindView(R.id.linear_voucher_info)
    RelativeLayout linear_voucher_info;

    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;


    @BindView(R.id.tv_add_buy)
    TextView tv_add_buy;
    @BindView(R.id.ll_add_buy)
    LinearLayout ll_add_buy;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_activities_money)
    TextView tv_activities_money;
    @BindView(R.id.tv_no_activities_money)
    TextView tv_no_activities_money;
    @BindView(R.id.tv_activities_tag)
    TextView tv_activities_tag;
    @BindView(R.id.tv_activities_time)
    TextView tv_activities_time;
    @BindView(R.id.ll_store_service)
    LinearLayout ll_store_service;
    /**
     * At most one promotion countdown runs, because addData cancels the old one before creating
     * another.
     */
    private TimeCountUtils timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        // The page has no pull-to-refresh, and refreshData and loadMoreData are empty to match.
        closeRefreshLayout();

        //设置1 :1
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // The cast needs rlBanner's parent to be a LinearLayout. Setting the height to the screen
        // width makes the media area square on any device.
        params.height = CommonTools.getScreenWidth(getContext());
        rlBanner.setLayoutParams(params);
        // The pages are inflated without a parent; the pager adapter attaches them when they are
        // instantiated.
        goodsVideo = getLayoutInflater().inflate(R.layout.view_goods_video, null);
        goodsBanner = getLayoutInflater().inflate(R.layout.view_goods_banner, null);

        banner = goodsBanner.findViewById(R.id.shop_first_banner);

        videoPlayer = goodsVideo.findViewById(R.id.videoPlayer);
        viewList.add(goodsVideo);
        viewList.add(goodsBanner);
        // With only two pages, a limit of 2 keeps both attached, so swiping away does not destroy
        // the video player or the banner.
        viewPager.setOffscreenPageLimit(2);
        // Swiping reaches setSelect here, and tapping a tab label reaches it through
        // onViewClicked, so the highlight and playback stay in step with the visible page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //页面切换选中
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter serves the prebuilt views in viewList, so its count shrinks to 1 when
        // addData removes the video page.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adding to viewPager rather than to container makes no difference, because the
                // pager is the container passed in.
                viewPager.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                viewPager.removeView((View) object);
            }
        });

        // The adapter shares goodsDiscussBeanList with this fragment, and getGoodsComment later
        // fills it.
        adapterDiscuss = new GoodsDiscussAdapter(getActivity(), goodsDiscussBeanList, false);
        listView.setAdapter(adapterDiscuss);
        banner.setFocusableInTouchMode(true);
        // A banner with a single image shows no page indicator.
        banner.setIsNeedShowIndicatorOnOnlyOnePage(false);
        // The review list does not take focus, so it cannot make the enclosing scroll view jump to
        // it when it fills.
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);

    }


    @Override
    protected void refreshData() {

    }

    @Override
    protected void initData() {
        // The cast requires the host to be GoodsDetailActivity, which keeps the bean that was
        // parsed before this page was built.
        GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
        commodityDetails = activity.getBeanCommodityDetails();
        if (commodityDetails != null) {
            goodsInfoBean = commodityDetails.getData().getGoods_info();
            goodsHairInfoBean = commodityDetails.getData().getGoods_hair_info();
            storeInfoBean = commodityDetails.getData().getStore_info();
            promotionInfoBean = commodityDetails.getData().getPromotion_info();
            // The count is parsed with Integer.valueOf. A positive count starts the review
            // request, whose callbacks hide the loading view; otherwise the section is hidden and
            // the loading view is hidden at once, so both paths end the same way.
            if (goodsInfoBean.getEvalcount() != null && Integer.valueOf(goodsInfoBean.getEvalcount()) > 0) {
                goodsDsNum.setText(" (" + goodsInfoBean.getEvalcount() + ")");
                getGoodsComment();
            } else {
                ll_discuss.setVisibility(View.GONE);
                ((GoodsDetailActivity) getActivity()).hideLoadingView();
            }
            // addData runs before the stored area is read, so the first render shows the delivery
            // area from the bean instead of areaStr.
            addData();

            // Empty strings are the defaults when no area has been saved yet.
            areaStr = String.valueOf(SPUtils.get("area_name", ""));
            cId = String.valueOf(SPUtils.get("area_id", ""));
            // The activity looks up this page's views right after setting its pager, when they may
            // not exist yet; now they do.
            activity.getFragmentView();
        }
    }

    @Override
    protected void loadMoreData() {

    }


    /**
     * Re-renders from a newer bean. It does not refresh storeInfoBean, so it must follow initData,
     * which sets that field.
     */
    public void setDate(CommodityDetailsBean commodityDetailsBean) {
        if (commodityDetailsBean != null) {
            this.commodityDetails = commodityDetailsBean;
            goodsInfoBean = commodityDetails.getData().getGoods_info();
            goodsHairInfoBean = commodityDetails.getData().getGoods_hair_info();
            promotionInfoBean = commodityDetails.getData().getPromotion_info();
            addData();
        }
    }


    private void addData() {
        // The banner must be built first, because the video thumbnail below loads banList.get(0).
        initBanner(commodityDetails.getData().getGoods_image());
        String video = goodsInfoBean.getCommon_video();
        // A video URL that is neither null nor empty keeps the video page and shows llBottom;
        // otherwise the existing comment below applies.
        if (video != null && !video.equals("")) {
            llBottom.setVisibility(View.VISIBLE);
            // The player gets the URL with an empty title and an initial screen mode of 0.
            videoPlayer.setUp(video, 0, "");
            Glide.with(mContext).load(banList.get(0)).into(videoPlayer.thumbImageView);
        } else {
            llBottom.setVisibility(View.GONE);
            // Without a video the video page is dropped (once), so the banner becomes position 0.
            // notifyDataSetChanged must follow the removal, or the pager's stored count no longer
            // matches getCount and ViewPager throws.
            viewList.remove(goodsVideo);
            viewPager.getAdapter().notifyDataSetChanged();
        }

        // Groupbuy and xianshi share one layout and differ only in the label and the sold count.
        // Any other type, or null, takes the plain price branch.
        if (goodsInfoBean.getPromotion_type() != null && (
                goodsInfoBean.getPromotion_type().equals("groupbuy") || goodsInfoBean.getPromotion_type().equals("xianshi")
        )) {
            tv_type.setText(goodsInfoBean.getPromotion_type().equals("groupbuy") ? "团购" : "限时折扣");
            tv_activities_money.setText("￥" + goodsInfoBean.getPromotion_price());
            tv_no_activities_money.setText("原价:￥" + goodsInfoBean.getGoods_price());
            // Adding the strike-through flag to the existing paint flags crosses out the original
            // price and keeps antialiasing and other flags as they were.
            tv_no_activities_money.getPaint().setFlags(tv_no_activities_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_buy_mun.setText(goodsInfoBean.getPromotion_type().equals("groupbuy") ? goodsInfoBean.getGroupbuy_virtual_quantity() + "件已团购" : "限时折扣");
            // Stops the previous countdown so that a repeated addData from setDate does not leave
            // two timers writing to tv_activities_time.
            if (timeCount != null) {
                timeCount.cancel();
                timeCount = null;
            }
            // Both times are compared with System.currentTimeMillis, so DataUtils is expected to
            // return epoch milliseconds.
            long startTime = DataUtils.formatStringForLong(goodsInfoBean.getGroupbuy_starttime());
            // Started promotions count down to the end and future ones count down to the start.
            // For example, a start 60000 ms from now shows the label "until start" and a 60000 ms
            // timer that ticks every 1000 ms.
            if (System.currentTimeMillis() - startTime >= 0) {
                tv_activities_tag.setText("距离结束");
                long endTime = DataUtils.formatStringForLong(goodsInfoBean.getGroupbuy_endtime());
                // If the end has already passed, no timer starts, but the label still reads "until
                // end".
                if (endTime - System.currentTimeMillis() > 0) {
                    timeCount = new TimeCountUtils(endTime - System.currentTimeMillis(), 1000, tv_activities_time);
                    timeCount.start();
                }
            } else {
                tv_activities_tag.setText("距离开团");
                timeCount = new TimeCountUtils(startTime - System.currentTimeMillis(), 1000, tv_activities_time);
                timeCount.start();
            }
            // A promotion hides the plain price, the market price, the Plus price and the sales
            // row and shows the activity block instead.
            goodsPrice.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
            llplusPrice.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            ll_activities.setVisibility(View.VISIBLE);
        } else {
            goodsPrice.setText("￥" + goodsInfoBean.getGoods_price());
            // A plus_status of 1 shows the Plus price and hides the market price; any other value
            // shows the market price struck through.
            if (goodsInfoBean.getPlus_status() == 1) {
                plusPrice.setText("￥" + goodsInfoBean.getPlus_price());
                llplusPrice.setVisibility(View.VISIBLE);
                oldPrice.setVisibility(View.GONE);
            } else {
                oldPrice.setText("￥" + goodsInfoBean.getCommon_market_price());
                llplusPrice.setVisibility(View.GONE);
                oldPrice.setVisibility(View.VISIBLE);
            }
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            goodsSales.setText(goodsInfoBean.getCommon_salenum() + "件");
            goodsPrice.setVisibility(View.VISIBLE);
            ll_num.setVisibility(View.VISIBLE);
            ll_activities.setVisibility(View.GONE);
        }
        // The delivery area below has its spaces replaced with '<' before display, and the stock
        // and freight text come straight from the hair info until justHasGoods replaces them.
        goodsName.setText(goodsInfoBean.getCommon_name());
        //设置配送地址
        goodsAdr.setText(String.valueOf(goodsHairInfoBean.getArea_name().replaceAll(" ", "<")));
        //有货到货时间
        tv_has_goods.setText(goodsHairInfoBean.getIf_store_cn());
        //运费
        tv_freight.setText(goodsHairInfoBean.getContent());

        // All three ratings are read through nested getters without null checks, so the bean must
        // carry complete store_credit data.
        shopName.setText(storeInfoBean.getStore_name());
        shopDesc.setText(storeInfoBean.getStore_credit().getStore_desccredit().getCredit());
        shopService.setText(storeInfoBean.getStore_credit().getStore_deliverycredit().getCredit());
        shopDeiver.setText(storeInfoBean.getStore_credit().getStore_servicecredit().getCredit());

        // Plus goods show the Plus block and hide both the promotion and voucher rows, whatever
        // promotion_info contains.
        if (goodsInfoBean.getPlus_status() == 1) {
            // rl_plus is hidden when plus_user is 1 and shown for any other value.
            if (goodsInfoBean.getPlus_user() == 1) {
                //是plus
                rl_plus.setVisibility(View.GONE);
            } else {
                rl_plus.setVisibility(View.VISIBLE);
            }
            ll_plus.setVisibility(View.VISIBLE);
            linear_promotional_info.setVisibility(View.GONE);
            linear_voucher_info.setVisibility(View.GONE);
        } else {
            ll_plus.setVisibility(View.GONE);
            // With no promotion_info, both the promotion and voucher rows are hidden.
            if (promotionInfoBean != null) {
                linear_promotional_info.setVisibility(View.VISIBLE);
                // Both rule sets non-empty shows both lines. The two branches after this one
                // handle man_song alone and jia_jia_gou alone, and the last branch hides the whole
                // promotion row. Each branch uses only the first rule of a set.
                if (promotionInfoBean.getJia_jia_gou() != null && promotionInfoBean.getMan_song() != null
                        && promotionInfoBean.getMan_song().getRule().size() > 0 &&
                        promotionInfoBean.getJia_jia_gou().getRule().size() > 0) {
                    // Example: a rule price of 100, a discount of 10 and no goods name give
                    // "single order over ¥100, instant ¥10 off". The amounts are wrapped in font
                    // tags, which Html.fromHtml renders in red.
                    PromotionInfoBean.ManSongBean.RuleBeanXXX ruleB = promotionInfoBean.getMan_song().getRule().get(0);
                    String tc = "单笔订单满" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_price() + "</font>";
                    // A goods name that is null or only whitespace means there is no gift, so only
                    // a positive discount adds text. With a gift, the text says the item is given,
                    // with the discount in front if it is positive.
                    if (ruleB.getGoods_name() == null || TextUtils.isEmpty(ruleB.getGoods_name().trim())) {
                        if (Double.valueOf(ruleB.getRule_discount()) > 0) {
                            tc += "，立减" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_discount() + "</font>";
                        }
                    } else {
                        if (Double.valueOf(ruleB.getRule_discount()) > 0) {
                            tc += "，立减" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_discount() + "</font>" + "，并赠送商品";
                        } else {
                            tc += "，赠送商品";
                        }
                    }
                    tv_send.setText(Html.fromHtml(tc));
                    PromotionInfoBean.JiaJiaGouBean.RuleBeanXX ruleBeanXX = promotionInfoBean.getJia_jia_gou().getRule().get(0);
                    String tj = "购买此商品消费满" + "<font color='#fa4535'>" + "￥" + ruleBeanXX.getRule_price() + "</font>";
                    // A limit of "2" gives "up to 2 of the following items can be redeemed". A
                    // null or "0" limit drops the count from the text.
                    if (ruleBeanXX.getRule_goods_limit() != null && !ruleBeanXX.getRule_goods_limit().equals("0")) {
                        tj += "，" + "最多可换购" + ruleBeanXX.getRule_goods_limit() + "件如下商品...";
                    } else {
                        tj += "，" + "可换购如下商品";
                    }
                    tv_add_buy.setText(Html.fromHtml(tj));
                    ll_send.setVisibility(View.VISIBLE);
                    ll_add_buy.setVisibility(View.VISIBLE);
                } else if (promotionInfoBean.getMan_song() != null &&
                        promotionInfoBean.getMan_song().getRule().size() > 0) {
                    // Same man_song text as in the combined branch, shown alone with the
                    // redemption line hidden.
                    PromotionInfoBean.ManSongBean.RuleBeanXXX ruleB = promotionInfoBean.getMan_song().getRule().get(0);
                    String tc = "单笔订单满" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_price() + "</font>";
                    if (ruleB.getGoods_name() == null || TextUtils.isEmpty(ruleB.getGoods_name().trim())) {
                        if (Double.valueOf(ruleB.getRule_discount()) > 0) {
                            tc += "，立减" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_discount() + "</font>";
                        }
                    } else {
                        if (Double.valueOf(ruleB.getRule_discount()) > 0) {
                            tc += "，立减" + "<font color='#fa4535'>" + "￥" + ruleB.getRule_discount() + "</font>" + "，并赠送商品";
                        } else {
                            tc += "，赠送商品";
                        }
                    }
                    tv_send.setText(Html.fromHtml(tc));
                    ll_send.setVisibility(View.VISIBLE);
                    ll_add_buy.setVisibility(View.GONE);
                } else if (promotionInfoBean.getJia_jia_gou() != null &&
                        promotionInfoBean.getJia_jia_gou().getRule().size() > 0) {
                    // Same redemption text as in the combined branch, shown alone with the gift
                    // line hidden.
                    PromotionInfoBean.JiaJiaGouBean.RuleBeanXX ruleBeanXX = promotionInfoBean.getJia_jia_gou().getRule().get(0);
                    String tj = "购买此商品消费满" + "<font color='#fa4535'>" + "￥" + ruleBeanXX.getRule_price() + "</font>";
                    if (ruleBeanXX.getRule_goods_limit() != null && !ruleBeanXX.getRule_goods_limit().equals("0")) {
                        tj += "，" + "最多可换购" + ruleBeanXX.getRule_goods_limit() + "件如下商品...";
                    } else {
                        tj += "，" + "可换购如下商品";
                    }
                    tv_add_buy.setText(Html.fromHtml(tj));
                    ll_send.setVisibility(View.GONE);
                    ll_add_buy.setVisibility(View.VISIBLE);
                } else {
                    ll_send.setVisibility(View.GONE);
                    ll_add_buy.setVisibility(View.GONE);
                    linear_promotional_info.setVisibility(View.GONE);
                }
                // The voucher row depends only on a non-empty voucher_list, separately from the
                // promotion rules above.
                if (promotionInfoBean.getVoucher_list() != null && promotionInfoBean.getVoucher_list().size() > 0) {
                    linear_voucher_info.setVisibility(View.VISIBLE);
                } else {
                    linear_voucher_info.setVisibility(View.GONE);
                }
            } else {
                linear_promotional_info.setVisibility(View.GONE);
                linear_voucher_info.setVisibility(View.GONE);
            }
        }
        // The store service row appears only when chain_stock is exactly "1"; null or any other
        // value hides it.
        if (goodsInfoBean.getChain_stock() != null) {
            if (goodsInfoBean.getChain_stock().equals("1")) {
                ll_store_service.setVisibility(View.VISIBLE);
            } else {
                ll_store_service.setVisibility(View.GONE);
            }
        }else{
            ll_store_service.setVisibility(View.GONE);
        }

    }


    /**
     * Rebuilds the banner from a ';'-separated URL string, so "a.jpg;b.jpg" gives two image views.
     */
    private void initBanner(String str) {
        try {
            //添加图片链接
            List<View> bannerViewList = new ArrayList<>();
            String[] strPic = str.split(";");
            // Clearing before refilling keeps the positions in banList equal to the banner page
            // indices that BannerClick stores.
            banList.clear();
            for (int i = 0; i < strPic.length; i++) {
                banList.add(strPic[i]);
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bannerViewList.add(imageView);
                // Each image view gets its own index, and a tap opens the full-size viewer at that
                // position.
                bannerViewList.get(i).setOnClickListener(new BannerClick(i));
                Glide.with(mContext).load(banList.get(i)).into((ImageView) bannerViewList.get(i));
            }
            banner.setData(bannerViewList);
        } catch (Exception e) {
            // Any failure, such as a null image string, is only printed, and the banner keeps its
            // previous pages.
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for freight and stock for the current product and the area in cId, and runs
     * after the address dialog returns a new area.
     */
    private void justHasGoods() {
        OkHttpUtils.post()
                .url("https://shop.example/index.php?ctl=Goods_Goods&met=getTramsport&typ=json")
                .addParams("common_id", goodsInfoBean.getCommon_id())
                .addParams("area_id", cId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks dismiss the dialog that showLoadingDialog opened just
                        // before this request.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("是否有货=====", response);
                        dismissLoadingDialog();

                        try {
                            JSONObject json = new JSONObject(response.toString());
                            int status = json.getInt("status");
                            JSONObject obj = json.getJSONObject("data");
                            // The freight text is applied before status and result are checked, so
                            // it updates even when the goods are out of stock.
                            String transport_str = obj.getString("transport_str");
                            tv_freight.setText(transport_str);
                            // Only a status of 200 together with result true counts as in stock.
                            // The host's changeColor receives the same true or false.
                            if (status == 200 && obj.getBoolean("result")) {
                                tv_has_goods.setText("有货");
                                ((GoodsDetailActivity) getActivity()).changeColor(true);
                            } else {
                                tv_has_goods.setText("无货");
                                ((GoodsDetailActivity) getActivity()).changeColor(false);
                            }
                        } catch (Exception e) {
                            // A response without a data object or its fields skips the updates,
                            // and the stock and freight labels keep their old text.
                            e.printStackTrace();
                        }
                    }
                });
    }


    //获取商品的评论
    private void getGoodsComment() {
        // Fetches reviews sorted by score for the goods_id. It is called only when the review
        // count is positive.
        OkHttpUtils.post()
                .url("https://shop.example/index.php?ctl=Goods_Goods&met=getGoodsNewReview&typ=json&sort=scores")
                .addParams("goods_id", goodsInfoBean.getGoods_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the section stays as initData left it, and only the
                        // loading view is hidden.
                        if (getActivity() != null) {
                            ((GoodsDetailActivity) getActivity()).hideLoadingView();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //设置评论，如果没有评论 不显示这一部分
                        try {
                            // Hidden first, so a failure during parsing leaves the section hidden
                            // rather than showing stale rows.
                            ll_discuss.setVisibility(View.GONE);
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                // Clearing before addAll keeps a repeated fetch from duplicating
                                // rows in the shared list.
                                goodsDiscussBeanList.clear();
                                GoodsDiscussBean discussBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsDiscussBean.class);
                                List<GoodsDiscussBean.ItemsBean> item = discussBean.getGoods_review_rows();
                                goodsDiscussBeanList.addAll(item);
                                adapterDiscuss.notifyDataSetChanged();
                                ll_discuss.setVisibility(View.VISIBLE);
                            } else {
                                ll_discuss.setVisibility(View.GONE);
                            }
                            ((GoodsDetailActivity) getActivity()).hideLoadingView();
                        } catch (Exception e) {
                            // The null check covers a response that arrives after the fragment has
                            // detached.
                            if (getActivity() != null) {
                                ((GoodsDetailActivity) getActivity()).hideLoadingView();
                            }
                        }
                    }
                });
    }


    /**
     * Position 0 resumes the video and highlights the video label; any other position pauses it
     * and highlights the banner label.
     */
    private void setSelect(int pos) {
        if (pos == 0) {
            startVideo();
            tvVideo.setBackground(getResources().getDrawable(R.drawable.bg_translucent_red_45_radius));
            tvBanner.setBackground(getResources().getDrawable(R.drawable.bg_translucent_gray_45_radius));

        } else {
            pauseVideo();
            tvVideo.setBackground(getResources().getDrawable(R.drawable.bg_translucent_gray_45_radius));
            tvBanner.setBackground(getResources().getDrawable(R.drawable.bg_translucent_red_45_radius));
        }
    }


    /**
     * rl_plus is bound here but has no case in the switch.
     */
    @OnClick({R.id.tv_video, R.id.tv_banner, R.id.ll_discuss_more, R.id.goods_sendAddress, R.id.rel_shop, R.id.rl_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_sendAddress:
                //配送地址
                AddressDialog addressDialog = new AddressDialog(getActivity(), new AddressDialog.DialogCallBack() {
                    @Override
                    public void address(String builder, String id) {
                        // Called with the text and the id of the chosen area.
                        LogUtils.LogMy("id12=====", goodsInfoBean.getCommon_id());
                        LogUtils.LogMy("id=====", id);
                        // The new id must be stored before justHasGoods, which posts cId.
                        cId = id;
                        areaStr = builder;
                        goodsAdr.setText(areaStr);
                        showLoadingDialog();
                        justHasGoods();
                    }
                });
                // Styles the dialog as a bottom sheet before it is shown.
                InitView.initBottomDialog(addressDialog);
                addressDialog.show();
                break;
            case R.id.rel_shop:
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                // Opens the store page for this product's shop_id.
                intent.putExtra("shop_id", goodsInfoBean.getShop_id());
                startActivity(intent);
                break;
            case R.id.tv_banner:
                // The current item and the highlight are both set here, because setCurrentItem on
                // the page that is already showing does not call onPageSelected.
                viewPager.setCurrentItem(1);
                setSelect(1);
                break;
            case R.id.tv_video:
                viewPager.setCurrentItem(0);
                setSelect(0);
                break;
            // Passes index 2 to the host activity's getItem.
            case R.id.ll_discuss_more:
                ((GoodsDetailActivity) getActivity()).getItem(2);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // When the player uses the back press, for example to leave full screen, the fragment does
        // not handle it further.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the page leaves the foreground, so the video does not keep
        // playing in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tv_activities_time after the fragment is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /*
     * @Description: 开始播放视频（暂停状态时继续播放）
     * */
    private void startVideo() {
        // Resumes playback through a tap on the player's own start button, so the player's normal
        // toggle logic runs; it acts only when currentState is 5.
        if (videoPlayer.currentState == 5) {
            videoPlayer.startButton.performClick();
        }
    }

    /*
     *@Description: 暂停视频
     */
    private void pauseVideo() {
        // Uses the same button tap to pause; it acts only when currentState is 2, so calling it in
        // any other state does nothing.
        if (videoPlayer.currentState == 2) {
            videoPlayer.startButton.performClick();
        }
    }

    /**
     * Opens the full-size image viewer at the tapped banner index and passes the whole image list
     * and the video URL.
     */
    private class BannerClick implements View.OnClickListener {

        private int position;

        public BannerClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The index is checked against banList because initBanner may have refilled the list
            // with fewer images since this listener was created.
            if (position < banList.size()) {
                Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast works because banList is created as an ArrayList and only cleared and
                // refilled, never reassigned.
                bundle.putStringArrayList("imgList", (ArrayList<String>) banList);
                bundle.putString("common_video", goodsInfoBean.getCommon_video());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
