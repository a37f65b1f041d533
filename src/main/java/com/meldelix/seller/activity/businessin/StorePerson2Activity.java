/*
 * Runs the second screen of opening a personal shop, where the user enters the bank account for
 * the shop. On start it fetches the shop record again, caches its status fields in preferences,
 * and fills the bank fields with any values already saved in shop_company. The bank address is not
 * typed; it comes back from ChooseAddressActivity through onActivityResult. next() checks the
 * required fields and posts them with the fetched shop_id, and on success replaces this screen
 * with StorePerson3Activity, passing storeBean along.
 */
package com.meldelix.seller.activity.businessin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Holds the second step; the storeBean extra sent by step one is not read here, because getStore
 * fetches a fresh copy.
 */
public class StorePerson2Activity extends BaseActivity {
    /**
     * Request code that pairs the address picker launch with the onActivityResult branch that
     * reads its reply.
     */
    private final int REQUEST_ADDRESS_LOCATION =17;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_number)
    EditText bankNumber;
    @BindView(R.id.bank_name_sub)
    EditText bankNameSub;
    @BindView(R.id.bank_address)
    TextView bankAddress;
    /**
     * Set only by getStore's success callback; next() reads shop_id from it.
     */
    private StoreBean storeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_person2;
    }

    @Override
    protected void initView() {
        setTitle("个人开店");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
        // Bank fields stay empty until this request returns and finds saved values.
        getStore();
    }

    @OnClick({R.id.right_img, R.id.tv_next,R.id.bank_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent(StorePerson2Activity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.bank_address:
                Intent intent1 = new Intent(StorePerson2Activity.this, ChooseAddressActivity.class);
                // Started for a result so the chosen area text can be written into bankAddress.
                startActivityForResult(intent1, REQUEST_ADDRESS_LOCATION);
                break;
        }
    }

    private void next() {
        // Submission happens only when the fetched shop has a non-empty shop_id; otherwise the tap
        // does nothing and shows no message. The same happens if getStore has not set storeBean.
        if (storeBean != null && storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
            // Only the bank name, branch name and address are required; the account number is sent
            // as typed, even when empty.
            if (StringUtils.isEmpty(bankName.getText().toString())) {
                showToast("请输入正确的开户行名称");
                return;
            }
            if (StringUtils.isEmpty(bankNameSub.getText().toString())) {
                showToast("请输入正确的开户行支行名称");
                return;
            }
            if (StringUtils.isEmpty(bankAddress.getText().toString())) {
                showToast("请输入正确的开户行所在地");
                return;
            }
            showLoadingDialog();
            // Edits the existing shop record identified by shop_id, sending the four bank fields
            // exactly as they appear on screen.
            OkHttpUtils.post().url("https://www.mall.example/?ctl=App_Shop_Info&met=editShopCompany&typ=json")
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("shop_id", storeBean.getShop_info().getShop_id())
                    .addParams("bank_account_name", bankName.getText().toString())
                    .addParams("bank_account_number", bankNumber.getText().toString())
                    .addParams("bank_name", bankNameSub.getText().toString())
                    .addParams("bank_address", bankAddress.getText().toString())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.LogMy("e===", e.toString());
                    dismissLoadingDialog();
                    showToast("失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.LogMy("信息返回===", response);
                    dismissLoadingDialog();
                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        // Finishing first means back from step three skips this screen.
                        finish();
                        showToast("成功!");
                        Intent intent = new Intent(StorePerson2Activity.this, StorePerson3Activity.class);
                        intent.putExtra("storeBean", storeBean);
                        startActivity(intent);
                    } else {
                        showToast(ParseJsonUtils.getInstance(response).parseMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address picker's request code is handled; a cancelled or empty result leaves
        // the current address text unchanged.
        switch (requestCode) {
            case REQUEST_ADDRESS_LOCATION:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String privoinceID = data.getStringExtra("address_privoince_id");
                        String cityID = data.getStringExtra("address_city_id");
                        String areaID = data.getStringExtra("address_area_id");
                        String areaStr = data.getStringExtra("address_str");
                        // The address field holds only the readable area text, and that text is
                        // what next() checks and submits as bank_address.
                        bankAddress.setText(areaStr);
                    }
                }
                break;
        }
    }

    /**
     * Same shop-record fetch as step one, followed by prefilling the bank fields from
     * shop_company.
     */
    private void getStore() {
        OkHttpUtils.post().url("https://www.mall.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("开店===", response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // No shop_info, or an empty status, is recorded as shop_state "-1";
                            // other values are saved only when non-empty.
                            if (storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                    SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                                    SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                                    SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                                }
                            } else {
                                SPUtils.put("shop_state", "-1");
                            }
                            // Each field is filled only when the saved value is non-empty, so a
                            // response that arrives late replaces text the user has already typed
                            // with the stored value.
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getBank_account_name())) {
                                bankName.setText(storeBean.getShop_company().getBank_account_name());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getBank_account_number())) {
                                bankNumber.setText(storeBean.getShop_company().getBank_account_number());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getBank_name())) {
                                bankNameSub.setText(storeBean.getShop_company().getBank_name());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getBank_address())) {
                                bankAddress.setText(storeBean.getShop_company().getBank_address());
                            }
                        }
                    }
                });
    }
}
