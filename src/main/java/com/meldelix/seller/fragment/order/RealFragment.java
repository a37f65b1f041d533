/*
 * Hosts the five physical-goods order tabs as a ViewPager of RealListFragment instances, one per
 * status, with header rows that switch pages on click and headers restyled on page change.
 * initView registers with EventBus, wires the header clicks, builds the child fragments once and
 * selects the starting tab, and onDestroyView unregisters. onRefreshEvent handles type 3 events:
 * it reloads the all-orders list and the list whose status matches. Indexes in the fragments list,
 * the header lists and the click listeners must stay in the same order.
 */
package com.meldelix.seller.fragment.order;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.views.listener.TabOnClickListener;
import com.meldelix.seller.views.listener.TabOnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实物订单
 */
@SuppressLint("ValidFragment")
public class RealFragment extends BaseFragment {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @BindView(R.id.line_wait_payment)
    TextView lineWaitPayment;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.line_wait_receive)
    View lineWaitReceive;
    @BindView(R.id.rl_wait_receive)
    RelativeLayout rlWaitReceive;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.line_wait_send)
    View lineWaitSend;
    @BindView(R.id.rl_wait_send)
    RelativeLayout rlWaitSend;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @BindView(R.id.line_wait_evaluate)
    View lineWaitEvaluate;
    @BindView(R.id.rl_wait_evaluate)
    RelativeLayout rlWaitEvaluate;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index to open first, set through the constructor and applied at the end of initView.
     */
    private int position = 0;

    public RealFragment() {
    }

    public RealFragment(int position) {
        this.position = position;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_real;
    }

    /**
     * Registration here is paired with the unregister in onDestroyView; EventBus rejects
     * registering the same subscriber twice, so each view creation must be matched by a destroy.
     */
    @Override
    protected void initView() {
        //初始化EventBus通知
        EventBus.getDefault().register(this);

        // Lists follow pager order (all, pay, send, receive, evaluate), not the order the fields
        // are declared in; index i must match fragment i and the click listener index.
        List<TextView> tabList = Arrays.asList(tvAll, tvWaitPayment, tvWaitSend, tvWaitReceive, tvWaitEvaluate);
        List<View> lineList = Arrays.asList(lineAll, lineWaitPayment, lineWaitSend, lineWaitReceive, lineWaitEvaluate);

        rlAll.setOnClickListener(new TabOnClickListener(0, mViewPager));
        rlWaitPayment.setOnClickListener(new TabOnClickListener(1, mViewPager));
        rlWaitSend.setOnClickListener(new TabOnClickListener(2, mViewPager));
        rlWaitReceive.setOnClickListener(new TabOnClickListener(3, mViewPager));
        rlWaitEvaluate.setOnClickListener(new TabOnClickListener(4, mViewPager));


        //实例化fragment
        if (fragments.isEmpty()) {
            fragments.add(new RealListFragment(""));// 全部
            fragments.add(new RealListFragment("wait_pay"));// 待付款wait_pay
            fragments.add(new RealListFragment("order_payed"));// 待发货order_payed
            fragments.add(new RealListFragment("wait_confirm_goods"));// 待收货wait_confirm_goods
            fragments.add(new RealListFragment("finish"));// 待评价finish
        }
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener(getContext(), tabList, lineList));
        // Runs after setAdapter, since a ViewPager without an adapter has no page to select.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initProData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RefreshEvent delivery once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据 0全部刷新  1代付款 2代发货 3待收货 4待评价
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 3 is handled here; PickSiteFragment handles type 5 with the same pattern.
        if (event.getType() == 3) {
            // A null status becomes empty because a switch on a null String throws
            // NullPointerException.
            String orderStatue = event.getOrderStatue() == null ? "" : event.getOrderStatue();

            ((RealListFragment) fragments.get(0)).refreshEvent();

            // Index 0 has just been reloaded, and this switch adds the one matching tab; for
            // example, "order_payed" also reloads index 2, while an empty or unknown status
            // reloads only index 0.
            switch (orderStatue) {
                case "wait_pay": //待付款
                    ((RealListFragment) fragments.get(1)).refreshEvent();
                    break;
                case "order_payed":// 待发货
                    ((RealListFragment) fragments.get(2)).refreshEvent();
                    break;
                case "wait_confirm_goods":// 待收货
                    ((RealListFragment) fragments.get(3)).refreshEvent();
                    break;
                case "finish": //待评价
                    ((RealListFragment) fragments.get(4)).refreshEvent();
                    break;
                case ""://全部
                default:

                    break;


            }
        }
    }

}
