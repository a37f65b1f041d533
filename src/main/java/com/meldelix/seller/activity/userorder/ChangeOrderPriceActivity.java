/*
 * Lets the seller lower the price of each goods line of an order and edit its shipping fee, then
 * posts the new values to the server. initData builds one row per GoodsListBean from the intent
 * through addData, which stores each row's EditText in goodsPrice and appends its goods id to
 * goods_id, so the i-th field, bean and id stay aligned. Tapping the submit view runs change,
 * which validates every row, joins the prices in the same order and sends them. On a success
 * status it posts a RefreshEvent on EventBus and closes.
 */
package com.meldelix.seller.activity.userorder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.order.GoodsListBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChangeOrderPriceActivity extends BaseActivity {
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.et_price2)
    EditText et_price2;

    /**
     * Read from the "goods_list" extra. When the extra is absent or empty no rows are built.
     * change looks up the original amount of row i here, so it must stay in the same order as
     * goodsPrice.
     */
    private List<GoodsListBean> goodsListBeans;
    /**
     * Comma-joined new prices. change rebuilds it from empty on every submit.
     */
    private String goods_price = "";
    /**
     * Comma-joined goods ids, built once while the rows are added; ids 7 then 9 give "7,9". It is
     * never reset, so addData must run only once per row.
     */
    private String goods_id = "";
    /**
     * Editable price fields in row order, parallel to goodsListBeans and the ids in goods_id.
     */
    private List<EditText> goodsPrice = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_order_price;
    }

    @Override
    protected void initView() {
        setTitle("修改订单金额");
        // initData reads this list, so it must be assigned before initData runs.
        goodsListBeans = (List<GoodsListBean>) getIntent().getSerializableExtra("goods_list");
    }

    @Override
    protected void initData() {
        if (goodsListBeans != null && goodsListBeans.size() > 0) {
            for (int i = 0; i < goodsListBeans.size(); i++) {
                addData(goodsListBeans.get(i));
            }
        }
        // The same shipping extra fills the editable field, which is sent as "shipping", and the
        // read-only label.
        et_price2.setText(getIntent().getStringExtra("shipping"));
        tv_price2.setText("运费：￥" + getIntent().getStringExtra("shipping"));
    }

    private void change() {
        // The reset keeps a second submit, after a rejected row or a failed request, from
        // appending to the previous string.
        goods_price = "";
        for (int i = 0; i < goodsPrice.size(); i++) {
            // Rows are checked in order: empty, then not a number, then above the original amount.
            // The first failing row shows a toast and aborts the whole submit without a request.
            // An equal price passes, so with an original of "100.00", "100" is accepted and "120"
            // is rejected.
            if (StringUtils.isEmpty(goodsPrice.get(i).getText().toString())) {
                showToastCenter("修改价格不能为空");
                return;
            } else if (!StringUtils.isNumber(goodsPrice.get(i).getText().toString())) {
                showToastCenter("修改价格格式不正确");
                return;
            } else if (Double.parseDouble(goodsPrice.get(i).getText().toString()) > Double.parseDouble(goodsListBeans.get(i).getOrder_goods_amount())) {
                showToastCenter("修改价格必须低于原价格");
                return;
            } else {
                // The first value gets no leading comma, so rows "80" and "45.5" give "80,45.5".
                if (StringUtils.isEmpty(goods_price)) {
                    goods_price = goodsPrice.get(i).getText().toString();
                } else {
                    goods_price = goods_price + "," + goodsPrice.get(i).getText().toString();
                }
            }
        }
        LogUtils.LogMy("goods===", goods_price);
        LogUtils.LogMy("2222===", getIntent().getStringExtra("order_id") + goods_id + goods_price + "0");
        showLoadingDialog();
        // Goods ids and prices go out as two comma lists in the same row order. The shipping text
        // is sent without validation.
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Trade_Order&met=editCost&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("order_id", getIntent().getStringExtra("order_id"))
                .addParams("product_id", goods_id)
                .addParams("product_price", goods_price)
                .addParams("shipping", et_price2.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        // On a network error only the dialog is closed, with no message. The
                        // screen stays open, so the user can retry.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("修改订单金额===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            showToast("修改成功");
                            EventBus.getDefault().post(new RefreshEvent(5));
                            // The screen closes only on success. A failure status shows the
                            // server's message and keeps the edits.
                            finish();
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Inflates one row, shows the name, quantity and original amount, and pre-fills the field with
     * that amount so that an untouched row submits its original price.
     */
    private void addData(GoodsListBean goodsListBean) {
        View view = View.inflate(this, R.layout.item_change_price, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        EditText et_price = (EditText) view.findViewById(R.id.et_price);
        tv_name.setText(goodsListBean.getGoods_name());
        tv_num.setText(goodsListBean.getOrder_goods_num());
        tv_price.setText("单价：￥" + goodsListBean.getOrder_goods_amount());
        et_price.setText(goodsListBean.getOrder_goods_amount());
        // Puts the cursor after the pre-filled text.
        et_price.setSelection(et_price.length());

        if (StringUtils.isEmpty(goods_id)) {
            goods_id = goodsListBean.getGoods_id();
        } else {
            goods_id = goods_id + "," + goodsListBean.getGoods_id();
        }
        // Adding the field in the same call that appends the id keeps the field list and the id
        // list aligned.
        goodsPrice.add(et_price);

        LogUtils.LogMy("goods===", goods_id);

        ll_data.addView(view);
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                change();
                break;
        }
    }
}
