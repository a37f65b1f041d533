/*
 * Runs the confirm-order screen for a single goods item to be picked up at a store: it loads the
 * cart line, addresses, purchase limits, order amount and suggested discounts from the server,
 * then renders them. The displayed total starts from the server's order amount and is reduced by
 * either the member discount or by the red packet and voucher, which cannot be combined with it.
 * Changing the quantity saves it to the server and reloads the whole screen, while the choice
 * states kept in myBestOffer survive each reload. A chosen red packet or voucher arrives through
 * an EventBus event and adjusts the total in place. Submitting sends the order and then opens
 * either the payment screen or the result screen.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.address.AddressReceiveActivity;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.bean.order.BeanOrderSureAddress;
import com.meldelix.seller.bean.order.OrderSureVoucherBean;
import com.meldelix.seller.bean.order.PSOrderSureBean;
import com.meldelix.seller.bean.order.RedPacketBean;
import com.meldelix.seller.dialog.PayWayDialog;
import com.meldelix.seller.event.OrderSureDiscountEvent;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.StatueLayout;
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the plus and minus buttons inside the quantity dialog
 * built by changeNumber; the screen's own buttons go through the Butter Knife onViewClicked
 * handler instead.
 */
public class PSOrderSureActivity extends BaseStatueActivity implements View.OnClickListener {

