/*
 * Shows one of three order lists (real, virtual, pick-site) in a single container. initView reads
 * "order_type" and "position" from the intent, then addFragment adds all three fragments and
 * setSelect shows only the chosen one and sets the title. Tapping the title opens a dropdown popup
 * whose items call setSelect to switch the visible list.
 */
package com.meldelix.seller.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.fragment.order.PickSiteFragment;
import com.meldelix.seller.fragment.order.RealFragment;
import com.meldelix.seller.fragment.order.VirtualFragment;
import com.meldelix.seller.views.BackgroundDarkPopupWindow;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    private RealFragment realFragment;
    private VirtualFragment virtualFragment;
    private PickSiteFragment pickSiteFragment;
    private String type;
    private int position;
    /**
     * Starting positions for each fragment's constructor. Only the one matching the intent's order
     * type receives the "position" extra; the others stay 0.
     */
    private int rPosition = 0;
    private int vPosition = 0;
    private int pPisition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        hideTitle();
        type = getIntent().getStringExtra("order_type");
        position = getIntent().getIntExtra("position", 0);
        int fType = 0;
        // A null or "real" type selects index 0 and "virtual" selects 1. Any other string,
        // including an unknown one, selects the pick-site list at 2. For example, "virtual" with
        // position 2 creates VirtualFragment(2).
        if (type == null || type.equals("real")) {
            fType = 0;
            rPosition = position;
        } else if (type.equals("virtual")) {
            fType = 1;
            vPosition = position;
        } else {
            fType = 2;
            pPisition = position;
        }
        // addFragment must run after the positions are set, because the constructors read them. It
        // must also run before setSelect, which hides and shows these instances.
        addFragment();
        setSelect(fType);

    }

    private void addFragment() {
        if (realFragment == null) {
            realFragment = new RealFragment(rPosition);
        }
        if (virtualFragment == null) {
            virtualFragment = new VirtualFragment(vPosition);
        }
        if (pickSiteFragment == null) {
            pickSiteFragment = new PickSiteFragment(pPisition);
        }
        // All three fragments are added in one transaction and stay attached afterwards. Switching
        // lists only hides and shows them, so each keeps its state.
        getSupportFragmentManager().beginTransaction().
                add(R.id.fl_container, realFragment).
                add(R.id.fl_container, pickSiteFragment).
                add(R.id.fl_container, virtualFragment).commit();
    }

    @Override
    protected void initData() {

    }

    /**
     * The parameter shadows the position field. Values other than 0 to 2 change nothing.
     */
    private void setSelect(int position) {
        switch (position) {
            case 0:
                tvTitle.setText("实物订单");
                getSupportFragmentManager().beginTransaction().hide(virtualFragment).hide(pickSiteFragment).show(realFragment).commit();
                break;
            case 1:
                tvTitle.setText("虚拟订单");
                getSupportFragmentManager().beginTransaction().hide(realFragment).hide(pickSiteFragment).show(virtualFragment).commit();
                break;
            case 2:
                tvTitle.setText("自提订单");
                getSupportFragmentManager().beginTransaction().hide(realFragment).hide(virtualFragment).show(pickSiteFragment).commit();
                break;
        }
    }

    @OnClick({R.id.iv_goods_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.tv_title:
                // The arrow points up while the popup is open; the dismiss listener sets it back
                // to down.
                ivHead.setImageResource(R.mipmap.black_up);
                showPopupWindow();
                break;
        }
    }

    /**
     * A new popup is built on every title tap. The item listeners read this field, so they dismiss
     * the popup currently showing.
     */
    private BackgroundDarkPopupWindow popupWindow;


    /**
     * 弹出订单类型选择
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_order_type, null);
        TextView tv_real = (TextView) contentView.findViewById(R.id.tv_real);
        TextView tv_virtual = (TextView) contentView.findViewById(R.id.tv_virtual);
        TextView tv_pick_site = (TextView) contentView.findViewById(R.id.tv_pick_site);
        tv_real.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
                popupWindow.dismiss();
            }
        });
        tv_virtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
                popupWindow.dismiss();
            }
        });
        tv_pick_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(2);
                popupWindow.dismiss();
            }
        });
        // Focusable with a background drawable, so a touch outside or the back key closes the
        // popup. The dim uses the semi-transparent black color set below and is placed below
        // rl_top.
        popupWindow = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setDarkStyle(-1);
        popupWindow.setDarkColor(Color.parseColor("#a0000000"));
        popupWindow.resetDarkPosition();
        popupWindow.darkBelow(rl_top);
        // The popup drops down directly under the top bar, with no offset.
        popupWindow.showAsDropDown(rl_top, 0, 0);
        // The listener is set after show and still runs on every dismiss, whether from an item
        // click or from outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivHead.setImageResource(R.mipmap.black_down);
            }
        });

    }
}
