/*
 * Bottom dialog that lists either a shop's vouchers or a product's promotion rules, as plain text
 * rows. Both constructors dim the host activity's window at once, before the dialog is shown.
 * onCreate loads the layout and uses isVoucher to build either the voucher rows or the two
 * promotion sections, then sizes the root view. dismiss restores the host window, so the window
 * attributes captured in setBackGroundToGrey are shared between construction and dismissal.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.OrderSureVoucherBean;
import com.meldelix.seller.bean.PromotionInfoBean;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDiscountDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private PromotionInfoBean bean;
    private LinearLayout ll_manjisong;
    private LinearLayout ll_jiajiagou;
    private MyListView lv_voucher;
    private MyListView lvJiaJiaGou;
    private MyListView lvManJiSong;
    private View line;
    private SweetAlertDialog dialog;
    private WindowManager.LayoutParams mLp;
    private LinearLayout linearLayout;
    private ImageView iv_close;
    private TextView tv_title;
    private RelativeLayout rel_top;
    private RelativeLayout rel_voucher;
    /**
     * Chooses which section onCreate builds; the list-based constructor always sets it to true.
     */
    private boolean isVoucher = false;
    private List<OrderSureVoucherBean> mVoucherList;

    /**
     * bean may supply both the promotion rules and, as a fallback, the voucher list used by
     * initVoucherView.
     */
    public GoodsDiscountDialog(Activity context, PromotionInfoBean bean, boolean isVoucher) {
        super(context, R.style.dialog);
        activity = context;
        this.bean = bean;
        this.isVoucher = isVoucher;
        dialog = new SweetAlertDialog(context);
        setBackGroundToGrey();
    }

    /**
     * bean stays null here, so initVoucherView shows only the list passed in.
     */
    public GoodsDiscountDialog(Activity context, List<OrderSureVoucherBean> voucherList) {
        super(context, R.style.dialog);
        activity = context;
        mVoucherList = voucherList;
        this.isVoucher = true;
        dialog = new SweetAlertDialog(context);
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_goods_discount_bottom_style);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rel_top = (RelativeLayout) findViewById(R.id.rel_top);
        iv_close.setOnClickListener(this);
        // The title reads "shop vouchers" on the voucher path and "promotion" otherwise.
        if (isVoucher) {
            tv_title.setText("店铺优惠券");
            initVoucherView();
        } else {
            tv_title.setText("促销");
            initCuXiaoView();
        }
        // Runs after setContentView and the section setup, because it resizes linearLayout, which
        // is only found once the layout is loaded.
        adapterScreen();
    }


    //代金券
    private void initVoucherView() {
        rel_voucher = (RelativeLayout) findViewById(R.id.rel_voucher);
        lv_voucher = (MyListView) findViewById(R.id.lv_voucher);
        rel_top.setBackgroundColor(activity.getResources().getColor(R.color.gray_background));
        // Uses the bean's list only when no list was passed in; an empty bean list leaves
        // mVoucherList null, so the voucher section is not shown.
        if (mVoucherList == null && bean != null) {
            if (bean.getVoucher_list() != null && bean.getVoucher_list().size() > 0)
                mVoucherList = bean.getVoucher_list();
        }
        // An empty list that was passed in still makes the section visible, with no rows.
        if (mVoucherList != null) {
            rel_voucher.setVisibility(View.VISIBLE);
            List<String> rows = new ArrayList<>();
            for (OrderSureVoucherBean voucher : mVoucherList) {
                // Each row reads "title: spend limit, get price off, expires on end date"; for
                // example limit 100 and price 10 give "…：满100减10，<end date>到期".
                rows.add(voucher.getVoucher_title() + "：满" + voucher.getVoucher_limit() + "减" + voucher.getVoucher_price()
                        + "，" + voucher.getVoucher_end_date() + "到期");
            }
            lv_voucher.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        }
    }


    //促销信息
    private void initCuXiaoView() {
        ll_manjisong = (LinearLayout) findViewById(R.id.ll_manjisong);
        ll_jiajiagou = (LinearLayout) findViewById(R.id.ll_jiajiagou);
        lvJiaJiaGou = (MyListView) findViewById(R.id.lv_jijiagou);
        lvManJiSong = (MyListView) findViewById(R.id.lv_manjisong);
        line = findViewById(R.id.line);
        // Stops the embedded lists from taking focus.
        lvJiaJiaGou.setFocusable(false);
        lvManJiSong.setFocusable(false);

        if (bean.getJia_jia_gou() != null) {
            ll_jiajiagou.setVisibility(View.VISIBLE);
            List<String> rows = new ArrayList<>();
            // A goods limit of null or "0" drops the count; price 50 with limit "2" gives
            // "…满￥50，最多可换购2件商品", and with limit "0" gives "…满￥50，可换购商品".
            for (PromotionInfoBean.JiaJiaGouBean.RuleBeanXX rule : bean.getJia_jia_gou().getRule()) {
                rows.add("购买此商品消费满￥" + rule.getRule_price() + (rule.getRule_goods_limit() != null && !rule.getRule_goods_limit().equals("0")
                        ? "，最多可换购" + rule.getRule_goods_limit() + "件商品" : "，可换购商品"));
            }
            lvJiaJiaGou.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        }

        if (bean.getMan_song() != null) {
            ll_manjisong.setVisibility(View.VISIBLE);
            List<String> rows = new ArrayList<>();
            for (PromotionInfoBean.ManSongBean.RuleBeanXXX rule : bean.getMan_song().getRule()) {
                // The discount text is parsed as a double and its part appears only when it is
                // above 0, and the gift part only when the goods name is not blank; price 200,
                // discount "20" and name "X" give "单笔订单满￥200，立减￥20，送X".
                rows.add("单笔订单满￥" + rule.getRule_price() + (Double.valueOf(rule.getRule_discount()) > 0 ? "，立减￥" + rule.getRule_discount() : "")
                        + (rule.getGoods_name() != null && !rule.getGoods_name().trim().isEmpty() ? "，送" + rule.getGoods_name() : ""));
            }
            lvManJiSong.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        }

        // Only VISIBLE is ever set above, so whether the divider shows also depends on the
        // sections' starting visibility in the layout.
        if (ll_jiajiagou.getVisibility() == View.VISIBLE && ll_manjisong.getVisibility() == View.VISIBLE) {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Full screen width and height divided by 1.8, cut down to an int; a 1920-pixel-high screen
     * gives 1066.
     */
    private void adapterScreen() {
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                CommonTools.getScreenWidth(activity),
                (int) (CommonTools.getScreenHeight(activity) / 1.8)
        ));
    }

    private class VoucherBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            dialog.dismiss();
        }

        /**
         * Closes the progress dialog first, then shows a success toast for status 200 or the
         * server's "msg" otherwise; a JSON parse failure is only printed.
         */
        @Override
        public void onResponse(String response, int id) {
            dialog.dismiss();
            JSONObject object = null;
            try {
                object = new JSONObject(response);
                int status = object.getInt("status");
                LogUtils.i("领取代金券==" + response);
                if (status == 200) {
                    ToastUtils.showShort(activity, "领取成功");
                } else {
                    String msg = object.getString("msg");
                    ToastUtils.showShort(activity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void ReceiveVoucher(String voucher_id) {
        dialog.show();

    }

    /**
     * Lowers the host window's alpha to 0.6 and sets the dim flag; it is called from the
     * constructors, so the dimming begins before show.
     */
    public void setBackGroundToGrey() {
        mLp = activity.getWindow().getAttributes();
        mLp.alpha = 0.6f; //透明度
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //背景变暗
    }

    /**
     * Puts the host window's alpha back to 1 and clears the dim flag, then drops the activity
     * reference, so nothing after this may use activity.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLp.alpha = 1f; //透明度
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = null;
    }
}
