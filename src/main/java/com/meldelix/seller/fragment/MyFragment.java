/*
 * Shows the seller's profile header and order-count badges, and links to the address, bank card,
 * funds, settings and profile screens. initProData posts the stored key and user id, parses the
 * reply into a MyDataBean and saves the real name, phone, nickname and avatar through SPUtils. It
 * then loads the avatar with Glide and passes the order counts to setNum. Refresh event 118
 * repeats that request; initView registers with EventBus and onDestroy unregisters.
 */
package com.meldelix.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.Constants;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.BankCardActivity;
import com.meldelix.seller.activity.MoneyInfoActivity;
import com.meldelix.seller.activity.SettingActivity;
import com.meldelix.seller.activity.UserInfoActivity;
import com.meldelix.seller.activity.address.AddressReceiveActivity;
import com.meldelix.seller.activity.address.AddressSendActivity;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.MyDataBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 我的
 */
public class MyFragment extends BaseFragment {

    /**
     * Badge views filled by setNum. Each one is hidden when its count is empty or zero.
     */
    @BindView(R.id.num_wait_payment)
    TextView numWaitPayment;
    @BindView(R.id.num_wait_send)
    TextView numWaitSend;
    @BindView(R.id.num_wait_receive)
    TextView numWaitReceive;
    @BindView(R.id.num_wait_evaluate)
    TextView numWaitEvaluate;
    @BindView(R.id.num_refund)
    TextView numRefund;

    /**
     * Header views. The avatar falls back to a bundled default image, and the name text changes
     * only when a non-empty name arrives.
     */
    @BindView(R.id.iv_user_logo)
    RoundedImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    //我的数据
    private MyDataBean myDataBean;

    /**
     * Returns the layout inflated by the base fragment; the views bound below must exist in it.
     */
    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initProData() {
        //获取个人信息
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?ctl=Buyer_User&met=getUserInfo&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged, and the header and badges keep
                        // whatever they showed before.
                        LogUtils.LogMy("e==", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("我的==", response);
                        // When the status check fails, nothing is saved or shown.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Fields missing from the response are skipped one by one.
                            myDataBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), MyDataBean.class);

                            // The real name comes from the top level when present, otherwise from
                            // the money section when that section exists. If neither exists,
                            // nothing is saved.
                            if (!StringUtils.isEmpty(myDataBean.getUser_realname())) {
                                SPUtils.put("user_realname", myDataBean.getUser_realname());
                            } else {
                                if (myDataBean.getMoney() != null) {
                                    SPUtils.put("user_realname", myDataBean.getMoney().getUser_realname());
                                }
                            }

                            // The phone is cached only when non-empty, so a missing value keeps
                            // the previously stored one.
                            if (!StringUtils.isEmpty(myDataBean.getUser_mobile())) {
                                //手机号
                                SPUtils.put("user_mobile", myDataBean.getUser_mobile());
                            }

                            // The nickname is cached and displayed only when non-empty, so an
                            // empty name leaves the previous text in place.
                            if (!StringUtils.isEmpty(myDataBean.getUser_name())) {
                                //昵称
                                SPUtils.put("user_nickname", myDataBean.getUser_name());
                                tvUserName.setText(myDataBean.getUser_name());
                            }

                            LogUtils.LogMy("logo==", myDataBean.getUser_logo());
                            //头像
                            if (myDataBean.getMoney() != null && !StringUtils.isEmpty(myDataBean.getMoney().getUser_avatar())) {
                                // Glide is not started for a destroyed host activity, because this
                                // network callback can arrive after the screen has closed.
                                if (!mContext.isDestroyed()) {
                                    Glide.with((Context) mContext)
                                            .load(myDataBean.getMoney().getUser_avatar())
                                            .into(ivUserLogo);
                                }
                                SPUtils.put("user_logo", myDataBean.getMoney().getUser_avatar());
                            } else {
                                if (myDataBean.getUser_logo() != null && !myDataBean.getUser_logo().isEmpty()) {
                                    if (!mContext.isDestroyed()) {
                                        Glide.with((Context) mContext)
                                                .load(myDataBean.getUser_logo())
                                                .into(ivUserLogo);
                                    }
                                    SPUtils.put("user_logo", myDataBean.getUser_logo());
                                } else {
                                    ivUserLogo.setImageResource(R.mipmap.defalut_head);
                                }
                            }

