/*
 * Dialog that lets the user pick between online payment and a second method, labelled either
 * pay-in-store or cash on delivery. The constructor turns the current method string into a type
 * code, and onCreate binds the views and ticks the matching option. Clicks toggle type, which
 * allows no selection at all; confirm passes the chosen label to DialogCallBack and dismisses. As
 * with the other dialog, the host window is dimmed on construction and restored on dismiss.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.ToastUtils;

/**
 * @Description 支付方式
 */
public class PayWayDialog extends Dialog {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.iv_pay_line)
    ImageView ivPayLine;
    @BindView(R.id.iv_pay_store)
    ImageView ivPayStore;
    @BindView(R.id.layout_rel)
    RelativeLayout layoutRel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private Activity context;
    private DialogCallBack dialogCallBack;
    /**
     * 1 means online payment, 2 means the second method, and 0 means nothing is selected, which
     * happens only when the ticked option is clicked again.
     */
    private int type = 1;
    private WindowManager.LayoutParams mLp;
    /**
     * Picks the second option's label that is both shown and returned: pay-in-store when true,
     * cash on delivery when false.
     */
    private boolean isPayStore = false;

    public PayWayDialog(Activity context, boolean isPayStore, String payWay, DialogCallBack dialogCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.dialogCallBack = dialogCallBack;
        this.isPayStore = isPayStore;
        // Only an exact "在线支付" (online payment) gives 1; any other string gives 2, and payWay must
        // not be null.
        type = payWay.equals("在线支付") ? 1 : 2;
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_choose_payway);
        ButterKnife.bind(this);
        // When true, the label from the layout is kept.
        if (!isPayStore) {
            tv_pay_way.setText("货到付款");
        }
        // Only the tick icons are set here; the confirm button keeps the layout's colour until a
        // click changes it.
        if (type == 1) {
            ivPayLine.setImageResource(R.mipmap.pay_way_check);
            ivPayStore.setImageResource(R.mipmap.pay_way_uncheck);
        } else {
            ivPayLine.setImageResource(R.mipmap.pay_way_uncheck);
            ivPayStore.setImageResource(R.mipmap.pay_way_check);
        }

        adapterScreen();
    }

    @OnClick({R.id.ll_pay_line, R.id.ll_pay_store, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_line:
                // Clicking the ticked option clears the choice and greys the confirm button;
                // otherwise it ticks this option, unticks the other and turns the button red.
                if (type == 1) {
                    type = 0;
                    ivPayLine.setImageResource(R.mipmap.pay_way_uncheck);
                    tv_sure.setBackgroundColor(context.getResources().getColor(R.color.gray_button));
                } else {
                    type = 1;
                    ivPayLine.setImageResource(R.mipmap.pay_way_check);
                    ivPayStore.setImageResource(R.mipmap.pay_way_uncheck);
                    tv_sure.setBackgroundColor(context.getResources().getColor(R.color.red_button));
                }
                break;
            case R.id.ll_pay_store:
                if (type == 2) {
                    type = 0;
                    ivPayStore.setImageResource(R.mipmap.pay_way_uncheck);
                    tv_sure.setBackgroundColor(context.getResources().getColor(R.color.gray_button));
                } else {
                    type = 2;
                    ivPayStore.setImageResource(R.mipmap.pay_way_check);
                    ivPayLine.setImageResource(R.mipmap.pay_way_uncheck);
                    tv_sure.setBackgroundColor(context.getResources().getColor(R.color.red_button));
                }
                break;
            case R.id.tv_sure:
                if (type == 0) {
                    ToastUtils.showShort(context, "请选择支付方式");
                } else {
                    // Type 1 returns "在线支付"; type 2 returns "门店付款" when isPayStore is set, else
                    // "货到付款"; the callback runs before dismiss.
                    dialogCallBack.payWay(type == 1 ? "在线支付" : isPayStore ? "门店付款" : "货到付款");
                    dismiss();
                }
                break;
        }
    }

    /**
     * On a 1080×1920 screen the root is 768 high (1920/2.5), the bottom-aligned confirm button is
     * 147 high (integer 1920/13), and the title's top margin is 36 (1080/30).
     */
    private void adapterScreen() {
        layoutRel.setLayoutParams(new FrameLayout.LayoutParams(
                CommonTools.getScreenWidth(context),
                (int) (CommonTools.getScreenHeight(context) / 2.5)
        ));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                CommonTools.getScreenWidth(context),
                CommonTools.getScreenHeight(context) / 13
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tv_sure.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                CommonTools.getScreenWidth(context),
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params2.setMargins(0,CommonTools.getScreenWidth(context)/30,0,0);
        title.setLayoutParams(params2);
    }

    /**
     * Called from the constructor, so the host window dims as soon as the dialog is created.
     */
    public void setBackGroundToGrey() {
        mLp = context.getWindow().getAttributes();
        mLp.alpha = 0.6f; //透明度
        context.getWindow().setAttributes(mLp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //背景变暗
    }

    /**
     * Restores alpha 1, clears the dim flag and drops the activity reference, so context must not
     * be used afterwards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLp.alpha = 1f; //透明度
        context.getWindow().setAttributes(mLp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context = null;
    }

    /**
     * Receives one of the three label strings chosen in onViewClicked.
     */
    public interface DialogCallBack {
        void payWay(String payWay);
    }
}
