/*
 * Shows the seller's asset summary and income panel. The summary comes from an AssetsBean passed
 * in the launching intent: three amounts, their total, and a pie chart, all drawn by initData.
 * Below the summary, three tabs share one panel. One tab shows the withdrawable balance from the
 * bean. The other two show unsettled and settled income cached by the settlement request in
 * getMoney. A type-30 RefreshEvent calls getAsset, which fetches a new bean and runs initData
 * again. Other buttons open the bill, settlement, recharge and cash-out screens.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.AssetsBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.piechart.CakeSurfaceView;
import com.meldelix.seller.views.piechart.CakeValue;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户
 */
public class AssetsActivity extends BaseActivity {


    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.assets_pie_chart)
    CakeSurfaceView pieChart;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the asset amounts that initData draws. It is first read from the launching intent and
     * is replaced by getAsset's response after a type-30 refresh.
     */
    private AssetsBean assetsBean;
    /**
     * Holds unsettled income exactly as the server's string. It stays empty until the settlement
     * response arrives, and optString also leaves it empty when the key is missing.
     */
    private String money1 = "";
    /**
     * Holds settled income. optDouble yields NaN when the key is missing, and the tab text would
     * then show that value.
     */
    private double money2 = 0;
    /**
     * Tells SettlementActivity which list to show. The tv2 tab sets it to "unfinished" and the tv3
     * tab to "finish"; it stays empty until one of them is tapped.
     */
    private String status = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onRefreshEvent only runs while this
        // screen exists.
        EventBus.getDefault().register(this);
        setTitle("资产管理");
        setRightText("账单");

        // Passing -1 matches neither branch in getMoney's response handler. This call therefore
        // only caches the settlement sums for later tab taps and leaves the panel unchanged.
        getMoney(-1);

        // The launching intent must carry the bean under "assetsBean", because initData reads its
        // user_resource directly.
        assetsBean = (AssetsBean) getIntent().getSerializableExtra("assetsBean");
    }

    @Override
    protected void initData() {

        // The three labels show the server strings unchanged, while the total below is recomputed
        // from their parsed values.
        tvMoney1.setText("￥" + assetsBean.getUser_resource().getUser_money());
        tvMoney2.setText("￥" + assetsBean.getUser_resource().getUser_recharge_card());
        tvMoney3.setText("￥" + assetsBean.getUser_resource().getUser_money_frozen());

        // These locals shadow the money1 and money2 fields of the same names. Each string must be
        // numeric, since Double.parseDouble throws NumberFormatException otherwise.
        Double money1 = Double.parseDouble(assetsBean.getUser_resource().getUser_money());
        Double money2 = Double.parseDouble(assetsBean.getUser_resource().getUser_recharge_card());
        Double money3 = Double.parseDouble(assetsBean.getUser_resource().getUser_money_frozen());

        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // Example: balance "12.3", card "0" and frozen "5" sum to 17.3, which the pattern formats
        // as "17.30", always with two decimals.
        String num = df.format(money1 + money2 + money3);//返回的是String类型
        tvMoney.setText("￥" + num);

        // Starts the panel on the withdrawable-balance amount, which matches the tv1 tab.
        tvMoney4.setText("￥" + assetsBean.getUser_resource().getUser_money());


        // Adds one slice per amount, using the same values and order as the three labels above,
        // each with a fixed color.
        List<CakeValue> itemBeanList = new ArrayList<>();
        itemBeanList.add(new CakeValue("账户余额", money1, "#42B7E8"));
        itemBeanList.add(new CakeValue("卡余额", money2, "#FF4272"));
        itemBeanList.add(new CakeValue("冻结资金", money3, "#FCC65E"));

        pieChart.setData(itemBeanList);
    }


    /**
     * The three tabs tv1, tv2 and tv3 work alike. A tap recolors the tab labels, moves the
     * underline, swaps the title and amount, and shows either tvSee or tvSee2. Every other id
     * opens another screen.
     */
    @OnClick({R.id.tv_recharge, R.id.right_text, R.id.tv_see, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv_see2, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The same bill screen opens with type "0" from the title-bar text and with type
                // "4" from tvSee.
                Intent intent1 = new Intent(this, BillActivity.class);
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            case R.id.tv_see:
                Intent intent = new Intent(this, BillActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            // This withdrawable tab is the only one that shows the cash-out button and tvSee, and
            // its amount comes from the asset bean rather than the settlement request.
            case R.id.tv1:
                tv1.setTextColor(getResources().getColor(R.color.red));
                tv2.setTextColor(getResources().getColor(R.color.black_content));
                tv3.setTextColor(getResources().getColor(R.color.black_content));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvCash.setVisibility(View.VISIBLE);
                tvTitle.setText("可提现金额：");
                tvMoney4.setText("￥" + assetsBean.getUser_resource().getUser_money());
                tvSee.setVisibility(View.VISIBLE);
                tvSee2.setVisibility(View.GONE);
                break;
            case R.id.tv2:
                tv1.setTextColor(getResources().getColor(R.color.black_content));
                tvCash.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvSee.setVisibility(View.GONE);
                tvSee2.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.red));
                tv3.setTextColor(getResources().getColor(R.color.black_content));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.GONE);
                tvTitle.setText("未结算收入：");
                // Shows the cached settlement string. Before getMoney's response arrives, it shows
                // just "￥" because money1 starts empty.
                tvMoney4.setText("￥" + money1);
                // Remembered so that tvSee2 opens the settlement list matching the tab chosen
                // last.
                status = "unfinished";
                break;
            case R.id.tv3:
                tv1.setTextColor(getResources().getColor(R.color.black_content));
                tvCash.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvSee.setVisibility(View.GONE);
                tvSee2.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.black_content));
                tv3.setTextColor(getResources().getColor(R.color.red));
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.VISIBLE);
                tvTitle.setText("已结算收入：");
                // Plain double concatenation is used here, so 0 prints as "￥0.0", not with the two
                // decimals the total uses.
                tvMoney4.setText("￥" + money2);
                status = "finish";
                break;
            case R.id.tv_see2:
                Intent intent2 = new Intent(this, SettlementActivity.class);
                // Carries the last chosen tab's value, "unfinished" or "finish", or the empty
                // default if neither tab was tapped.
                intent2.putExtra("status", status);
                startActivity(intent2);
                break;
            case R.id.tv_recharge:
                Intent intent3 = new Intent(this, RechargeActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_cash:
                Intent intent4 = new Intent(this, CashOutActivity.class);
                startActivity(intent4);
                break;

        }
    }


    //获取结算信息
    private void getMoney(int choose) {
        LogUtils.LogMy("u===" + AccountUtils.getUserId());

        // Posts the user id and user key. The data object in the response carries
        // not_settled_amount_sum and settled_amount_sum.
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=Seller_Order_Settlement&met=getShopSettlementData&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getUserKey())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("结算===" + response);
                        dismissLoadingDialog();
                        // On failure, the server's message is shown as a toast and the cached sums
                        // keep their previous values.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {

                            try {
                                JSONObject obj = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                money1 = obj.optString("not_settled_amount_sum");
                                money2 = obj.optDouble("settled_amount_sum");

                                // choose 0 and 1 reproduce the tv2 and tv3 tab states with the
                                // fresh values. Any other value, such as the -1 from initView,
                                // only updates the fields.
                                if (choose == 0) {
                                    tv1.setTextColor(getResources().getColor(R.color.black_content));
                                    tvCash.setVisibility(View.GONE);
                                    tvLine1.setVisibility(View.GONE);
                                    tvSee.setVisibility(View.GONE);
                                    tvSee2.setVisibility(View.VISIBLE);
                                    tv2.setTextColor(getResources().getColor(R.color.red));
                                    tv3.setTextColor(getResources().getColor(R.color.black_content));
                                    tvLine2.setVisibility(View.VISIBLE);
                                    tvLine3.setVisibility(View.GONE);
                                    tvTitle.setText("未结算收入：");
                                    tvMoney4.setText("￥" + money1);
                                } else if (choose == 1) {
                                    tv1.setTextColor(getResources().getColor(R.color.black_content));
                                    tvCash.setVisibility(View.GONE);
                                    tvLine1.setVisibility(View.GONE);
                                    tvSee.setVisibility(View.GONE);
                                    tvSee2.setVisibility(View.VISIBLE);
                                    tv2.setTextColor(getResources().getColor(R.color.black_content));
                                    tv3.setTextColor(getResources().getColor(R.color.red));
                                    tvLine2.setVisibility(View.GONE);
                                    tvLine3.setVisibility(View.VISIBLE);
                                    tvTitle.setText("已结算收入：");
                                    tvMoney4.setText("￥" + money2);
                                }

                            } catch (JSONException e) {
                                // Thrown only if the data string is not a JSON object, in which
                                // case both cached sums stay unchanged.
                                e.printStackTrace();
                            }


                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    //获取资产信息
    private void getAsset() {
        // This request shows the loading dialog, and both of its callbacks dismiss it.
        showLoadingDialog();
        // Sends AccountUtils.getKey, not the getUserKey value used by the settlement request.
        OkHttpUtils.post().url("https://paycenter.seller-shop.example/?ctl=Info&met=index&typ=json")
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
                            // Replaces the bean and runs initData again, so the labels, the total
                            // and the pie chart reflect it. initData also rewrites tvMoney4 with
                            // the balance, whichever tab is highlighted.
                            assetsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AssetsBean.class);
                            initData();
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    /**
     * Delivered on the main thread so the views can be touched safely; only event type 30 reloads
     * the assets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.getType() == 30) {
            getAsset();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
