/*
 * Shows the shop's onboarding progress as two rows of step icons and labels, and opens the help
 * screen when the help icon is tapped. The image and text fields are filled by
 * StoreStatusActivity_ViewBinding. initView dereferences them, so binding has to finish before it
 * runs or every setImageResource call throws. initView posts a RefreshEvent, then reads the shop
 * state string from AccountUtils once per branch test. It swaps icons to their completed variants
 * and turns labels green up to the stage that state reaches.
 */
package com.meldelix.seller.activity.businessin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Describle：入驻状态
 */
public class StoreStatusActivity extends BaseActivity {


    /**
     * Row one: img11, img13 and img15 receive the numbered check icons 1 to 3, img12 and img14
     * receive the line icon between them, and img_next receives the icon that links this row to
     * row two.
     */
    @BindView(R.id.img11)
    ImageView img11;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.img12)
    ImageView img12;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.img14)
    ImageView img14;
    @BindView(R.id.img15)
    ImageView img15;
    @BindView(R.id.text15)
    TextView text15;
    @BindView(R.id.img_next)
    ImageView img_next;
    /**
     * Row two mirrors row one: img21 and img23 get check icons 1 and 2, img22 and img24 get the
     * line icon, and text21 and text23 are their labels.
     */
    @BindView(R.id.img21)
    ImageView img21;
    @BindView(R.id.text21)
    TextView text21;
    @BindView(R.id.img22)
    ImageView img22;
    @BindView(R.id.img23)
    ImageView img23;
    @BindView(R.id.text23)
    TextView text23;
    @BindView(R.id.img24)
    ImageView img24;
    @BindView(R.id.img25)
    ImageView img25;
    @BindView(R.id.text25)
    TextView text25;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_status;
    }

    @Override
    protected void initView() {
        setTitle("合同签订及缴费");
        setRightImg(R.mipmap.icon_help);

        // Posted to the default EventBus on every initView, before the state checks, so
        // subscribers are notified even when no step changes.
        EventBus.getDefault().post(new RefreshEvent(110));
        // 根据店铺入驻状态点亮已完成的步骤
        if ("-1".equals(AccountUtils.getShopState()) || "0".equals(AccountUtils.getShopState())) {
        } else if ("1".equals(AccountUtils.getShopState())) {
            // States -1 and 0 hit the empty branch above and keep the layout's default icons;
            // state 1 marks the first two steps of row one, the lines after each, and greens their
            // labels.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
        } else if ("2".equals(AccountUtils.getShopState())) {
            // State 2 completes all of row one, including img15, text15 and the img_next link, and
            // also marks the first two steps of row two with green labels.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            img15.setImageResource(R.mipmap.icon_check_yes3);
            img_next.setImageResource(R.mipmap.icon_check__next_yes);
            img21.setImageResource(R.mipmap.icon_check_yes1);
            img22.setImageResource(R.mipmap.icon_check__line_yes);
            img23.setImageResource(R.mipmap.icon_check_yes2);
            img24.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
            text15.setTextColor(getResources().getColor(R.color.green));
            text21.setTextColor(getResources().getColor(R.color.green));
            text23.setTextColor(getResources().getColor(R.color.green));
        } else if ("4".equals(AccountUtils.getShopState())) {
            // State 4 draws exactly what state 1 draws.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
        } else if ("5".equals(AccountUtils.getShopState())) {
            // State 5 also draws exactly what state 1 draws.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
        } else if ("6".equals(AccountUtils.getShopState())) {
            // State 6 sets the same four icons as state 1 but leaves every label colour unchanged.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
        } else if ("7".equals(AccountUtils.getShopState())) {
            // State 7 draws exactly what state 2 draws.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            img15.setImageResource(R.mipmap.icon_check_yes3);
            img_next.setImageResource(R.mipmap.icon_check__next_yes);
            img21.setImageResource(R.mipmap.icon_check_yes1);
            img22.setImageResource(R.mipmap.icon_check__line_yes);
            img23.setImageResource(R.mipmap.icon_check_yes2);
            img24.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
            text15.setTextColor(getResources().getColor(R.color.green));
            text21.setTextColor(getResources().getColor(R.color.green));
            text23.setTextColor(getResources().getColor(R.color.green));
        } else if ("8".equals(AccountUtils.getShopState())) {
            // States 8 and 9 repeat state 1. Any other value, including "3" or a null state,
            // matches no branch, because equals is called on the literal, and the defaults stay.
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
        } else if ("9".equals(AccountUtils.getShopState())) {
            img11.setImageResource(R.mipmap.icon_check_yes1);
            img12.setImageResource(R.mipmap.icon_check__line_yes);
            img13.setImageResource(R.mipmap.icon_check_yes2);
            img14.setImageResource(R.mipmap.icon_check__line_yes);
            text11.setTextColor(getResources().getColor(R.color.green));
            text13.setTextColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * Left empty: everything this screen shows comes from the locally stored shop state read in
     * initView, with no request made here.
     */
    @Override
    protected void initData() {

    }

    /**
     * Only the help icon is wired to this handler, so the switch has a single case that opens
     * HelpActivity.
     */
    @OnClick({R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
        }
    }
}