                            //设置个数，待付款，待发货，待收货，待评价，退款
                            if (myDataBean.getOrder_count() != null) {
                                // Arguments are positional: wait, payed, confirm, finish and
                                // returnX feed the payment, send, receive, evaluate and refund
                                // badges in that order. Swapping them would put counts under the
                                // wrong badges.
                                setNum(
                                        myDataBean.getOrder_count().getWait(), myDataBean.getOrder_count().getPayed(),
                                        myDataBean.getOrder_count().getConfirm(), myDataBean.getOrder_count().getFinish(),
                                        myDataBean.getOrder_count().getReturnX());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_address_ship, R.id.ll_address_receive, R.id.ll_bank, R.id.ll_money, R.id.ll_setting, R.id.tv_user_name,
            R.id.iv_user_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //商家发货地址
            case R.id.ll_address_ship:
                // The sender-address and funds screens open only when the shop state equals
                // Constants.storeStatus; otherwise a toast is shown. The other entries open
                // without that check.
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    Intent intent = new Intent(mContext, AddressSendActivity.class);
                    intent.putExtra("address", "0");
                    startActivity(intent);
                } else {
                    showToast("你还没有开店，暂无法操作");
                }
                break;
            //商家收货地址
            case R.id.ll_address_receive:
                // The receive-address and bank card screens are opened with a fixed extra of "0".
                Intent intent = new Intent(mContext, AddressReceiveActivity.class);
                intent.putExtra("address", "0");
                startActivity(intent);
                break;
            //银行卡
            case R.id.ll_bank:
                Intent intent2 = new Intent(mContext, BankCardActivity.class);
                intent2.putExtra("status", "0");
                startActivity(intent2);
                break;
            //账户资金
            case R.id.ll_money:
                if (Constants.storeStatus.equals(AccountUtils.getShopState())) {
                    Intent intent3 = new Intent(mContext, MoneyInfoActivity.class);
                    startActivity(intent3);
                } else {
                    showToast("你还没有开店，暂无法操作");
                }
                break;
            //设置
            case R.id.ll_setting:
                Intent intent4 = new Intent(mContext, SettingActivity.class);
                startActivity(intent4);
                break;
            //个人信息
            case R.id.iv_user_logo:
            // Tapping either the avatar or the name falls through to the same case. It opens the
            // profile screen with the logo, nickname and phone read from AccountUtils, not from
            // myDataBean.
            case R.id.tv_user_name:
                Intent intent5 = new Intent(mContext, UserInfoActivity.class);
                intent5.putExtra("logo", AccountUtils.getUserLogo());
                intent5.putExtra("name", AccountUtils.getUserNickname());
                intent5.putExtra("phone", AccountUtils.getUserMobile());
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    //设置个数，超过999显示"..."
    private void setNum(String wait, String already, String send, String receive, String tui_huo) {
        //待付款数量
        if (!StringUtils.isEmpty(wait) && !wait.equals("0")) {
            // Every badge follows the same rule: empty or "0" hides it, a value above 999 shows
            // "...", and any other value is shown as given. For example, "1500" shows "...", "12"
            // shows "12" and "0" hides the badge.
            if (Long.valueOf(wait) > 999) {
                wait = "...";
            }
            numWaitPayment.setText(wait);
            numWaitPayment.setVisibility(View.VISIBLE);
        } else {
            numWaitPayment.setVisibility(View.GONE);
        }

        //已付款数量
        if (!StringUtils.isEmpty(already) && !already.equals("0")) {
            // A count that is not a whole number makes Long.valueOf throw NumberFormatException,
            // which stops the remaining badges from being updated.
            if (Long.valueOf(already) > 999) {
                already = "...";
            }
            numWaitSend.setText(already);
            numWaitSend.setVisibility(View.VISIBLE);
        } else {
            numWaitSend.setVisibility(View.GONE);
        }

        //发货数量
        if (!StringUtils.isEmpty(send) && !send.equals("0")) {
            if (Long.valueOf(send) > 999) {
                send = "...";
            }
            numWaitReceive.setText(send);
            numWaitReceive.setVisibility(View.VISIBLE);
        } else {
            numWaitReceive.setVisibility(View.GONE);
        }

        //收货数量
        if (!StringUtils.isEmpty(receive) && !receive.equals("0")) {
            if (Long.valueOf(receive) > 999) {
                receive = "...";
            }
            numWaitEvaluate.setText(receive);
            numWaitEvaluate.setVisibility(View.VISIBLE);
        } else {
            numWaitEvaluate.setVisibility(View.GONE);
        }

        //退货数量
        if (!StringUtils.isEmpty(tui_huo) && !tui_huo.equals("0")) {
            // The refund badge is checked last, so an exception from an earlier count leaves it
            // unchanged.
            if (Long.valueOf(tui_huo) > 999) {
                tui_huo = "...";
            }
            numRefund.setText(tui_huo);
            numRefund.setVisibility(View.VISIBLE);
        } else {
            numRefund.setVisibility(View.GONE);
        }
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 118 reloads the profile and counts; other event types are ignored.
        if (event.getType() == 118) {
            initProData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so refresh events stop reaching
        // this fragment once it is destroyed.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }
}
