/*
 * Runs the order confirmation screen for the comma-separated cart ids passed as the cart_id extra.
 * initView binds the adapter to orderList. initData asks the server to confirm the cart, fills the
 * default address and hands the result to setData. setData fills the store list and the red packet
 * and VIP rows, then calls getTotalPrice for the payable sum. The VIP toggle rebuilds from the
 * cached response, while choosing an address refetches from the server. commitOrder posts
 * per-store data to addOrder, and CommitOrderCallBack opens payment or the order list.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.address.AddressReceiveActivity;
import com.meldelix.seller.adapter.myorder.OrderSureAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.bean.order.GoodsOrderBean;
import com.meldelix.seller.bean.order.OrderSureAddressBean;
import com.meldelix.seller.bean.order.OrderSureBean;
import com.meldelix.seller.bean.order.OrderSureGoodsBean;
import com.meldelix.seller.bean.order.OrderSureJiaJiaGouBean;
import com.meldelix.seller.bean.order.RedPacketBean;
import com.meldelix.seller.dialog.PayWayDialog;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单确认
 */
@SuppressWarnings("unchecked")
public class RealOrderSureActivity extends BaseStatueActivity {

    /**
     * Invoice row; a tap opens OrderInvoiceActivity, and its result fills the invoice fields
     * below.
     */
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    /**
     * Wraps orderList itself, so appending to or clearing that list and then calling
     * notifyDataSetChanged is what redraws the stores.
     */
    private OrderSureAdapter adapterOrderSure;
    @BindView(R.id.rel_address)
    RelativeLayout rel_address;
    @BindView(R.id.rel_has_address)
    RelativeLayout rel_has_address;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.list_order_sure)
    MyListView listView;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_order_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_order_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_order_commit)
    TextView tvCommint;
    @BindView(R.id.iv_order_pay_method)
    ImageView ivPayMethod;
    @BindView(R.id.tv_order_pay_method)
    TextView tvPayMethod;

    @BindView(R.id.tv_red_packet)
    TextView tv_red_packet;
    @BindView(R.id.ll_red_packet)
    LinearLayout ll_red_packet;
    @BindView(R.id.ll_VIP_discounts)
    LinearLayout ll_VIP_discounts;
    @BindView(R.id.tv_VIP_discounts)
    TextView tvVIPDiscounts;
    @BindView(R.id.iv_discounts)
    ImageView iv_discounts;

    /**
     * Request codes that onActivityResult uses to tell the address result from the invoice result.
     */
    private final int SELECT_ADDRESS_INFO = 103;
    private final int SELECT_ORDER_INVOICE = 105;
    /**
     * Comma-separated cart ids, sent whole as product_id when confirming and split into a JSON
     * array when the order is submitted.
     */
    private String cartId;
    /**
     * Invoice fields stay empty until an invoice is chosen; commitOrder then sends "不开发票" and
     * invoice_id "0".
     */
    private String invoice_id = "";
    private String invoiceStr;
    private String invoice = "";
    private String invoice_title = "";
    private String invoice_content = "";
    /**
     * Parallel arrays rebuilt by commitOrder, each indexed by store position in orderList.
     */
    private String[] voucherStr;
    private String[] shopIdStr;
    private String[] remarkStr;
    private String u_order_id = "";
    /**
     * Empty on the first confirm request; later set from the default address or from the address
     * the user picks.
     */
    private String address_id = "";
    private int JJGPosition = -1;
    private int vPosition = -1;
    /**
     * Payment way sent as pay_way_id: 1 for online payment, 2 for the other choice in
     * PayWayDialog.
     */
    private int paytatus = 1;
    /**
     * Payable amount before freight while it is being computed; getTotalPrice adds freight at the
     * end.
     */
    private double total = 0;
    private double freightTotal = 0;
    /**
     * Server rate turned into a fraction, e.g. "90" becomes 0.9, so a VIP order pays 90% of the
     * goods total.
     */
    private double user_rate = 0;
    /**
     * Public static, so it is shared by every instance; initView resets it to false on each open.
     */
    public static boolean isOpenVIPDiscounts;
    /**
     * Set once the user picks an address, so a reload does not overwrite it with the default
     * address.
     */
    private boolean selectAddress = false;

    /**
     * Gates order submission; initView and each address change reset it to true.
     */
    public static boolean isBuyAble;

    /**
     * Every call to setData appends to this list, so callers must clear it first or stores appear
     * twice.
     */
    private List<OrderSureBean> orderList = new ArrayList<>();
    private GoodsOrderBean goodsOrderBean;
    /**
     * Platform red packets offered by the server; only the first entry is shown, deducted and
     * submitted.
     */
    private List<RedPacketBean> rpt_info = new ArrayList<>();
    private List<RedPacketBean> rptList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_order_sure;
    }

    /**
     * Hands the bound status layout to the base class, which uses it for the loading and error
     * states.
     */
    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    /**
     * Resets the static flags before loading so state from an earlier visit does not carry over.
     */
    @Override
    protected void initView() {
        setTitle("确认订单");
        isOpenVIPDiscounts = false;
        isBuyAble = true;
        showLoading();
        cartId = getIntent().getStringExtra("cart_id");
        adapterOrderSure = new OrderSureAdapter(getApplicationContext(), orderList);
        listView.setAdapter(adapterOrderSure);
    }

    /**
     * Fetches the confirmation data with is_discount "0"; the VIP discount is applied on the
     * client in getTotalPrice.
     */
    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Buyer_Cart&met=confirm&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("product_id", cartId)
                .addParams("is_discount", "0")
                .addParams("address_id", address_id)
                .build()
                .execute(new StringCallback() {
                    // A network failure closes the loading dialog and shows the error state
                    // instead of the order.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("确认订单===" + response);
                        hideStatueView();

                        // On a failed status, the error state is shown and the previous order data
                        // is left untouched.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            goodsOrderBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsOrderBean.class);
                            // After the user has picked an address, the server's default address
                            // is ignored. Otherwise every address is scanned, and the last entry
                            // that is marked default and has address text wins.
                            if (!selectAddress) {
                                for (OrderSureAddressBean address : goodsOrderBean.getAddress()) {
                                    if (address.getUser_address_default().equals("1")
                                            && !address.getUser_address_address().equals("")) {
                                        address_id = address.getUser_address_id();
                                        tvUserName.setText(address.getUser_address_contact());
                                        tvUserPhone.setText(String.valueOf(address.getUser_address_phone()));
                                        tvUserAddress.setText(address.getUser_address_area() + " " + address.getUser_address_address()
                                        );
                                        // Swaps the "no address" prompt for the filled panel only
                                        // once, when the filled panel is still hidden.
                                        if (rel_has_address.getVisibility() == View.GONE) {
                                            rel_has_address.setVisibility(View.VISIBLE);
                                            ll_no_address.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            // Recomputed on each load, so a reload after an address change picks
                            // up any new rate.
                            user_rate = Double.valueOf(goodsOrderBean.getUser_rate()) / 100;

                            // setData appends to orderList, so this relies on orderList being
                            // empty here. It is empty on the first load, and the address result
                            // clears it before reloading.
                            setData();
                            dismissLoadingDialog();
                        } else {
                            showError();
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Builds the screen from the cached goodsOrderBean. It runs after each confirm response and
     * again when the VIP toggle changes.
     */
    private void setData() {

        orderList.addAll(goodsOrderBean.getGlist());

        rptList = goodsOrderBean.getRpt_list();
        // Cleared and refilled from the response so that repeated calls do not pile up red
        // packets.
        rpt_info.clear();
        if (goodsOrderBean.getRpt_info() != null) {
            rpt_info.addAll(goodsOrderBean.getRpt_info());
        }
        // When the order holds promotion goods, both the red packet and the VIP rows are disabled.
        // Clearing rpt_info keeps any red packet out of the total and out of redpacket_id.
        if (goodsOrderBean.getPomotion() != null && goodsOrderBean.getPomotion().equals("1")) {
            tv_red_packet.setText("涉及活动商品不可用平台红包");
            tv_red_packet.setTextColor(getResources().getColor(R.color.gray_content));
            ll_red_packet.setClickable(false);

            tvVIPDiscounts.setText("涉及活动商品不可用会员折扣");
            tvVIPDiscounts.setTextColor(getResources().getColor(R.color.gray_content));
            iv_discounts.setVisibility(View.GONE);
            tvVIPDiscounts.setVisibility(View.VISIBLE);
            ll_VIP_discounts.setClickable(false);

            rpt_info.clear();
        } else {
            // With VIP on, rpt_info is kept but only greyed out; getTotalPrice and commitOrder
            // skip the red packet whenever the flag is set.
            if (isOpenVIPDiscounts) {
                tv_red_packet.setText("会员折扣不与平台红包共用");
                tv_red_packet.setTextColor(getResources().getColor(R.color.gray_content));
            } else if (rpt_info != null && rpt_info.size() > 0) {
                tv_red_packet.setText("满" + rpt_info.get(0).getLimit() + "减" + rpt_info.get(0).getPrice());
                tv_red_packet.setTextColor(getResources().getColor(R.color.red_price));
            } else {
                tv_red_packet.setText("暂无可用平台红包");
                tv_red_packet.setTextColor(getResources().getColor(R.color.gray_content));
            }
        }

        // Must run after the red packet label is set, because getTotalPrice reads that label to
        // decide whether to deduct the red packet.
        getTotalPrice();

        // Pay-method choice is available only when the server allows cash on delivery. Otherwise
        // paytatus is reset to 1 (online).
        if (goodsOrderBean.getCash_on_delivery_status() != null && goodsOrderBean.getCash_on_delivery_status().equals("1")) {
            ivPayMethod.setVisibility(View.VISIBLE);
            tvPayMethod.setEnabled(true);
        } else {
            ivPayMethod.setVisibility(View.INVISIBLE);
            tvPayMethod.setEnabled(false);
            paytatus = 1;
            tvPayMethod.setText("在线支付");
        }
        adapterOrderSure.notifyDataSetChanged();
    }

    /**
     * Totals each store as ini_sprice plus JJGPrice, minus the mansong rule_discount when
     * rule_price is set. It also subtracts the best voucher unless the store is a promotion, VIP
     * is on, or the voucher says "不使用店铺代金券". Example: 100 + 0 - 10 - 5 = 85, plus freight 8, gives
     * a store price of 93.
     */
    private void getTotalPrice() {
        total = 0;
        freightTotal = 0;
        int num;
        for (int i = 0; i < orderList.size(); i++) {
            num = 0;
            // Sums goods_num over the store's goods into store_goods_number, e.g. quantities 2 and
            // 3 give 5.
            for (OrderSureGoodsBean b : orderList.get(i).getGoods()) {
                num += Integer.valueOf(b.getGoods_num());
            }
            orderList.get(i).setStore_goods_number(num);

            OrderSureBean bean = orderList.get(i);
            double storePrice = Double.valueOf(bean.getIni_sprice()) + bean.getJJGPrice();
            if (bean.getMansong_info() != null && bean.getMansong_info().getRule_price() != null && !bean.getMansong_info().getRule_price().equals("")) {
                storePrice = storePrice - Double.valueOf(bean.getMansong_info().getRule_discount()); // 满减
            }
            if (bean.getPromotion() != null && bean.getPromotion().equals("1")) {
                // 不计算优惠券
            } else if (!isOpenVIPDiscounts && bean.getBest_voucher() != null && bean.getBest_voucher().size() > 0 && !bean.getBest_voucher().get(0).getStatus().equals("不使用店铺代金券")) {
                storePrice = storePrice - Double.valueOf(bean.getBest_voucher().get(0).getPrice());
            }

            // Freight stays out of total here, so neither the VIP rate nor the red packet reduces
            // it. It is only added to this store's displayed discountPrice and to freightTotal.
            total += storePrice;
            if (bean.getFreight() != null && !bean.getFreight().equals("")) {
                freightTotal += Double.valueOf(bean.getFreight());
                storePrice += Double.valueOf(bean.getFreight());
            }

            bean.setDiscountPrice(String.valueOf(storePrice));
        }

        // With goods totals 85 and 50, total is 135. With VIP at 0.9, the label shows the saving
        // of 13.5 and total becomes 121.5. Without VIP and with a red packet of 20, total becomes
        // 115.
        if (isOpenVIPDiscounts) {
            tvVIPDiscounts.setText("减￥" + CommonTools.keep2AfterPoint(new BigDecimal(total * (1 - user_rate))));
            total = total * user_rate;
        } else {
            // No red packet is deducted when the label carries the promotion notice set in
            // setData.
            if (tv_red_packet.getText().equals("涉及活动商品不可用平台红包")) {

            } else {
                if (rpt_info != null && rpt_info.size() > 0)
                    total -= Double.valueOf(rpt_info.get(0).getPrice());
            }
        }

        // Freight is added last, e.g. 121.5 + 8 = 129.5, and the result is shown rounded by
        // keep2AfterPoint.
        total = total + freightTotal;
        tvAllMoney.setText("￥" + CommonTools.keep2AfterPoint(new BigDecimal(total)));
    }

    /**
     * Handles the clickable rows; their results arrive in onActivityResult or in dialog callbacks.
     */
    @OnClick({R.id.rel_address, R.id.rl_invoice, R.id.tv_order_pay_method, R.id.tv_order_commit, R.id.ll_red_packet, R.id.ll_VIP_discounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_address:
                Intent intent = new Intent(RealOrderSureActivity.this, AddressReceiveActivity.class);
                // The "address" extra set to "1" asks AddressReceiveActivity to return a chosen
                // address for SELECT_ADDRESS_INFO.
                intent.putExtra("address", "1");
                startActivityForResult(intent, SELECT_ADDRESS_INFO);
                break;
            case R.id.rl_invoice:
                Intent intent2 = new Intent(RealOrderSureActivity.this, OrderInvoiceActivity.class);
                startActivityForResult(intent2, SELECT_ORDER_INVOICE);
                break;
            case R.id.tv_order_commit:
                // While isBuyAble is false, a dialog asks the user to pick another delivery
                // address instead of submitting.
                if (isBuyAble) {
                    commitOrder();
                } else {
                    InquiryDialog dialog = new InquiryDialog(this);
                    dialog.setTitle("当前配送区域部分商品库存不足，请重新选择送货地址").setYesOnclickListener("我知道了", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.tv_order_pay_method:
                // Opens with the current label so the dialog can show the choice in use. Any
                // answer other than "在线支付" sets paytatus to 2.
                PayWayDialog detailsBottom = new PayWayDialog(this, false, tvPayMethod.getText().toString(), new PayWayDialog.DialogCallBack() {
                    @Override
                    public void payWay(String pay) {
                        tvPayMethod.setText(pay);
                        paytatus = pay.equals("在线支付") ? 1 : 2;
                    }
                });
                InitView.initBottomDialog(detailsBottom);
                detailsBottom.show();
                break;
            case R.id.ll_VIP_discounts:
                // Flips the VIP discount and rebuilds the list and totals from the cached response
                // with no new request. orderList is cleared first because setData appends to it.
                isOpenVIPDiscounts = !isOpenVIPDiscounts;
                tvVIPDiscounts.setVisibility(isOpenVIPDiscounts ? View.VISIBLE : View.INVISIBLE);
                iv_discounts.setImageResource(isOpenVIPDiscounts ? R.mipmap.discount_open : R.mipmap.discount_close);
                orderList.clear();
                setData();
                break;
        }
    }

    /**
     * Gathers per-store shop ids, remarks, vouchers and selected add-on goods, then submits them
     * unless no address is set. The loading dialog is closed on that early exit.
     */
    private void commitOrder() {
        showLoadingDialog();
        voucherStr = new String[orderList.size()];
        shopIdStr = new String[orderList.size()];
        remarkStr = new String[orderList.size()];

        JSONObject jsonObject;
        JSONArray increase_arr = new JSONArray();
        for (int i = 0; i < orderList.size(); i++) {
            OrderSureBean beanOrderSure = orderList.get(i);
            String shop_id;
            if (beanOrderSure.getShop_id() == null) {
                shop_id = "";
            } else {
                shop_id = beanOrderSure.getShop_id();
            }
            String LeaveMsg;
            if (beanOrderSure.getLeaveMsg() == null) {
                LeaveMsg = "";
            } else {
                LeaveMsg = beanOrderSure.getLeaveMsg();
            }

            // Collects only redemption goods of selected add-on rules with a count above zero,
            // each as one JSON object in increase_arr.
            for (OrderSureJiaJiaGouBean jiajiagou : beanOrderSure.getJia_jia_gou()) {
                for (OrderSureJiaJiaGouBean.RuleBeanX beans : jiajiagou.getRule()) {
                    if (beans.isSelect()) {
                        for (OrderSureJiaJiaGouBean.RuleBeanX.RedemptionGoodsBeanX goods : beans.getRedemption_goods()) {
                            if (goods.getGoods_number() > 0) {
                                jsonObject = new JSONObject();
                                jsonObject.put("increase_goods_id", goods.getGoods_id());
                                jsonObject.put("increase_shop_id", jiajiagou.getShop_id());
                                jsonObject.put("increase_goods_num", String.valueOf(goods.getGoods_number()));
                                jsonObject.put("increase_price", String.valueOf(Double.valueOf(goods.getRedemp_price())));
                                increase_arr.add(jsonObject);
                            }
                        }
                    }
                }
            }

            // Follows the voucher rules of getTotalPrice, so the submitted vouchers match the ones
            // deducted on screen. An empty string means no voucher for that store.
            if (isOpenVIPDiscounts || (beanOrderSure.getPromotion() != null && beanOrderSure.getPromotion().equals("1"))) {
                voucherStr[i] = "";
            } else {
                if (beanOrderSure.getBest_voucher() != null && beanOrderSure.getBest_voucher().size() > 0) {
                    if (beanOrderSure.getBest_voucher().get(0).getStatus().equals("不使用店铺代金券")) {
                        voucherStr[i] = "";
                    } else {
                        voucherStr[i] = beanOrderSure.getBest_voucher().get(0).getId();
                    }
                } else {
                    voucherStr[i] = "";
                }
            }
            shopIdStr[i] = shop_id;
            remarkStr[i] = LeaveMsg;
        }
        // The visible "no address" panel is the sign that no address has been chosen yet.
        if (ll_no_address.getVisibility() == View.VISIBLE) {
            showToast("请选择收货地址");
            dismissLoadingDialog();
        } else {
            // Turns the comma-separated ids into a JSON array, e.g. "12,15" becomes ["12","15"].
            String[] split = cartId.split(",");
            List arr = Arrays.asList(split);
            JSONArray cart_id = new JSONArray();
            cart_id.addAll(arr);

            arr = Arrays.asList(shopIdStr);
            JSONArray shop_id = new JSONArray();
            shop_id.addAll(arr);

            arr = Arrays.asList(remarkStr);
            JSONArray remark = new JSONArray();
            remark.addAll(arr);

            arr = Arrays.asList(voucherStr);
            JSONArray voucher_id = new JSONArray();
            voucher_id.addAll(arr);

            PostFormBuilder post = OkHttpUtils.post();
            post.url("https://www.shop.example/index.php?ctl=Buyer_Order&met=addOrder&typ=json");
            // increase_arr is sent only when at least one add-on good was selected.
            if (increase_arr.size() != 0) {
                post.addParams("increase_arr", increase_arr.toJSONString());
            }
            // The red packet conditions here mirror getTotalPrice. VIP on, the promotion notice or
            // an empty list sends no redpacket_id.
            post.addParams("receiver_name", tvUserName.getText().toString())
                    .addParams("receiver_address", tvUserAddress.getText().toString())
                    .addParams("receiver_phone", tvUserPhone.getText().toString())
                    .addParams("invoice", invoice.equals("") ? "不开发票" : invoiceStr)
                    .addParams("invoice_id", invoice_id.equals("") ? "0" : invoice_id)
                    .addParams("invoice_title", invoice_title)
                    .addParams("invoice_content", invoice_content)
                    .addParams("cart_id", cart_id.toJSONString())
                    .addParams("shop_id", shop_id.toJSONString())
                    .addParams("remark", remark.toJSONString())
                    .addParams("pay_way_id", String.valueOf(paytatus))
                    .addParams("address_id", address_id)
                    .addParams("from", "wap")
                    .addParams("voucher_id", voucher_id.toJSONString())
                    .addParams("redpacket_id", isOpenVIPDiscounts || tv_red_packet.getText().equals("涉及活动商品不可用平台红包") || rpt_info == null || rpt_info.size() <= 0 ? "" : rpt_info.get(0).getId())
                    .addParams("is_discount", isOpenVIPDiscounts ? "1" : "0")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("user_account", AccountUtils.getUserName())
                    .build()
                    .execute(new CommitOrderCallBack());
        }

    }

    /**
     * Handles the addOrder reply. On success, every path finishes this screen so the order cannot
     * be submitted twice.
     */
    private class CommitOrderCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            dismissLoadingDialog();
            showToast("提交订单失败");
        }

        @Override
        public void onResponse(String response, int id) {
            dismissLoadingDialog();
            LogUtils.i("提交订单===" + response);
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                showToast("提交订单成功");
                // Posts a refresh event on the default bus before leaving this screen.
                EventBus.getDefault().post(new RefreshEvent(1));
                // For online payment, reads data.uorder from the reply. It passes that id and the
                // displayed total text, currency sign included, to PayMethodActivity, and sets
                // WXPayEntryActivity.GOODS_TYPE to 1 first.
                if (paytatus == 1) {
                    JSONObject object = JSON.parseObject(response);
                    u_order_id = object.getJSONObject("data").getString("uorder");
                    WXPayEntryActivity.GOODS_TYPE = 1;
                    Intent intent = new Intent(RealOrderSureActivity.this, PayMethodActivity.class);
                    intent.putExtra("order_cost", tvAllMoney.getText().toString());
                    intent.putExtra("u_order_id", u_order_id);
                    startActivity(intent);
                } else {
                    // For the non-online way, no payment step follows; the order list opens with
                    // order_type "real" at position 2.
                    Intent intent = new Intent(RealOrderSureActivity.this, OrderActivity.class);
                    intent.putExtra("order_type", "real");
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }
                finish();
            } else {
                showToast("提交订单失败");
            }
        }
    }

    /**
     * Results that carry no Intent, such as leaving a picker with the back key, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null)
            switch (requestCode) {
                case SELECT_ADDRESS_INFO:
                    AddressReceiveBean.AddressListBean bean;
                    // Takes the chosen address, shows it, and marks selectAddress so the reload
                    // keeps this address instead of the default.
                    bean = (AddressReceiveBean.AddressListBean) data.getSerializableExtra("address_info");
                    address_id = String.valueOf(bean.getUser_address_id());
                    tvUserName.setText(bean.getUser_address_contact());
                    tvUserPhone.setText(String.valueOf(bean.getUser_address_phone()));
                    tvUserAddress.setText(bean.getUser_address_area() + " " + bean.getUser_address_address());

                    if (rel_has_address.getVisibility() == View.GONE) {
                        ll_no_address.setVisibility(View.GONE);
                        rel_has_address.setVisibility(View.VISIBLE);
                    }

                    selectAddress = true;

                    // reload the order for the newly selected address
                    orderList.clear();
                    total = 0;
                    isBuyAble = true;

                    showLoadingDialog();
                    initData();
                    break;
                case SELECT_ORDER_INVOICE:
                    // Stores the invoice fields. Once invoice is non-empty, commitOrder sends
                    // invoiceStr in place of "不开发票".
                    invoice_id = data.getStringExtra("invoice_id");
                    invoiceStr = data.getStringExtra("con");
                    invoice = data.getStringExtra("invoice");
                    invoice_title = data.getStringExtra("invoice_title");
                    invoice_content = data.getStringExtra("invoice_content");
                    tvInvoice.setText(invoiceStr);
                    break;
            }
    }
}
