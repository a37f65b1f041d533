/*
 * Shows one refund or goods-return request to the seller and lets them accept it, reject it, or
 * confirm the goods step. initView reads the request's ids and its OrderDetailBean from the
 * launching Intent, and initData then fills every view from that bean through addData. addData
 * also sets a step-by-step progress strip according to the bean's return_state. The three buttons
 * post to server actions keyed by returnId. On a successful response each handler posts
 * RefreshEvent(5) and redraws the progress strip locally, without reloading the bean. The activity
 * is registered on the default EventBus from initView until onDestroy.
 */
package com.meldelix.seller.activity.userorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.OrderDetailsAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.lv_order_detail)
    MyListView lvOrderDetail;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.img11)
    ImageView img11;
    private String orderId;
    /**
     * Sent as order_return_id by ok(), no() and sure(), so all three server actions act on the
     * request this screen was opened for.
     */
    private String returnId;
    @BindView(R.id.et)
    EditText et;
    private OrderDetailsAdapter adapterOrderDetail;
    /**
     * The only data source for addData; it comes whole from the Intent, and nothing in this class
     * fetches it again after an action.
     */
    private OrderDetailBean beanOrderDetail;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.img12)
    ImageView img12;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.img14)
    ImageView img14;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_et)
    LinearLayout ll_et;
    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;
    @BindView(R.id.rl_result)
    RelativeLayout rl_result;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.img15)
    ImageView img15;
    @BindView(R.id.img16)
    ImageView img16;
    @BindView(R.id.img17)
    ImageView img17;
    @BindView(R.id.text15)
    TextView text15;
    @BindView(R.id.text17)
    TextView text17;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_money_title)
    TextView tv_money_title;
    @BindView(R.id.tv_fee_title)
    TextView tv_fee_title;
    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;
    @BindView(R.id.iv_user_logo)
    RoundedImageView ivUserLogo;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Copied from the bean's return_type in addData. It picks the refund wording ("1") or the
     * goods-return wording ("2") and steers ok()'s success branch. Any other value, including the
     * initial empty string, matches neither branch.
     */
    private String type="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_order_details;
    }

    @Override
    protected void initView() {

        // Registration needs at least one @Subscribe method, which onRefreshEvent provides;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The three extras are read by key, so the launching screen must use exactly "order_id",
        // "return_id" and "beanOrderDetail".
        orderId = getIntent().getStringExtra("order_id");
        returnId = getIntent().getStringExtra("return_id");
        beanOrderDetail = (OrderDetailBean) getIntent().getSerializableExtra("beanOrderDetail");


    }

    @Override
    protected void initData() {
        // All of the first paint happens in addData; the empty string it receives is not read
        // there.
        addData("");
    }

    /**
     * Binds the detail adapter, copies the amounts, reason, code, status and shop message into
     * text views, and switches labels and visibility by type. It then lights the progress steps
     * for return_state. Any view not touched by a branch keeps its layout default, so the order of
     * these steps does not matter.
     */
    private void addData(String info) {

        // The adapter gets the whole bean and builds the item list from it.
        adapterOrderDetail = new OrderDetailsAdapter(this, beanOrderDetail);
        lvOrderDetail.setAdapter(adapterOrderDetail);
        // Amounts are shown as the server sent them, behind a yuan sign with no number formatting;
        // for example "12.50" shows as ￥12.50.
        tv_money.setText("￥" + beanOrderDetail.getReturn_cash());
        tv_fee.setText("￥" + beanOrderDetail.getReturn_commision_fee());
        tv_reason.setText(beanOrderDetail.getReturn_reason());
        tv_number.setText(beanOrderDetail.getReturn_code());
        tv_status.setText(beanOrderDetail.getReturn_state_text());
        tv_other.setText(beanOrderDetail.getReturn_shop_message());
        type=beanOrderDetail.getReturn_type();
        // Type "1" is refund only, so it hides the goods block (ll3, img16, rl) and uses refund
        // labels. Type "2" shows that block, puts the returned-goods count into tv_num and uses
        // goods-return labels.
        if ("1".equals(type)){
            setTitle("退款管理");
            ll3.setVisibility(View.GONE);
            img16.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            tv_money_title.setText("退款金额");
            tv_fee_title.setText("退款佣金金额");
            tv_reason_title.setText("退款原因");
            tv_number_title.setText("退款编号");
        }else if ("2".equals(type)){
            setTitle("退货管理");
            ll3.setVisibility(View.VISIBLE);
            img16.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            tv_num.setText(beanOrderDetail.getReturn_goods_return());
            tv_money_title.setText("退货金额");
            tv_fee_title.setText("退货佣金金额");
            tv_reason_title.setText("退货原因");
            tv_number_title.setText("退货编号");
        }
        // The logo is loaded only when the URL is non-empty; otherwise the layout's image stays in
        // place.
        if (!StringUtils.isEmpty(beanOrderDetail.getUser_logo())){
            Glide.with(this).load(beanOrderDetail.getUser_logo()).into(ivUserLogo);
        }
        // A non-empty state shows the buyer's account, and an empty state shows the buyer's name
        // with no progress step lit. The state string is parsed as an int, and each higher value
        // turns one more step icon, connector and label green.
        if (!StringUtils.isEmpty(beanOrderDetail.getReturn_state())){
            tvUserName.setText(beanOrderDetail.getBuyer_user_account());
            switch (Integer.parseInt(beanOrderDetail.getReturn_state())) {
                // State 1 lights only the first step and leaves the message box and accept/reject
                // row visible, so the seller can still act.
                case 1:
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    break;
                // State 2 lights two steps, swaps the input area for the result rows, and is the
                // only state that shows tv_sure.
                case 2:
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    img13.setImageResource(R.mipmap.icon_check_yes3);
                    img14.setImageResource(R.mipmap.icon_check__line_yes);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    text13.setTextColor(getResources().getColor(R.color.green));
                    ll_et.setVisibility(View.GONE);
                    ll_ok.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    rl_other.setVisibility(View.VISIBLE);
                    tv_sure.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    img13.setImageResource(R.mipmap.icon_check_yes3);
                    img14.setImageResource(R.mipmap.icon_check__line_yes);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    text13.setTextColor(getResources().getColor(R.color.green));
                    rl_result.setVisibility(View.VISIBLE);
                    rl_other.setVisibility(View.VISIBLE);
                    ll_et.setVisibility(View.GONE);
                    ll_ok.setVisibility(View.GONE);
                    break;
                // State 4 adds the third step (img15, connector img16, text15). With type "1",
                // img16 was hidden earlier, so setting its image here does not make it visible.
                case 4:
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    img13.setImageResource(R.mipmap.icon_check_yes3);
                    img14.setImageResource(R.mipmap.icon_check__line_yes);
                    img15.setImageResource(R.mipmap.icon_check_yes3);
                    img16.setImageResource(R.mipmap.icon_check__line_yes);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    text13.setTextColor(getResources().getColor(R.color.green));
                    text15.setTextColor(getResources().getColor(R.color.green));
                    rl_result.setVisibility(View.VISIBLE);
                    rl_other.setVisibility(View.VISIBLE);
                    ll_et.setVisibility(View.GONE);
                    ll_ok.setVisibility(View.GONE);
                    break;
                // State 5 lights all four step icons and labels. Values outside 1–5 match no case
                // and leave the strip at its layout default.
                case 5:
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    img13.setImageResource(R.mipmap.icon_check_yes3);
                    img14.setImageResource(R.mipmap.icon_check__line_yes);
                    img15.setImageResource(R.mipmap.icon_check_yes3);
                    img16.setImageResource(R.mipmap.icon_check__line_yes);
                    img17.setImageResource(R.mipmap.icon_check_yes3);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    text13.setTextColor(getResources().getColor(R.color.green));
                    text15.setTextColor(getResources().getColor(R.color.green));
                    text17.setTextColor(getResources().getColor(R.color.green));
                    rl_result.setVisibility(View.VISIBLE);
                    rl_other.setVisibility(View.VISIBLE);
                    ll_et.setVisibility(View.GONE);
                    ll_ok.setVisibility(View.GONE);
                    break;
            }
        }else {
            tvUserName.setText(beanOrderDetail.getBuyer_user_name());
        }

    }


    /**
     * Routes the three buttons to their handlers; tv_sure is only visible in state 2 or after a
     * type "2" acceptance.
     */
    @OnClick({R.id.tv_no, R.id.tv_ok, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                no();
                break;
            case R.id.tv_ok:
                ok();
                break;
            case R.id.tv_sure:
                sure();
                break;
        }
    }

    /**
     * Accepts the request. It needs a non-empty message, which it sends as return_msg along with
     * the account key and user id from AccountUtils. An empty box only shows a toast saying the
     * result cannot be empty.
     */
    public void ok() {

        if (StringUtils.isEmpty(et.getText().toString())){
            showToast("处理结果不能为空");
        }else {
            LogUtils.LogMy("returnId===" + returnId + et.getText().toString());
            // The dialog is dismissed in both onError and onResponse, so a failed request does not
            // leave it on screen.
            showLoadingDialog();
            OkHttpUtils.post().url("https://www.marketapp.example/?ctl=App_Seller_Trade_Order&met=agreeReturn&typ=json")
                    .addParams("order_return_id", returnId)
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("return_msg", et.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.LogMy("e===" + e);
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(String s, int i) {
                    LogUtils.LogMy("ok===", s);
                    dismissLoadingDialog();

                    // Only a successful status changes the screen; any other response just closes
                    // the dialog and leaves the form as it was.
                    if (ParseJsonUtils.getInstance(s).parseStatus()) {
                        // Type 5 is not one of the two values onRefreshEvent branches on, so this
                        // activity takes no action on its own post.
                        EventBus.getDefault().post(new RefreshEvent(5));
                        // Redraws the same strip that addData draws for state 2, so the screen
                        // matches what a reload would show.
                        img11.setImageResource(R.mipmap.icon_check_yes3);
                        img12.setImageResource(R.mipmap.icon_check__line_yes);
                        img13.setImageResource(R.mipmap.icon_check_yes3);
                        img14.setImageResource(R.mipmap.icon_check__line_yes);
                        text11.setTextColor(getResources().getColor(R.color.green));
                        text13.setTextColor(getResources().getColor(R.color.green));
                        ll_et.setVisibility(View.GONE);
                        ll_ok.setVisibility(View.GONE);
                        rl_result.setVisibility(View.VISIBLE);
                        rl_other.setVisibility(View.VISIBLE);
                        // Shows the seller's message in the same field that addData fills from
                        // return_shop_message.
                        tv_other.setText(et.getText());
                        // A refund has no goods step, so it hides tv_sure and shows "waiting for
                        // platform review". A goods return shows "seller approved" and reveals
                        // tv_sure so the seller can go on to sure().
                        if ("1".equals(type)){
                            tv_sure.setVisibility(View.GONE);
                            tv_status.setText("等待平台审核");
                        }else if ("2".equals(type)){
                            tv_sure.setVisibility(View.VISIBLE);
                            tv_status.setText("卖家审核通过");
                        }

                    }
                }
            });
        }

    }

    /**
     * Rejects the request. Validation and parameters are the same as in ok(), but it posts to the
     * closeReturn action.
     */
    public void no() {
        if (StringUtils.isEmpty(et.getText().toString())){
            showToast("处理结果不能为空");
        }else {
            showLoadingDialog();
            OkHttpUtils.post().url("https://www.marketapp.example/?ctl=App_Seller_Trade_Order&met=closeReturn&typ=json")
                    .addParams("order_return_id", returnId)
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("return_msg", et.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogUtils.LogMy("e===" + e);
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(String s, int i) {
                    LogUtils.LogMy("no===", s);
                    dismissLoadingDialog();
                    // On success it draws the same two-step strip as acceptance but sets the
                    // "merchant review not passed" status. tv_sure is not touched, so it keeps
                    // whatever visibility it had.
                    if (ParseJsonUtils.getInstance(s).parseStatus()) {
                        EventBus.getDefault().post(new RefreshEvent(5));
                        img11.setImageResource(R.mipmap.icon_check_yes3);
                        img12.setImageResource(R.mipmap.icon_check__line_yes);
                        img13.setImageResource(R.mipmap.icon_check_yes3);
                        img14.setImageResource(R.mipmap.icon_check__line_yes);
                        text11.setTextColor(getResources().getColor(R.color.green));
                        text13.setTextColor(getResources().getColor(R.color.green));
                        rl_result.setVisibility(View.VISIBLE);
                        rl_other.setVisibility(View.VISIBLE);
                        ll_et.setVisibility(View.GONE);
                        ll_ok.setVisibility(View.GONE);
                        tv_status.setText("商家审核不通过");
                        tv_other.setText(et.getText());
                    }
                }
            });
        }

    }

    /**
     * Runs the goods step of a type "2" request. No text is required and no return_msg is sent,
     * only the request id, key and user id.
     */
    public void sure() {

        showLoadingDialog();
        LogUtils.LogMy("returnId===" + returnId);
        OkHttpUtils.post().url("https://www.marketapp.example/?ctl=App_Seller_Trade_Order&met=agreeGoods&typ=json")
                .addParams("order_return_id", returnId)
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.LogMy("e===" + e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.LogMy("sure===", s);
                dismissLoadingDialog();
                // On success it lights the third step, hides tv_sure so the action cannot be sent
                // twice, and shows "waiting for platform review". This matches addData's state 4,
                // whose result rows were already made visible by state 2.
                if (ParseJsonUtils.getInstance(s).parseStatus()) {
                    EventBus.getDefault().post(new RefreshEvent(5));
                    img11.setImageResource(R.mipmap.icon_check_yes3);
                    img12.setImageResource(R.mipmap.icon_check__line_yes);
                    img13.setImageResource(R.mipmap.icon_check_yes3);
                    img14.setImageResource(R.mipmap.icon_check__line_yes);
                    img15.setImageResource(R.mipmap.icon_check_yes3);
                    img16.setImageResource(R.mipmap.icon_check__line_yes);
                    text11.setTextColor(getResources().getColor(R.color.green));
                    text13.setTextColor(getResources().getColor(R.color.green));
                    text15.setTextColor(getResources().getColor(R.color.green));
                    tv_sure.setVisibility(View.GONE);
                    tv_status.setText("等待平台审核");

                }
            }
        });
    }


    /**
     * Unregistering here stops the bus from keeping a reference to the destroyed activity and
     * delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so a body here could touch views directly. Only types 3 and 4
     * are branched on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getType() == 3) {

        } else if (refreshEvent.getType() == 4) {

        }
    }
}
