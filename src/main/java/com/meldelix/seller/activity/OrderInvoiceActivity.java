/*
 * Shows three invoice-type fragments in a pager and lets three tab labels choose between them.
 * initView builds the fragment list in the order plain, electronic, VAT and hands it to
 * FragmentAdapter. It then selects tab 1. Tab clicks and pager page changes both go through
 * selectPager, which takes a 1-based tab number. selectPager resets all three tabs with clear,
 * highlights the chosen one and moves the pager to that number minus one without animation.
 */
package com.meldelix.seller.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.fragment.invoice.ElectronicInvoiceFragment;
import com.meldelix.seller.fragment.invoice.PlainInvoiceFragment;
import com.meldelix.seller.fragment.invoice.VatInvoiceFragment;
import com.meldelix.seller.views.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_plain_invoice)
    TextView tvPlainInvoice;
    @BindView(R.id.tv_Electronic_invoice)
    TextView tvElectronicInvoice;
    @BindView(R.id.tv_vat_invoice)
    TextView tvVatInvoice;
    @BindView(R.id.view_pager)
    NoSlideViewPager viewPager;

    private FragmentAdapter fragmentAdapter;
    /**
     * The order of this list sets the page indices 0 to 2, which selectPager maps to tab numbers 1
     * to 3. Reordering or inserting fragments breaks that mapping unless the switch cases change
     * with it.
     */
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void initView() {
        setTitle("设置发票信息");
        PlainInvoiceFragment plainInvoiceFragment = new PlainInvoiceFragment(this);
        listFragment.add(plainInvoiceFragment);
        ElectronicInvoiceFragment electronicInvoiceFragment = new ElectronicInvoiceFragment(this);
        listFragment.add(electronicInvoiceFragment);
        VatInvoiceFragment vatInvoiceFragment = new VatInvoiceFragment(this);
        listFragment.add(vatInvoiceFragment);
        FragmentManager fm = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(fm, listFragment);
        // A limit of 3 covers every other page of the three, so no fragment is destroyed when
        // switching tabs and each keeps its entered state.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based but selectPager is 1-based, so the VAT page at position 2 is
                // passed as 3. selectPager then restyles the tabs and calls setCurrentItem(2),
                // which is already the current page.
                selectPager(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights the plain-invoice tab and shows page 0 as the starting state.
        selectPager(1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Accepts 1, 2 or 3. Any other number still runs clear, leaving all tabs grey, and does not
     * move the pager, so the shown page and the tab styling fall out of step.
     */
    public void selectPager(int intPager) {
        // Resetting first guarantees that at most one tab stays highlighted after each call.
        clear();
        switch (intPager) {
            case 1:
                tvPlainInvoice.setTextColor(getResources().getColor(R.color.red_button));
                tvPlainInvoice.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
                viewPager.setCurrentItem(0, false);
                break;
            case 2:
                tvElectronicInvoice.setTextColor(getResources().getColor(R.color.red_button));
                tvElectronicInvoice.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
                viewPager.setCurrentItem(1, false);
                break;
            case 3:
                tvVatInvoice.setTextColor(getResources().getColor(R.color.red_button));
                tvVatInvoice.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Puts all three tabs back to black text on a grey hollow background, the unselected look that
     * selectPager then overrides for one tab.
     */
    public void clear() {
        tvPlainInvoice.setTextColor(getResources().getColor(R.color.black_title));
        tvPlainInvoice.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
        tvElectronicInvoice.setTextColor(getResources().getColor(R.color.black_title));
        tvElectronicInvoice.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
        tvVatInvoice.setTextColor(getResources().getColor(R.color.black_title));
        tvVatInvoice.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
    }


    /**
     * Translates the clicked view's id into selectPager's tab number: plain is 1, electronic is 2
     * and VAT is 3.
     */
    @OnClick({R.id.tv_plain_invoice, R.id.tv_Electronic_invoice, R.id.tv_vat_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plain_invoice:
                selectPager(1);
                break;
            case R.id.tv_Electronic_invoice:
                selectPager(2);
                break;
            case R.id.tv_vat_invoice:
                selectPager(3);
                break;
        }
    }
}
