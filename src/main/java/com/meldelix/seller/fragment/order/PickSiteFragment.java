/*
 * Hosts the five pick-up order tabs as a ViewPager of PSListFragment instances, one per status,
 * with header rows that switch pages on click and headers restyled on page change. initView
 * registers with EventBus, wires the header clicks, builds the child fragments once and selects
 * the starting tab, and onDestroyView unregisters. onRefreshEvent reloads the all-orders list plus
 * the list whose status matches the event. This relies on the fragments list keeping the same
 * index order as the header and underline lists.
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
 * 自提订单
 */
@SuppressLint("ValidFragment")
public class PickSiteFragment extends BaseFragment {

    @BindView(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @BindView(R.id.tv_wait_pick)
    TextView tvWaitPick;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;

    @BindView(R.id.line_wait_payment)
    View lineWaitPayment;
    @BindView(R.id.line_wait_pick)
    View lineWaitPick;
    @BindView(R.id.line_wait_evaluate)
    View lineWaitEvaluate;
    @BindView(R.id.line_Completed)
    View lineCompleted;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_completed)
    RelativeLayout rlCompleted;
    @BindView(R.id.rl_wait_evaluate)
    RelativeLayout rlWaitEvaluate;
    @BindView(R.id.rl_wait_pick)
    RelativeLayout rlWaitPick;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;

    private FragmentAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index to open first, set through the constructor and applied at the end of initView.
     */
    private int position = 0;

    public PickSiteFragment() {
    }

    public PickSiteFragment(int position) {
        this.position = position;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_pick_site;
    }

    /**
     * Registration here is paired with the unregister in onDestroyView; EventBus rejects a second
     * register of the same subscriber, so each view creation must be matched by a destroy.
     */
    @Override
    protected void initView() {
        //初始化EventBus通知
        EventBus.getDefault().register(this);

        // Header texts and underlines in pager order; index i in both lists must match fragment i
        // and the index given to TabOnClickListener below.
        List<TextView> tabList = Arrays.asList(tvAll, tvWaitPayment, tvWaitPick, tvWaitEvaluate, tvCompleted);
        List<View> lineList = Arrays.asList(lineAll, lineWaitPayment, lineWaitPick, lineWaitEvaluate, lineCompleted);

        rlAll.setOnClickListener(new TabOnClickListener(0, mViewPager));
        rlWaitPayment.setOnClickListener(new TabOnClickListener(1, mViewPager));
        rlWaitPick.setOnClickListener(new TabOnClickListener(2, mViewPager));
        rlWaitEvaluate.setOnClickListener(new TabOnClickListener(3, mViewPager));
        rlCompleted.setOnClickListener(new TabOnClickListener(4, mViewPager));


        //实例化fragment
        if (fragments.isEmpty()) {
            fragments.add(new PSListFragment(""));// 全部
            fragments.add(new PSListFragment("wait_pay"));// 待付款wait_pay
            fragments.add(new PSListFragment("order_chain"));// 待配货order_chain
            fragments.add(new PSListFragment("received"));// 待自提received
            fragments.add(new PSListFragment("chain_finish"));// 已完成chain_finish
        }
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener(getContext(), tabList, lineList));
        // Runs after setAdapter, since a ViewPager without an adapter has no page to move to.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initProData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RefreshEvent delivery to this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据 0全部刷新  1代付款 2待配货 3待自提 4已完成
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Other type values are ignored here; RealFragment handles type 3 in the same way.
        if (event.getType() == 5) {
            // A null status becomes empty because a switch on a null String throws
            // NullPointerException.
            String orderStatue = event.getOrderStatue() == null ? "" : event.getOrderStatue();

            ((PSListFragment) fragments.get(0)).refreshEvent();

            // Index 0 has just been reloaded, and this switch adds the one matching tab; for
            // example, "received" also reloads index 3, while an empty or unknown status reloads
            // only index 0.
            switch (orderStatue) {
                case "wait_pay": //待付款
                    ((PSListFragment) fragments.get(1)).refreshEvent();
                    break;
                case "order_chain":// 待配货
                    ((PSListFragment) fragments.get(2)).refreshEvent();
                    break;
                case "received":// 待自提
                    ((PSListFragment) fragments.get(3)).refreshEvent();
                    break;
                case "chain_finish": //已完成
                    ((PSListFragment) fragments.get(4)).refreshEvent();
                    break;
                case ""://全部
                default:

                    break;


            }
        }
    }

}
