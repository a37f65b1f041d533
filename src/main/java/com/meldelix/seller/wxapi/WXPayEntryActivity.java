/*
 * Shows the outcome of a payment on a result page. The launching code sets the static PAY_METHOD,
 * PAY_STATUS, IS_ORDER_TO_JUMP and GOODS_TYPE before starting it. initView then either hands the
 * incoming intent to the WeChat API, whose onResp callback fills in the result, or shows the
 * stored status directly. Leaving by the back icon or the back key runs closePage, which posts
 * refresh events and finishes, and onDestroy resets the statics for the next payment.
 */
package com.meldelix.seller.wxapi;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.event.RefreshEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.top_text)
    TextView topText;
    public static final String TRANSACTION_PAY="账户余额支付";
    public static final String WE_CHAT="微信支付";
    public static final String ALI_PAY="支付宝";
    public static final String STORE_PAY="门店付款";
    /**
     * Mutable static state shared with the launching screen; it outlives this activity, which is
     * why onDestroy resets it.
     */
    public static String PAY_METHOD="在线支付";
    public static String PAY_STATUS;
    public static boolean IS_ORDER_TO_JUMP=true;
    public static int GOODS_TYPE=1;
    private int PAY_CALLBACK_FLAG =1;
    private IWXAPI api;
    @BindView(R.id.pay_img)
    ImageView payImg;
    @BindView(R.id.pay_status)
    TextView payStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        setTitle("支付详情");
        // A switch on a String throws NullPointerException when the value is null, so PAY_METHOD
        // must be set before each launch, because onDestroy clears it. Any other value leaves the
        // page unfilled.
        switch (PAY_METHOD){
            case WE_CHAT:
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // Parses the intent and calls back onReq or onResp on this activity.
                api.handleIntent(getIntent(), this);
                break;
            case ALI_PAY:
            case TRANSACTION_PAY:
               // Compared with the same success text that onResp displays.
               if ("支付成功".equals(PAY_STATUS)){
                   payImg.setImageResource(R.mipmap.pay_success);
               }else {
                   payImg.setImageResource(R.mipmap.pay_fail);
               }
                payStatus.setText(PAY_STATUS);
                break;
            case STORE_PAY:
                topText.setText("提交成功");
                payStatus.setText("订单提交成功\n请尽快前往门店付款");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one, then passes it
        // to the WeChat API if initView created it.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 means success; any other code is treated as failure.
            PAY_CALLBACK_FLAG = resp.errCode;

            if(PAY_CALLBACK_FLAG == 0){
                payStatus.setText("支付成功");
                payImg.setImageResource(R.mipmap.pay_success);
            }else{
                payStatus.setText("支付失败");
                payImg.setImageResource(R.mipmap.pay_fail);
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        closePage();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
           closePage();
        }

        // Returns true for every key, so the system's default handling is skipped for all of them,
        // including the back key.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PAY_METHOD=null;
        PAY_STATUS=null;
        IS_ORDER_TO_JUMP=true;
    }

    private void closePage(){
        // The event with code 30 is always posted. The order-list event follows only when
        // IS_ORDER_TO_JUMP is set, and GOODS_TYPE chooses its code: 3 gives 5, 2 gives 4, anything
        // else gives 3.
        EventBus.getDefault().post(new RefreshEvent(30));
        if (IS_ORDER_TO_JUMP){
            if (GOODS_TYPE==3){
                EventBus.getDefault().post(new RefreshEvent(5,"wait_pay"));
            }else if (GOODS_TYPE==2){
                EventBus.getDefault().post(new RefreshEvent(4,"wait_pay"));
            }else {
                EventBus.getDefault().post(new RefreshEvent(3,"wait_pay"));
            }
        }
        finish();
    }
}
