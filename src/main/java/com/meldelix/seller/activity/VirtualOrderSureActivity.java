/*
 * Confirms an order for a virtual good. goods_id and nums arrive as intent extras, initData
 * fetches the goods summary from the cart confirm endpoint and fills the views, and the commit
 * button posts the order. The fetched GoodsBaseBean is kept in baseBean, and postOrder reads the
 * goods id and quantity from it, so submitting depends on that first request having succeeded.
 * After a successful order, PayMethodActivity opens with the displayed total and the returned
 * order id, and this screen finishes.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.GoodsBaseBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 虚拟商品订单确认
 */
public class VirtualOrderSureActivity extends BaseStatueActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_order_sure;
    }

    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.iv_virtual_order_sure_goods_image)
    ImageView iv_virtual_goods_image;//商品图片
    @BindView(R.id.tv_order_sure_spec_name)
    TextView tv_order_sure_spec_name;//规格
    @BindView(R.id.tv_virtual_order_sure_goods_name)
    TextView tv_virtual_goods_name;//商品名称
    @BindView(R.id.tv_virtual_order_sure_goods_price)
    TextView tv_virtual_goods_price;//商品价格
    @BindView(R.id.tv_virtual_order_sure_goods_num)
    TextView tv_virtual_goods_num;//商品数量
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_virtual_order_old_money)
    TextView tv_virtual_old_money;//原价
    @BindView(R.id.tv_virtual_order_money)
    TextView tv_virtual_order_money;//总价
    @BindView(R.id.tv_virtual_order_real_money)
    TextView tv_virtual_real_money;//实际支付价格
    @BindView(R.id.et_virtual_user_msg)
    EditText et_virtual_user_msg;//买家留言
    @BindView(R.id.iv_clear)
    ImageView ivClear;//清除信息
    @BindView(R.id.et_virtual_phone)
    EditText et_virtual_phone;//手机号码
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;//店铺名称
    @BindView(R.id.tv_order_fapiao)
    TextView tvOrderFapiao;//商品发票


    private String goods_id;
    private String nums;
    /**
     * Set only by a successful initData response and null before that; postOrder reads its goods
     * id and goods count.
     */
    private GoodsBaseBean baseBean;
    /**
     * Trimmed phone number taken on the commit click. It is validated before postOrder sends it as
     * buyer_phone.
     */
    private String mEtPhone;
    private String u_order_id;

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        // The loading view stays until initData's response calls either hideStatueView or
        // showError.
        statueLayout.showLoading();
        goods_id = getIntent().getStringExtra("goods_id");
        nums = getIntent().getStringExtra("nums");
        et_virtual_user_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon shows only while the message holds non-whitespace text, so a
                // message of only spaces hides it.
                if (et_virtual_user_msg.getText().toString().trim().equals("")) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A network error and a false status both switch the status layout to its error view. Only
        // a successful response hides it and fills the goods views from goods_base.
        OkHttpUtils.post().url("https://www.shop.example/index.php?ctl=Buyer_Cart&met=confirmVirtual&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("goods_id", goods_id)
                .addParams("nums", nums)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    hideStatueView();
                    JSONObject jsonObject = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData());
                    baseBean = JSON.parseObject(jsonObject.getString("goods_base"), GoodsBaseBean.class);
                    tvShopName.setText(baseBean.getShop_name());
                    if (!isDestroyed()) {
                        Glide.with(VirtualOrderSureActivity.this).load(baseBean.getGoods_image()).into(iv_virtual_goods_image);
                    }
                    tv_virtual_goods_name.setText(baseBean.getGoods_name());
                    tv_virtual_goods_price.setText("￥" + baseBean.getGoods_price());
                    tv_virtual_goods_num.setText("x" + baseBean.getGoods_num());
                    // The original price and the total both show sumprice, so this screen shows no
                    // discount. The total label's text, including the currency sign, is what gets
                    // passed on to payment.
                    tv_virtual_old_money.setText("￥" + baseBean.getSumprice());
                    tv_virtual_order_money.setText("￥" + baseBean.getSumprice());
                    tv_order_sure_spec_name.setText(baseBean.getSpec_str());
                } else {
                    showError();
                }
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.tv_virtual_order_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et_virtual_user_msg.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_virtual_order_commit:
                mEtPhone = et_virtual_phone.getText().toString().trim();
                // Checks run in order: empty first, then the CommonTools.isMobile format check.
                // Either failure returns before the loading dialog appears.
                if (mEtPhone.equals("")) {
                    showToast("请输入手机号码");
                    return;
                } else if (!CommonTools.isMobile(mEtPhone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // This dialog is dismissed in both postOrder callbacks.
                showLoadingDialog();
                postOrder();
                break;

        }
    }

    private void postOrder() {
        String user_msg = et_virtual_user_msg.getText().toString().trim();
        // Sends the trimmed buyer message as remarks, which may be empty. increase_goods_id and
        // voucher_id are sent empty and pay_way_id is fixed at 1. goods_id and goods_num come from
        // baseBean rather than the intent extras.
        OkHttpUtils.post().url("https://www.shop.example/index.php?ctl=Buyer_Order&met=addVirtualOrder&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_account", AccountUtils.getUserName())
                .addParams("buyer_phone", mEtPhone)
                .addParams("goods_id", baseBean.getGoods_id())
                .addParams("goods_num", baseBean.getGoods_num())
                .addParams("remarks", user_msg) //买家留言
                .addParams("increase_goods_id", "")
                .addParams("voucher_id", "")//优惠券id
                .addParams("pay_way_id", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                showToast("出错了，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                LogUtils.i("虚拟订单提交==" + response);
                if (ParseJsonUtils.getInstance(response).parseStatus()) {

                    showToast("提交虚拟订单成功");
                    // The static GOODS_TYPE in WXPayEntryActivity is set to 2 before moving on to
                    // payment.
                    WXPayEntryActivity.GOODS_TYPE = 2;
                    JSONObject jsonObject = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData());
                    u_order_id = jsonObject.getString("uorder");
                    // PayMethodActivity gets the total as displayed text, for example "￥99.00"
                    // rather than a number, together with the uorder value from the response.
                    // finish removes this screen, so going back does not return to the confirmed
                    // order.
                    Intent intent = new Intent(VirtualOrderSureActivity.this, PayMethodActivity.class);
                    intent.putExtra("order_cost", tv_virtual_order_money.getText().toString());
                    intent.putExtra("u_order_id", u_order_id);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("提交订单失败");
                }
            }
        });
    }
}