    @BindView(R.id.rel_address)
    RelativeLayout relAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_discounts)
    ImageView ivDiscounts;
    @BindView(R.id.tv_VIP_discounts)
    TextView tvVipDiscount;
    @BindView(R.id.ll_VIP_discounts)
    LinearLayout llVipDiscounts;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_number_reduce)
    TextView tvNumberReduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_number_add)
    TextView tvNumberAdd;
    @BindView(R.id.et_user_msg)
    EditText etUserMsg;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.tv_voucher_rule)
    TextView tvVoucherRule;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;


    /**
     * Read from the launching intent in initView and sent with the confirm request, so initView
     * must run before initData.
     */
    private String goods_id;
    private String chain_id;
    /**
     * Whole parsed confirm response; it is replaced on every reload, and every render and submit
     * method reads from it.
     */
    private PSOrderSureBean goodsOrderBean;
    private PSOrderSureBean.Cart cart;
    private String address_id;
    /**
     * "1" is sent for online payment and "3" for any other choice in the payment dialog; it starts
     * as "1".
     */
    private String pay_way_id = "1";
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    public int SELECT_ADDRESS_INFO = 103;
    /**
     * Set once the user picks an address, so later reloads keep that address instead of the
     * server's default one.
     */
    private boolean selectAddress = false;
    /**
     * When true, the member discount is applied and the red packet and voucher are disabled.
     */
    public boolean isOpenVIPDiscounts = false;
    /**
     * Quantity currently shown; oldNumber holds the value to roll back to if saving the new
     * quantity to the server fails.
     */
    private int number;
    private int oldNumber = 1;
    /**
     * Upper and lower purchase limits taken from the goods data; 0 means no limit is checked.
     */
    private int maxNumber = 0;
    private String voucherText;
    private EditText etNumber;
    private int minNumber = 0;
    /**
     * The server's suggested red packet and voucher, used whenever a choice state is 3.
     */
    private PSOrderSureBean.BestOffer bestOffer;
    /**
     * Amount shown as the order total; changStatus rebuilds it from the server amount, and the
     * discount event handler changes it in place.
     */
    private double total = 0;
    private double discounts = 0.00;
    /**
     * Holds the user's side of the discount choice. For each of red packet and voucher it keeps a
     * state code: 0 means undecided, 1 means none, 2 means the user's own pick stored here, and 3
     * means the server suggestion in bestOffer. It also keeps the id, the price and the order
     * limit of the current pick.
     */
    private PSOrderSureBean.BestOffer myBestOffer = new PSOrderSureBean.BestOffer();
    private String redPacketText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_psorder_sure;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("门店自提订单");
        showLoading();
        // Registration is paired with the unregister in onDestroy, and it lets
        // onOrderSureDiscountEvent receive picker results.
        EventBus.getDefault().register(this);
        goods_id = getIntent().getStringExtra("goods_id");
        chain_id = getIntent().getStringExtra("chain_id");
        etUserMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear icon whenever the message is empty or only whitespace.
                if (etUserMsg.getText().toString().trim().equals("")) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Also called again after each successful quantity change, so it must keep user choices. It
     * copies the server suggestion into myBestOffer only while that part is still in state 0. The
     * loading dialog opened by editCartNum is closed here.
     */
    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?ctl=Buyer_Cart&met=confirmChain&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("chain_id", chain_id)
                .addParams("isGetBestOffer", "1")
                .addParams("goods_id",goods_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        LogUtils.i("门店自提确认订单==" + response);
                        // A failed status whose message contains the stock-shortage text shows a
                        // dialog that closes the screen. Any other failure shows the error state.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            goodsOrderBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), PSOrderSureBean.class);
                            cart = goodsOrderBean.getCart();
                            bestOffer = goodsOrderBean.getBestOffer();
                            // No suggestion: the server's "0" (none) values, so state 3 applies nothing.
                            if (bestOffer == null) {
                                bestOffer = new PSOrderSureBean.BestOffer();
                                bestOffer.setRedPackId("0");
                                bestOffer.setRedPackPrice("0");
                                bestOffer.setVoucherId("0");
                                bestOffer.setVoucherPrice("0");
                            }
                            if (bestOffer != null) {
                                // Skips the copy once the user has chosen. For example, after
                                // picking "none" (state 1), a reload leaves the red packet id and
                                // price as they are.
                                if (myBestOffer.getStatueRedChoose() == 0) {
                                    myBestOffer.setRedPackPrice(bestOffer.getRedPackPrice());
                                    myBestOffer.setRedPackId(bestOffer.getRedPackId());
                                }
                                if (myBestOffer.getStatueVoucherChoose() == 0) {
                                    myBestOffer.setVoucherPrice(bestOffer.getVoucherPrice());
                                    myBestOffer.setVoucherId(bestOffer.getVoucherId());
                                }
                            }
                            // Renders everything, then reveals the content that the status layout
                            // covered while loading.
                            setDate();
                            hideStatueView();
                        } else {
                            if (ParseJsonUtils.getInstance(response).parseMsg().contains("商品库存不足")) {
                                InquiryDialog dialog = new InquiryDialog(PSOrderSureActivity.this);
                                dialog.setMessage(ParseJsonUtils.getInstance(response).parseMsg())
                                        .setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).show();
                            } else {
                                showError();
                            }
                        }
                    }
                });

    }

    private void setDate() {
        // The loop has no break, so if several addresses are marked default with non-empty text,
        // the last one wins. If none matches, the no-address view stays and address_id stays null,
        // which blocks submission.
        if (!selectAddress) {
            for (BeanOrderSureAddress address : goodsOrderBean.getAddress()) {
                if (address.getUser_address_default().equals("1") && !address.getUser_address_address().equals("")) {
                    address_id = address.getUser_address_id();
                    tvUserName.setText(address.getUser_address_contact());
                    tvUserPhone.setText(String.valueOf(address.getUser_address_phone()));
                    tvUserAddress.setText(address.getUser_address_area() + " " + address.getUser_address_address());
                    if (relAddress.getVisibility() == View.GONE) {
                        relAddress.setVisibility(View.VISIBLE);
                        llNoAddress.setVisibility(View.GONE);
                    }
                }
            }
        }
        tvShop.setText("门店：" + goodsOrderBean.getChain().getChain_name());
        tvShopName.setText(goodsOrderBean.getShop_base().getShop_name());
        //限定购买数量
        if (goodsOrderBean.getGoods_base().getUpper_limit() != null) {
            maxNumber = Integer.valueOf(goodsOrderBean.getGoods_base().getUpper_limit());
        }else {
            maxNumber = Integer.valueOf(goodsOrderBean.getGoods_base().getGoods_max_sale());
        }
        // Without a lower limit, minNumber keeps its previous value, which is 0 on the first load.
        if (goodsOrderBean.getGoods_base().getLower_limit() != null) {
            minNumber = Integer.valueOf(goodsOrderBean.getGoods_base().getLower_limit());
        }
        discounts = Double.valueOf(goodsOrderBean.getMemberDiscount());
        tvVipDiscount.setText("减¥ " + CommonTools.keep2AfterPoint(new BigDecimal(discounts)));
        // Resets oldNumber to the saved quantity so a later rollback returns to what the server
        // holds.
        number = Integer.valueOf(cart.getGoods_num());
        oldNumber = number;
        tvNumber.setText(cart.getGoods_num());
        // The promotion price is shown only for the "xianshi" and "groupbuy" promotion types; any
        // other type shows the regular goods price.
        if (goodsOrderBean.getGoods_base().getPromotion_type() != null && (goodsOrderBean.getGoods_base().getPromotion_type().equals("xianshi") || goodsOrderBean.getGoods_base().getPromotion_type().equals("groupbuy"))) {
            tvGoodsPrice.setText("￥ " + CommonTools.keep2AfterPoint(new BigDecimal(goodsOrderBean.getGoods_base().getPromotion_price())));
        } else {
            tvGoodsPrice.setText("￥ " + CommonTools.keep2AfterPoint(new BigDecimal(goodsOrderBean.getGoods_base().getGoods_price())));
        }
        // Glide refuses to start a load for a destroyed activity, and this method can run from a
        // network callback after the screen has closed.
        if (!isDestroyed()) {
            Glide.with(this).load(goodsOrderBean.getGoods_base().getGoods_image()).into(ivGoodsImage);
        }
        tvGoodsName.setText(goodsOrderBean.getGoods_base().getGoods_name());
        tvSpec.setText(goodsOrderBean.getGoods_base().getSpec_str());
        changStatus();
    }

    /**
     * 改变按钮状态
     */
    private void changStatus() {
        // Both rule texts start grey; only a red packet or voucher that is actually applied turns
        // red in selectRedOrVoucherByUser.
        tvRedPacket.setTextColor(getResources().getColor(R.color.gray_content));
        tvVoucherRule.setTextColor(getResources().getColor(R.color.gray_content));
        // Always restarts from the server amount, so calling this repeatedly, for example on each
        // VIP toggle, never subtracts a discount twice.
        total = Double.valueOf(goodsOrderBean.getOrderAmount());
        // Any promotion status other than "0" disables all three discounts and subtracts none of
        // them from the total.
        if (!goodsOrderBean.getGoodsPromotionStatus().equals("0")) {
            ivVoucher.setVisibility(View.GONE);
            voucherText = "涉及活动商品不可用店铺代金券";
            redPacketText = "涉及活动商品不可用平台红包";
            llRedPacket.setClickable(false);
            llVoucher.setClickable(false);
            tvVipDiscount.setText("涉及活动商品不可用会员折扣");
            ivDiscounts.setVisibility(View.GONE);
            tvVipDiscount.setTextColor(getResources().getColor(R.color.gray_content));
            tvVipDiscount.setVisibility(View.VISIBLE);
            llVipDiscounts.setClickable(false);
        } else if (isOpenVIPDiscounts) {
            //由于会员折扣和优惠券冲突，所以在会员折扣有效的条件下，优惠券禁用且不显示使用规则
            ivVoucher.setVisibility(View.GONE);
            voucherText = "会员折扣不与店铺代金券共用";
            redPacketText = "会员折扣不与平台红包共用";
            llRedPacket.setClickable(false);
            llVoucher.setClickable(false);
            // For example, an order amount of 100 with a member discount of 8.5 gives a total of
            // 91.5, and the red packet and voucher are ignored.
            total = total - discounts;
        } else {
            ivVoucher.setVisibility(View.VISIBLE);
            // Only in this branch can a red packet or voucher be subtracted, and that method also
            // sets their texts.
            selectRedOrVoucherByUser();

        }
        tvRedPacket.setText(redPacketText);
        tvVoucherRule.setText(voucherText);
        tvOrderMoney.setText("¥ " + CommonTools.keep2AfterPoint(new BigDecimal(total)));

    }

    /**
     * 判断用户选择优惠
     */
    private void selectRedOrVoucherByUser() {
        //判断平台红包可用性
        if (!goodsOrderBean.getEnabledRedPacket().equals("0")) {
            // State 1 (none) applies nothing. Every other state either keeps the user's pick or
            // falls back to the server suggestion.
            if (myBestOffer.getStatueRedChoose() != 1) {
                // A user pick (state 2) is kept only while the current order amount is strictly
                // above that pick's limit. For example, a red packet picked at a limit of 200
                // stays while the amount is 250. If the quantity drops and the amount becomes 150,
                // it reverts to state 3 and bestOffer. A state that was never picked has no stored
                // limit and also lands in state 3.
                if (myBestOffer.getOldRedLimitePrice() != null && Double.valueOf(goodsOrderBean.getOrderAmount()) > Double.valueOf(myBestOffer.getOldRedLimitePrice())) {
                    myBestOffer.setStatueRedChoose(2);
                    // The pick is subtracted only if it is still listed with permission "1". If
                    // nothing matches, neither the total nor the text changes.
                    for (RedPacketBean bean : goodsOrderBean.getRedPacketList()) {
                        if (bean.getId().equals(myBestOffer.getRedPackId()) && bean.getPermission().equals("1")) {
                            redPacketText = "满" + bean.getRedpacket_t_orderlimit() + "减" + bean.getRedpacket_price();
                            tvRedPacket.setTextColor(getResources().getColor(R.color.red_button));
                            total = total - Double.valueOf(bean.getRedpacket_price());
                            break;
                        }
                    }
                } else {
                    // Fallback to the server suggestion. When no suggestion was returned, initData
                    // filled its id with "0", which normally matches no list entry, so nothing is
                    // subtracted.
                    myBestOffer.setStatueRedChoose(3);
                    for (RedPacketBean bean : goodsOrderBean.getRedPacketList()) {
                        if (bean.getId().equals(bestOffer.getRedPackId()) && bean.getPermission().equals("1")) {
                            redPacketText = "满" + bean.getRedpacket_t_orderlimit() + "减" + bean.getRedpacket_price();
                            tvRedPacket.setTextColor(getResources().getColor(R.color.red_button));
                            total = total - Double.valueOf(bean.getRedpacket_price());
                            break;
                        }
                    }
                }

            } else {
                redPacketText = "不使用平台红包";
            }
        } else {
            redPacketText = "暂无可用平台红包";
        }
        //判断店铺代金券可用性
        if (!goodsOrderBean.getEnabledVoucher().equals("0")) {
            // Mirrors the red packet rules above: state 1 applies nothing, a state 2 pick is kept
            // only while the order amount exceeds its stored limit, and otherwise the suggestion
            // in bestOffer (state 3) is applied.
            if (myBestOffer.getStatueVoucherChoose() != 1) {
                if (myBestOffer.getOldVoucherLimitePrice() != null && Double.valueOf(goodsOrderBean.getOrderAmount()) > Double.valueOf(myBestOffer.getOldVoucherLimitePrice())) {
                    myBestOffer.setStatueVoucherChoose(2);
                    for (OrderSureVoucherBean bean : goodsOrderBean.getVoucherList()) {
                        if (bean.getId().equals(myBestOffer.getVoucherId()) && bean.getPermission().equals("1")) {
                            voucherText = "满" + bean.getVoucher_limit() + "减" + bean.getVoucher_price();
                            tvVoucherRule.setTextColor(getResources().getColor(R.color.red_button));
                            total = total - Double.valueOf(bean.getVoucher_price());
                            break;
                        }
                    }
                } else {
                    myBestOffer.setStatueVoucherChoose(3);
                    for (OrderSureVoucherBean bean : goodsOrderBean.getVoucherList()) {
                        if (bean.getId().equals(bestOffer.getVoucherId()) && bean.getPermission().equals("1")) {
                            voucherText = "满" + bean.getVoucher_limit() + "减" + bean.getVoucher_price();
                            tvVoucherRule.setTextColor(getResources().getColor(R.color.red_button));
                            total = total - Double.valueOf(bean.getVoucher_price());
                            break;
                        }
                    }
                }
            } else {
                voucherText = "不使用店铺代金券";
            }

        } else {
            voucherText = "暂无可用店铺代金券";
        }
    }

    @OnClick({R.id.rel_address, R.id.ll_voucher, R.id.ll_red_packet, R.id.ll_VIP_discounts, R.id.ll_no_address, R.id.rel_pay_way, R.id.tv_number,
            R.id.tv_order_commit, R.id.iv_clear, R.id.tv_number_add, R.id.tv_number_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etUserMsg.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.ll_VIP_discounts:
                // Toggling only flips the flag and the clickability. changStatus then rebuilds the
                // total from the server amount, so the red packet and voucher come back on their
                // own when the discount is switched off.
                isOpenVIPDiscounts = !isOpenVIPDiscounts;
                if (isOpenVIPDiscounts) {
                    tvVipDiscount.setTextColor(getResources().getColor(R.color.red_button));
                    tvVipDiscount.setVisibility(View.VISIBLE);
                    ivDiscounts.setImageResource(R.mipmap.discount_open);
                    llRedPacket.setClickable(false);
                    llVoucher.setClickable(false);
                    ivVoucher.setVisibility(View.GONE);
                } else {
                    tvVipDiscount.setVisibility(View.VISIBLE);
                    tvVipDiscount.setVisibility(View.INVISIBLE);
                    ivDiscounts.setImageResource(R.mipmap.discount_close);
                    llRedPacket.setClickable(true);
                    llVoucher.setClickable(true);
                    ivVoucher.setVisibility(View.VISIBLE);
                }
                changStatus();
                break;
            case R.id.ll_no_address:
            case R.id.rel_address:
                // Opens the picker for a result, and onActivityResult applies the chosen address.
                Intent intent = new Intent(this, AddressReceiveActivity.class);
                intent.putExtra("address", "1");
                startActivityForResult(intent, SELECT_ADDRESS_INFO);
                break;
            case R.id.ll_red_packet:
                // The picker is started without waiting for a result; the chosen index or -1 comes
                // back through onOrderSureDiscountEvent. In state 3 the preselected id is the
                // server suggestion, otherwise it is the user's own pick.
                Intent redintent = new Intent(this, VoucherAndRedPacketActivity.class);
                redintent.putExtra("discounts_type", false);
                // No preselection is sent when the id is "0" (no red packet). After "none" is
                // chosen the id is "", which is sent as it is.
                if (!myBestOffer.getRedPackId().equals("0")) {
                    redintent.putExtra("select_id", myBestOffer.getStatueRedChoose() == 3 ? bestOffer.getRedPackId() : myBestOffer.getRedPackId());
                }
                redintent.putExtra("red_packet", (Serializable) goodsOrderBean.getRedPacketList());
                startActivity(redintent);
                break;
            case R.id.ll_voucher:
                Intent voucherintent = new Intent(this, VoucherAndRedPacketActivity.class);
                if (!myBestOffer.getVoucherId().equals("0")) {
                    voucherintent.putExtra("select_id", myBestOffer.getStatueVoucherChoose() == 3 ? bestOffer.getVoucherId() : myBestOffer.getVoucherId());
                }
                voucherintent.putExtra("voucher", (Serializable) goodsOrderBean.getVoucherList());
                startActivity(voucherintent);
                break;
            case R.id.rel_pay_way:
                // The dialog receives the current label so it can show the current choice, and its
                // callback updates both the label and pay_way_id.
                PayWayDialog detailsBottom = new PayWayDialog(this, true, tvOrderPayMethod.getText().toString(), new PayWayDialog.DialogCallBack() {
                    @Override
                    public void payWay(String payWay) {
                        tvOrderPayMethod.setText(payWay);
                        pay_way_id = payWay.equals("在线支付") ? "1" : "3";
                    }
                });
                InitView.initBottomDialog(detailsBottom);
                detailsBottom.show();
                break;
            case R.id.tv_number:
                changeNumber();
                break;
            case R.id.tv_number_add:
                // The limit checks use the quantity before the change. For example, with a maximum
                // of 5 and a quantity of 5, the plus button only shows the toast.
                if (maxNumber != 0 && maxNumber <= number) {
                    showToast("此商品最多可购买" + String.valueOf(maxNumber) + "件");
                } else {
                    oldNumber = number;
                    number += 1;
                    editCartNum();
                }
                break;
            case R.id.tv_number_reduce:
                // 限购 减少数量
                if (minNumber != 0 && minNumber >= number) {
                    showToast("此商品最少需买" + String.valueOf(minNumber) + "件");
                }else {
                    // Quantity never goes below 1, even when no lower limit is set.
                    if (number > 1) {
                        oldNumber = number;
                        number -= 1;
                        editCartNum();
                    }
                }
                break;
            case R.id.tv_order_commit:
                // An address, either the default one or a picked one, must be known before
                // ordering; the quantity check comes second.
                if (address_id == null) {
                    showToast("请添加收货人信息");
                } else if (number == 0) {
                    showToast("请输入商品数量");
                } else {
                    commitOrder();
                }
                break;
        }
    }

    /**
     * 更改商品数量
     */
    private void editCartNum() {
        // The loading dialog stays open on success and is closed by the reload in initData.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?ctl=Buyer_Cart&met=editCartNum&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("chainId", chain_id)
                .addParams("cart_id", cart.getCart_id())
                .addParams("num", String.valueOf(number))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // On a network error, both the label and the field go back to the last
                        // quantity the server accepted.
                        tvNumber.setText(String.valueOf(oldNumber));
                        number = oldNumber;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("自提修改商品数量==" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            tvNumber.setText(String.valueOf(number));
                            // Reloads all prices and limits, because the order amount, the
                            // eligible discounts and the suggestions all depend on the quantity.
                            initData();
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            // The label was not updated yet on this path, so only the field needs
                            // reverting.
                            number = oldNumber;
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        showLoadingDialog();

        // The server expects cart ids, remarks and shop ids as JSON arrays; this single-item order
        // sends one element in each.
        List<String> cartIds = new ArrayList<>();
        cartIds.add(cart.getCart_id());
        JSONArray cartIdsArray = new JSONArray();
        cartIdsArray.addAll(cartIds);
        List<String> remarks = new ArrayList<>();
        remarks.add(etUserMsg.getText().toString() == null ? "" : etUserMsg.getText().toString());
        JSONArray remarksArray = new JSONArray();
        remarksArray.addAll(remarks);
        List<String> shopIds = new ArrayList<>();
        shopIds.add(cart.getShop_id());
        JSONArray shopIdArray = new JSONArray();
        shopIdArray.addAll(shopIds);
        String redPacketId = "";
        List<String> vouchers = new ArrayList<>();
        // Vouchers and red packets are sent only when neither the member discount nor a promotion
        // excludes them, which matches what changStatus showed.
        if (!isOpenVIPDiscounts && goodsOrderBean.getGoodsPromotionStatus().equals("0")) {
            // Only states 2 and 3 send a voucher. For example, in state 3 with a suggested voucher
            // id "12", voucher_id becomes ["12"]. In state 1 or with id "0" it becomes [].
            if (myBestOffer.getStatueVoucherChoose() > 1 && myBestOffer.getVoucherId() != null && !myBestOffer.getVoucherId().equals("0")) {
                //代金券
                vouchers.add(myBestOffer.getStatueVoucherChoose() == 3 ? bestOffer.getVoucherId() : myBestOffer.getVoucherId());
            }
            // The red packet is sent as a plain string rather than an array, and stays empty when
            // none applies.
            if (myBestOffer.getStatueRedChoose() > 1 && myBestOffer.getRedPackId() != null && !myBestOffer.getRedPackId().equals("0")) {
                //红包
                if (myBestOffer.getStatueRedChoose() == 3) {
                    redPacketId = bestOffer.getRedPackId();
                } else {
                    redPacketId = myBestOffer.getRedPackId();
                }
            }
        }
        JSONArray vouchersArray = new JSONArray();
        vouchersArray.addAll(vouchers);

        // Receiver name and phone are read from the displayed labels, so they reflect whichever
        // address was shown last.
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?ctl=Buyer_Order&met=addOrder&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_account", AccountUtils.getUserName())
                .addParams("receiver_phone", tvUserPhone.getText().toString())
                .addParams("receiver_name", tvUserName.getText().toString())
                .addParams("cart_id", cartIdsArray.toJSONString())
                .addParams("shop_id", shopIdArray.toJSONString())
                .addParams("chain_id", chain_id)
                .addParams("pay_way_id", pay_way_id)
                .addParams("remark", remarksArray.toJSONString())
                .addParams("voucher_id", vouchersArray.toJSONString())
                .addParams("redpacket_id", redPacketId)
                .addParams("is_discount", isOpenVIPDiscounts ? "1" : "0")
                .build()
                .execute(new StringCallback() {
                    // A network failure only closes the loading dialog; no message is shown and
                    // the screen stays open.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("自提订单提交==" + response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Tells subscribers to refresh with type 1 and reports RESULT_OK to
                            // the caller before this screen finishes.
                            EventBus.getDefault().post(new RefreshEvent(1));
                            setResult(RESULT_OK);
                            showToast("提交订单成功");
                            // Static fields on WXPayEntryActivity carry the goods type (3 here),
                            // the method and the status to that screen rather than intent extras.
                            WXPayEntryActivity.GOODS_TYPE = 3;
                            // Online payment ("1") needs the unified order id from data.uorder for
                            // the payment screen. Any other way goes straight to the result screen
                            // marked as paid at the store.
                            if (pay_way_id.equals("1")) {
                                String u_order_id = JSON.parseObject(response).getJSONObject("data").getString("uorder");
                                Intent intent = new Intent(PSOrderSureActivity.this, PayMethodActivity.class);
                                intent.putExtra("order_cost", tvOrderMoney.getText().toString());
                                intent.putExtra("u_order_id", u_order_id);
                                startActivity(intent);
                            } else {
                                WXPayEntryActivity.PAY_METHOD = "门店付款";
                                WXPayEntryActivity.PAY_STATUS = "支付成功";
                                startActivity(new Intent(PSOrderSureActivity.this, WXPayEntryActivity.class));
                            }
                            finish();
                        } else {
                            showToast("提交订单失败");
                        }
                    }
                });
    }

    /**
     * 弹出修改数量界面
     */
    private void changeNumber() {
        // The plus and minus buttons inside this dialog are handled by onClick below, which reads
        // the etNumber field set here, so the field must be assigned before the dialog is shown.
        InquiryDialog builder = new InquiryDialog(this);
        builder.setTitle("修改购买数量");
        View editView = LayoutInflater.from(this).inflate(R.layout.view_number_edit, null);
        builder.setCustomView(editView);
        editView.findViewById(R.id.tv_reduce).setOnClickListener(this);
        editView.findViewById(R.id.tv_add).setOnClickListener(this);
        etNumber = editView.findViewById(R.id.et_number);
        builder.setYesDrawable(R.drawable.selector_dialog_inquiry_right_red);
        builder.setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    // Out-of-range input is clamped into the box and the dialog stays open, so the
                    // user must confirm again. For example, with a maximum of 5, entering 8 puts 5
                    // in the box and shows the toast.
                    if (etNumber.getText().toString() != null && !"".equals(etNumber.getText().toString().trim())) {
                        if (Integer.valueOf(etNumber.getText().toString().trim()) < 1) {
                            showToast("商品数量不可为0");
                            etNumber.setText("1");
                        } else {
                            if (maxNumber != 0 && maxNumber < Integer.valueOf(etNumber.getText().toString().trim())) {
                                showToast("此商品最多可购买" + String.valueOf(maxNumber) + "件");
                                etNumber.setText(String.valueOf(maxNumber));
                            }else if (minNumber != 0 && minNumber > Integer.valueOf(etNumber.getText().toString().trim())) {
                                showToast("此商品最少需买" + String.valueOf(minNumber) + "件");
                                etNumber.setText(String.valueOf(minNumber));
                            } else {
                                oldNumber = number;
                                number = Integer.valueOf(etNumber.getText().toString().trim());
                                // The server is called only when the value actually changed; the
                                // dialog is closed either way.
                                if (oldNumber != number) {
                                    editCartNum();
                                }
                                builder.dismiss();
                            }
                        }
                    } else {
                        showToast("请输入商品数量");
                    }
                } catch (Exception e) {
                    // Catches the NumberFormatException from input too large for an int and
                    // restores the current quantity.
                    showToast("出错了，请重试！");
                    etNumber.setText(String.valueOf(number));
                }
            }
        });
        builder.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                builder.dismiss();
            }
        });
        // Pre-fills the box with the current quantity before the dialog appears.
        etNumber.setText(String.valueOf(number));
        builder.show();
    }

    /**
     * Receives picker results on the main thread. Type 1 is a voucher and type 2 is a red packet,
     * and the position indexes the list sent to the picker, with -1 meaning none. The total is
     * adjusted in place instead of being rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSureDiscountEvent(OrderSureDiscountEvent event) {
        if (event.getType() > 0) {
            switch (event.getType()) {
                case 1:
                    //代金券
                    if (event.getPosition() != -1) {
                        OrderSureVoucherBean voucher = goodsOrderBean.getVoucherList().get(event.getPosition());
                        // From state 1 nothing was applied, so only the new price is subtracted.
                        // Otherwise the old price is added back first: the user's price in state 2
                        // and the suggestion's price in any other state. For example, a total of
                        // 90 with a suggested voucher of 10 and a new pick of 5 gives 90 + 10 - 5
                        // = 95.
                        if (myBestOffer.getStatueVoucherChoose() == 1) {
                            total = total - Double.valueOf(voucher.getVoucher_price());
                        } else {
                            total = total + Double.valueOf(myBestOffer.getStatueVoucherChoose() != 2 ? bestOffer.getVoucherPrice() : myBestOffer.getVoucherPrice()) - Double.valueOf(voucher.getVoucher_price());
                        }
                        myBestOffer.setVoucherId(voucher.getId());
                        myBestOffer.setVoucherPrice(voucher.getVoucher_price());
                        myBestOffer.setStatueVoucherChoose(2);
                        // The stored limit lets selectRedOrVoucherByUser keep this pick on later
                        // reloads only while the order amount stays above it.
                        myBestOffer.setOldVoucherLimitePrice(voucher.getVoucher_limit());
                        voucherText = "满" + voucher.getVoucher_limit() + "减" + voucher.getVoucher_price();
                        tvVoucherRule.setTextColor(getResources().getColor(R.color.red_button));
                    } else if (myBestOffer.getStatueVoucherChoose() != 1) {
                        // Adds back whatever voucher was applied; if the state is already 1,
                        // nothing changes except the label refresh below.
                        total = total + Double.valueOf(myBestOffer.getStatueVoucherChoose() == 3 ? bestOffer.getVoucherPrice() : myBestOffer.getVoucherPrice());
                        myBestOffer.setVoucherId("");
                        myBestOffer.setVoucherPrice("0");
                        voucherText = "不使用店铺代金券";
                        myBestOffer.setStatueVoucherChoose(1);
                        tvVoucherRule.setTextColor(getResources().getColor(R.color.gray_content));
                    }
                    tvOrderMoney.setText("¥ " + CommonTools.keep2AfterPoint(new BigDecimal(total)));
                    tvVoucherRule.setText(voucherText);
                    break;
                case 2:
                    //红包
                    if (event.getPosition() != -1) {
                        RedPacketBean redpacket = goodsOrderBean.getRedPacketList().get(event.getPosition());
                        if (myBestOffer.getStatueRedChoose() == 1) {
                            total = total - Double.valueOf(redpacket.getRedpacket_price());
                        } else {
                            // Same add-back rule as the voucher. For example, a total of 80 with a
                            // user red packet of 15 (state 2) and a new pick of 20 gives 80 + 15 -
                            // 20 = 75.
                            total = total + Double.valueOf(myBestOffer.getStatueRedChoose() != 2 ? bestOffer.getRedPackPrice() : myBestOffer.getRedPackPrice()) - Double.valueOf(redpacket.getRedpacket_price());
                        }
                        myBestOffer.setRedPackId(redpacket.getId());
                        myBestOffer.setRedPackPrice(redpacket.getRedpacket_price());
                        myBestOffer.setStatueRedChoose(2);
                        myBestOffer.setOldRedLimitePrice(redpacket.getRedpacket_t_orderlimit());
                        redPacketText = "满" + redpacket.getRedpacket_t_orderlimit() + "减" + redpacket.getRedpacket_price();
                        tvRedPacket.setTextColor(getResources().getColor(R.color.red_button));
                    } else {
                        // 已是不使用红包时，金额中没有可退回的红包
                        if (myBestOffer.getStatueRedChoose() != 1) {
                            total = total + Double.valueOf(myBestOffer.getStatueRedChoose() != 2 ? bestOffer.getRedPackPrice() : myBestOffer.getRedPackPrice());
                        }
                        myBestOffer.setRedPackId("");
                        myBestOffer.setRedPackPrice("0");
                        redPacketText = "不使用平台红包";
                        tvRedPacket.setTextColor(getResources().getColor(R.color.gray_content));
                        myBestOffer.setStatueRedChoose(1);
                    }
                    tvOrderMoney.setText("¥ " + CommonTools.keep2AfterPoint(new BigDecimal(total)));
                    tvRedPacket.setText(redPacketText);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker that returns no intent is ignored; the result code itself is not
        // checked.
        if (data != null) {
            if (requestCode == SELECT_ADDRESS_INFO) {
                AddressReceiveBean.AddressListBean bean = (AddressReceiveBean.AddressListBean) data.getSerializableExtra("address_info");
                address_id = String.valueOf(bean.getUser_address_id());
                tvUserName.setText(bean.getUser_address_contact());
                tvUserPhone.setText(String.valueOf(bean.getUser_address_phone()));
                tvUserAddress.setText(bean.getUser_address_area() + " " + bean.getUser_address_address());
                if (relAddress.getVisibility() == View.GONE) {
                    relAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                }
                // Prevents the next reload in setDate from replacing this choice with the default
                // address.
                selectAddress = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adjusts only the text in the dialog box; the quantity is committed when the dialog's confirm
     * button is pressed.
     */
    @Override
    public void onClick(View v) {
        // An empty box is treated as 1 before parsing.
        if (etNumber.getText().toString() == null || etNumber.getText().toString().equals("")) {
            etNumber.setText("1");
        }
        long num = Long.valueOf(etNumber.getText().toString());
        switch (v.getId()) {
            case R.id.tv_add:
                // Uses the same limits as the on-screen buttons, but checks the number in the box
                // rather than the current quantity.
                if (maxNumber != 0 && maxNumber <= num) {
                    showToast("此商品最多可购买" + String.valueOf(maxNumber) + "件");
                } else {
                    num++;
                    etNumber.setText(String.valueOf(num));
                }
                break;
            case R.id.tv_reduce:
                // The lower limit is checked first; without one, the value still stops at 1.
                if (minNumber != 0 && minNumber >= num) {
                    showToast("此商品最少需买" + String.valueOf(minNumber) + "件");
                } else {
                    if (num > 1) {
                        num--;
                        etNumber.setText(String.valueOf(num));
                    }
                }
                break;
        }
    }
}
