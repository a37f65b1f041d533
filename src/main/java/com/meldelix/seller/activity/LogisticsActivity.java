/*
 * Lets a seller pick an express company and enter a tracking number for the order whose id arrives
 * in the "id" intent extra. Tapping the company row fetches the company list, fills two parallel
 * lists and shows them in a bottom DataListDialog. Picking an entry sets the shown name and catId.
 * Confirming checks the inputs and posts them with the order id. On success the chosen id, name
 * and tracking number go back to the caller with RESULT_OK.
 */
package com.meldelix.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.LogisticsBean;
import com.meldelix.seller.dialog.DataListDialog;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InitView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Parallel lists: entry i of idList is the id for name i of stringList, and both are cleared
     * before each refill.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Empty until a company is picked in the dialog; saveDate refuses to send while it is empty.
     */
    private String catId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        setTitle("物流公司");
    }

    /**
     * Nothing loads on open; the company list is requested each time the row is tapped.
     */
    @Override
    protected void initData() {

    }

    /**
     * Each call requests the list again, rebuilds both lists and opens a new dialog.
     */
    private void getData() {
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://www.mallapp.example/?ctl=App_Seller_Trade_Order&met=getLogList&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("order_id", getIntent().getStringExtra("id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("物流公司===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            JSONArray data = null;
                            try {
                                data = new JSONArray(ParseJsonUtils.getInstance(response).parseData());
                                idList.clear();
                                stringList.clear();
                                // An empty array and a failed status both show the same "not set
                                // up" toast; a JSONException only prints its trace, and no dialog
                                // appears.
                                if (data != null && data.length() != 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.optJSONObject(i);
                                        // Each element is turned back into a string and re-parsed
                                        // by fastjson into LogisticsBean, and its id and name are
                                        // added at the same index.
                                        LogisticsBean goodsTypeBean = JSON.parseObject(jsonObject.toString(), LogisticsBean.class);
                                        idList.add(goodsTypeBean.getExpress_id());
                                        stringList.add(goodsTypeBean.getExpress_name());
                                    }
                                    DataListDialog dataListDialog = new DataListDialog(LogisticsActivity.this, idList, stringList, new DataListDialog.DialogCallBack() {
                                        @Override
                                        public void getText(String id, String text) {
                                            // The shown name and catId are updated together, so
                                            // the two checks in saveDate stay consistent.
                                            tvCompany.setText(text);
                                            catId = id;
                                        }
                                    });
                                    InitView.initBottomDialog(dataListDialog);
                                    dataListDialog.show();
                                } else {
                                    showToast("还未设置物流信息");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("还未设置物流信息");
                        }
                    }
                });
    }

    private void saveDate() {
        // A company must be picked (catId) and a name shown before the tracking number is checked.
        if (StringUtils.isEmpty(catId)|| StringUtils.isEmpty(tvCompany.getText().toString())) {
            showToast("请选择物流公司");
            return;
        }
        if (StringUtils.isEmpty(etNum.getText().toString())) {
            showToast("请填写正确的物流单号");
            return;
        }
        showLoadingDialog();
        // Sends the same order id extra as getData, together with the typed tracking number and
        // the picked company id.
        OkHttpUtils
                .post()
                .url("https://www.mallapp.example/?ctl=App_Seller_Trade_Order&met=addLogInfo&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("order_id", getIntent().getStringExtra("id"))
                .addParams("ship_code", etNum.getText().toString())
                .addParams("express_id", catId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("保存物流===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // The values returned are read when the response arrives, from catId
                            // and the two fields.
                            Intent intent=new Intent();
                            intent.putExtra("express_id",catId);
                            intent.putExtra("express_name",tvCompany.getText().toString());
                            intent.putExtra("ship_code",etNum.getText().toString());
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * The company row loads the picker and the confirm button saves.
     */
    @OnClick({R.id.ll_wuliu, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wuliu:
                getData();
                break;
            case R.id.tv_sure:
                saveDate();
                break;
        }
    }
}
