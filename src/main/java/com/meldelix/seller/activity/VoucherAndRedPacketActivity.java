/*
 * Shows either shop vouchers or platform red packets for the order confirmation screen and reports
 * the user's pick over EventBus. initView reads the intent extras discounts_type and select_id,
 * plus either "voucher" or "red_packet". From these it builds the adapter or shows an empty
 * message, then wires row clicks. A row click and the "do not use" row both post an
 * OrderSureDiscountEvent whose type is 1 for vouchers or 2 for red packets, then finish the
 * screen.
 */
package com.meldelix.seller.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.OrderSureVoucherAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.order.OrderSureVoucherBean;
import com.meldelix.seller.bean.order.RedPacketBean;
import com.meldelix.seller.event.OrderSureDiscountEvent;
import com.meldelix.seller.views.StatueLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择店铺代金卷或平台红包
 */

public class VoucherAndRedPacketActivity extends BaseStatueActivity {

    @BindView(R.id.tv_select_no)
    TextView tvSelectNo;

    @BindView(R.id.iv_select_no)
    ImageView ivSelectNo;

    @BindView(R.id.lv_list)
    ListView lvList;

    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;

    private OrderSureVoucherAdapter mAdapter;

    private List<OrderSureVoucherBean> voucherBean;

    private List<RedPacketBean> rptList;

    /**
     * true-代金卷
     * false-红包
     */
    private boolean isVoucher;

    /**
     * The id passed in by the caller, handed to the adapter together with the list.
     */
    private String select_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_and_redpacket;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {

        // The default of true means that an intent without this extra opens in voucher mode.
        isVoucher = getIntent().getBooleanExtra("discounts_type",true);
        select_id = getIntent().getStringExtra("select_id");

        setTitle(isVoucher ? "选择店铺代金券":"选择平台红包");

        tvSelectNo.setText(isVoucher ? "不使用店铺代金券":"不使用平台红包");


        if(isVoucher){
            //代金卷
            voucherBean = (List<OrderSureVoucherBean>) getIntent().getSerializableExtra("voucher");
            if(null != voucherBean && voucherBean.size() > 0){
                mAdapter = new OrderSureVoucherAdapter(getApplicationContext(),voucherBean,select_id);
            }else{
                showEmpty("暂无可用店铺代金券");
            }
        }else{
            //红包
            rptList = (List<RedPacketBean>) getIntent().getSerializableExtra("red_packet");
            if(null != rptList && rptList.size() > 0){
                mAdapter = new OrderSureVoucherAdapter(getApplicationContext(),rptList,select_id,false);
            }else{
                showEmpty("暂无可用平台红包");
            }
        }

        // mAdapter stays null when the list is missing or empty, and the ListView then simply
        // shows no rows under the empty message.
        lvList.setAdapter(mAdapter);
        if (mAdapter!=null) {
            mAdapter.setOnChildrenClickListener(new OrderSureVoucherAdapter.OnChildrenClickListener() {
                @Override
                public void onClick(int pos) {
                    // pos is the index in the list that came in through the intent; for example,
                    // tapping the third voucher posts type 1 with index 2, so the receiver must
                    // resolve it against that same list.
                    EventBus.getDefault().post(new OrderSureDiscountEvent(isVoucher ? 1 : 2,pos));
                    finish();
                }
            });
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rel_select_no)
    public void onViewClicked() {
        // An index of -1 tells the receiver that no discount of this type is to be used.
        EventBus.getDefault().post(new OrderSureDiscountEvent(isVoucher ? 1 : 2,-1));
        finish();
    }



}
