/*
 * Lets the user add a new receiving address or edit an existing one, then submits it to the
 * server. initView reads an optional address bean and a position from the launching Intent.
 * Position -1 selects add mode and any other value selects edit mode, while a bean pre-fills the
 * form. Tapping the region label opens ChooseAddressActivity, and its result supplies the
 * province, city and area ids. Text watchers and the default switch keep the save button enabled
 * only while all four fields have text. Saving posts either the add or the edit request, and their
 * shared callback notifies listeners and closes the screen on success.
 */
package com.meldelix.seller.activity.address;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddAddressReceiveActivity extends BaseActivity {
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.et_user_name)
    EditText etName;
    @BindView(R.id.tv_address_location)
    TextView tvLocation;
    @BindView(R.id.et_user_address)
    EditText etareaStr;
    @BindView(R.id.et_user_phone)
    EditText etPhone;
    @BindView(R.id.iv_defult)
    ImageView iv_defult;
    private AddressReceiveBean.AddressListBean bean;
    /**
     * Stays -1 when there is no Intent or it has no "position" extra; onViewClicked uses -1 to
     * choose the add request over the edit request.
     */
    private int editPisition;
    /**
     * Holds the default flag as a string. "0" means off, and any other value is shown and toggled
     * as on. Starts at "0", so in add mode the first tap on the switch turns the default on.
     */
    private String addressstatus = "0";
    /**
     * Province, city and area ids. They come from the bean in edit mode, are replaced whenever a
     * region is picked, and are sent with both requests.
     */
    private String pId, cId, aId;
    /**
     * Region text returned by the picker. The add request sends this instead of the label's text;
     * in edit mode it starts as the bean's detail address.
     */
    private String areaStr;
    /**
     * Server id of the edited address, sent only by the edit request.
     */
    private String addressId;
    /**
     * Request code that ties the picker launched from tvLocation to the branch in
     * onActivityResult.
     */
    private final int REQUEST_ADDRESS_LOCATION = 17;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address_receive;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = (AddressReceiveBean.AddressListBean) intent.getSerializableExtra("address_info");
            editPisition = intent.getIntExtra("position", -1);
            LogUtils.i("editposition===" + editPisition);
        }
        setTitle(editPisition == -1 ? "新增收货地址" : "编辑收货地址");
        // The bean pre-fills the form; without it the fields stay empty and the default flag keeps
        // its initial value.
        if (bean != null) {
            tvLocation.setText(bean.getUser_address_area());
            etName.setText(bean.getUser_address_contact());
            // Concatenating with an empty string turns the phone value into text for setText.
            etPhone.setText(bean.getUser_address_phone() + "");
            etareaStr.setText(bean.getUser_address_address());

            if ("0".equals(bean.getUser_address_default())) {
                iv_defult.setImageResource(R.mipmap.discount_close);
            } else {
                iv_defult.setImageResource(R.mipmap.discount_open);
            }
            addressstatus = bean.getUser_address_default();

            areaStr = bean.getUser_address_address();
            pId = bean.getUser_address_province_id();
            cId = bean.getUser_address_city_id();
            aId = bean.getUser_address_area_id();
            addressId = bean.getUser_address_id();

        }

        // The watchers are attached after the pre-fill, so the setText calls above do not run
        // checkInput; the numbers 0 to 3 mark name, phone, region and detail.
        etName.addTextChangedListener(new MyTextWatcher(0));
        etPhone.addTextChangedListener(new MyTextWatcher(1));
        tvLocation.addTextChangedListener(new MyTextWatcher(2));
        etareaStr.addTextChangedListener(new MyTextWatcher(3));
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts the edited values along with the account key and user id. Each text field is trimmed
     * and the region comes from the label's text. Concatenating with "" makes the ids and the
     * default flag Strings for addParams.
     */
    private void editAddress() {
        OkHttpUtils.post()
                .url("https://www.seller-shop.example/?ctl=App_User_Address&met=editAddressInfo&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("address_id", "" + addressId)
                .addParams("user_address_contact", etName.getText().toString().trim())
                .addParams("user_address_area", tvLocation.getText().toString().trim())
                .addParams("user_address_address", etareaStr.getText().toString().trim())
                .addParams("user_address_phone", etPhone.getText().toString().trim())
                .addParams("user_address_default", "" + addressstatus)
                .addParams("province_id", "" + pId)
                .addParams("city_id", "" + cId)
                .addParams("area_id", "" + aId)
                .build()
                .execute(new saveCallBack());
    }

    /**
     * Repeats checkInput's four-field emptiness test at save time, because the button state only
     * changes through the watchers, the picker result and the switch.
     */
    private boolean isRight() {
        return !TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                !TextUtils.isEmpty(etareaStr.getText().toString().trim()) &&
                !TextUtils.isEmpty(tvLocation.getText().toString().trim());
    }


    /**
     * Add request: like editAddress but without address_id, and the region sent is areaStr from
     * the picker rather than the label's text.
     */
    private void saveAddress() {
        OkHttpUtils.post()
                .url("https://www.seller-shop.example/?ctl=App_User_Address&met=addAddressInfo&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_address_contact", etName.getText().toString().trim())
                .addParams("user_address_area", areaStr)
                .addParams("user_address_address", etareaStr.getText().toString().trim())
                .addParams("user_address_phone", etPhone.getText().toString().trim())
                .addParams("user_address_default", "" + addressstatus)
                .addParams("province_id", "" + pId)
                .addParams("city_id", "" + cId)
                .addParams("area_id", "" + aId)
                .build()
                .execute(new saveCallBack());
    }

    /**
     * Shared by both requests; every outcome dismisses the loading dialog that onViewClicked
     * showed before sending.
     */
    private class saveCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.LogMy("e===" + e);
            dismissLoadingDialog();
            ToastUtils.showShort(AddAddressReceiveActivity.this, "保存失败");
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.LogMy("收货地址===" + response);
            dismissLoadingDialog();
            // parseStatus decides success from the JSON body; a failed status only shows a toast
            // and leaves the form open for another try.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // RefreshEvent 11 reaches any EventBus subscriber. The non-null result Intent lets
                // a caller that checks data for null reload its list.
                EventBus.getDefault().post(new RefreshEvent(11));
                setResult(RESULT_OK, new Intent());
                finish();
                ToastUtils.showShort(AddAddressReceiveActivity.this, "保存成功");
            } else {
                ToastUtils.showShort(AddAddressReceiveActivity.this, "保存失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the region picker's request code is handled; a cancelled pick or a missing Intent
        // keeps the previous ids and text.
        switch (requestCode) {
            case REQUEST_ADDRESS_LOCATION:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        pId = data.getStringExtra("address_privoince_id");
                        cId = data.getStringExtra("address_city_id");
                        aId = data.getStringExtra("address_area_id");
                        areaStr = data.getStringExtra("address_str");

                        // Setting the label also fires its watcher, and checkInput is called
                        // explicitly as well.
                        tvLocation.setText(areaStr);
                        checkInput();
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_address_location, R.id.tv_save_address, R.id.ll_defult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            点击选择省市区
            case R.id.tv_address_location:
                Intent intent = new Intent(AddAddressReceiveActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS_LOCATION);
                break;
//            保存
            case R.id.tv_save_address:
                // Emptiness is checked before the phone format, so a blank form shows the fill-in
                // message rather than the phone message.
                if (!isRight()) {
                    ToastUtils.showShort(AddAddressReceiveActivity.this, "请补全信息");
                    return;
                } else if (!CommonTools.isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort(AddAddressReceiveActivity.this, "请输入正确的手机号码");
                    return;
                }

                showLoadingDialog();
                if (editPisition == -1) {
                    saveAddress();
                } else {
                    editAddress();
                }
                break;
//            点击默认开关
            case R.id.ll_defult:
                // Any value other than "0", including an unexpected one from the bean, counts as
                // on, so that tap sets the flag to "0".
                if ("0".equals(addressstatus)) {
                    addressstatus = "1";//开
                    iv_defult.setImageResource(R.mipmap.discount_open);

                } else {
                    addressstatus = "0";//关
                    iv_defult.setImageResource(R.mipmap.discount_close);
                }
                // The switch does not change any field, so this only repeats the enabled check.
                checkInput();
                break;
        }
    }

    /**
     * Every path ends in checkInput, which rechecks all four fields, so type does not change what
     * happens.
     */
    class MyTextWatcher implements TextWatcher {
        int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Grey and disabled while any trimmed field is empty, red and enabled once all four have text.
     * For example, a name made only of spaces trims to "" and keeps the button grey.
     */
    private void checkInput() {

        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = tvLocation.getText().toString().trim();
        String area = etareaStr.getText().toString().trim();


        if ("".equals(name) || "".equals(phone) || "".equals(address) || "".equals(area)) {
            tvSaveAddress.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
            tvSaveAddress.setEnabled(false);
        } else {
            tvSaveAddress.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
            tvSaveAddress.setEnabled(true);
        }
    }
}
