/*
 * Collects the remaining details for an individual opening a shop (name, address, grade, duration,
 * class and business categories) and submits them to the server. initData starts two requests.
 * getStore restores a previously saved application into the fields and the category list, and
 * getSellerInfo fills the grade and class pick lists. Each pick dialog writes both a visible label
 * and a matching id field. getCategory feeds the category dialog, whose choice lands in
 * chooseCategoryBeans and in the names list behind the list adapter. next checks the visible
 * fields, posts everything, then broadcasts a refresh event and moves on to the status screen.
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
import com.meldelix.seller.adapter.DataListAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.CategoryBean;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.dialog.CategoryListDialog;
import com.meldelix.seller.dialog.DataListDialog;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StorePerson3Activity extends BaseActivity {
    @BindView(R.id.store_name)
    EditText store_name;
    /**
     * Shows the region text returned by ChooseAddressActivity or restored by getStore; next sends
     * this text as shop_company_address.
     */
    @BindView(R.id.bank_address)
    TextView bankAddress;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.store_level)
    TextView store_level;
    @BindView(R.id.store_time)
    TextView store_time;
    @BindView(R.id.store_type)
    TextView store_type;
    /**
     * Lists the names of the chosen categories through dataListAdapter, which reads from the
     * choose list.
     */
    @BindView(R.id.list)
    MyListView listView;
    @BindView(R.id.tv_account)
    TextView tv_account;
    private DataListAdapter dataListAdapter;
    /**
     * Request code passed to ChooseAddressActivity; onActivityResult matches on it, and it is the
     * only code handled there.
     */
    private final int REQUEST_ADDRESS_LOCATION = 17;

    /**
     * Parallel lists for the shop grade picker: the label at index i belongs to the id at index i.
     * getSellerInfo fills them from the server's grades.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    /**
     * Parallel lists for the shop class picker, filled by getSellerInfo in the same index-matched
     * way as the grade lists.
     */
    private List<String> stringList1 = new ArrayList<>();
    private List<String> idList1 = new ArrayList<>();

    /**
     * Parallel lists for the duration picker, built locally in initData rather than fetched.
     */
    private List<String> stringList2 = new ArrayList<>();
    private List<String> idList2 = new ArrayList<>();

    /**
     * Every category returned by the latest getCategory call; it is cleared before each request
     * and handed to CategoryListDialog.
     */
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * The categories the seller has picked. next reads each one's cat id and commission from here,
     * and its emptiness is the last check before sending. choose holds the display name of each
     * entry in the same order.
     */
    private List<CategoryBean> chooseCategoryBeans = new ArrayList<>();
    private List<String> choose = new ArrayList<>();
    /**
     * Starts as the intent extra and is replaced by getStore's parsed response; next reads shop_id
     * from it.
     */
    private StoreBean storeBean;

    /**
     * An empty id means nothing is chosen yet. getSellerInfo relies on this to decide whether to
     * apply its first-entry default, so these must start empty.
     */
    private String shop_grade_id = "";
    private String shop_class_id = "";
    private String shop_time_id = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_store_person3;
    }

    @Override
    protected void initView() {
        setTitle("个人开店");
        setRightImg(R.mipmap.icon_help);
        // The adapter is built over the choose list itself. Later code clears and refills choose
        // in place, then calls notifyDataSetChanged; assigning a new list to choose would leave
        // the adapter showing the old one.
        dataListAdapter = new DataListAdapter(choose,1);
        listView.setAdapter(dataListAdapter);
    }

    @Override
    protected void initData() {
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        // getStore and getSellerInfo run at the same time, and both set the grade and class
        // fields. getSellerInfo picks the first entries only when nothing is selected yet, while
        // getStore restores the saved choices.
        getStore();
        getSellerInfo();
        // Builds ids "0" to "3", which pair by index with the four year labels added below, so "0"
        // goes with the 1-year label and "3" with the 10-year label.
        for (int i = 0; i < 4; i++) {
            idList2.add(i + "");
        }
        stringList2.add("1年");
        stringList2.add("2年");
        stringList2.add("5年");
        stringList2.add("10年");
    }


    @OnClick({R.id.bank_address, R.id.right_img, R.id.store_level, R.id.store_time, R.id.store_type, R.id.tv_next, R.id.store_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_address:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS_LOCATION);
                break;
            case R.id.right_img:
                Intent intent1 = new Intent(this, HelpActivity.class);
                startActivity(intent1);
                break;
            case R.id.store_level:
                // Offers whatever getSellerInfo has loaded; if that request has not returned, both
                // lists are still empty. The chosen label is shown, and the id is kept for
                // submission.
                DataListDialog dataListDialog = new DataListDialog(this, idList, stringList, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String name) {
                        store_level.setText(name);
                        shop_grade_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog);
                dataListDialog.show();
                break;
            case R.id.store_time:
                // The chosen id goes into shop_time_id, but next derives joinin_year from the
                // label text.
                DataListDialog dataListDialog2 = new DataListDialog(this, idList2, stringList2, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String name) {
                        store_time.setText(name);
                        shop_time_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog2);
                dataListDialog2.show();
                break;
            case R.id.store_type:
                // Same pattern as the grade picker, for shop classes; the id ends up in
                // shop_class_id.
                DataListDialog dataListDialog1 = new DataListDialog(this, idList1, stringList1, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String name) {
                        store_type.setText(name);
                        shop_class_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog1);
                dataListDialog1.show();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.store_goods:
                // Categories are fetched anew on every tap, and the dialog opens only once the
                // response arrives.
                getCategory();
                break;
            default:
                break;
        }
    }

    //卖家店铺信息
    private void getSellerInfo() {
        // The loading dialog is dismissed on both the error and the response paths, so it cannot
        // stay up after the call ends.
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=getSellledInfo&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("返回===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // This local StoreBean shadows the field, so the response here only
                            // supplies the grade and class lists and never changes the shop_id
                            // that next sends.
                            StoreBean storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            tv_account.setText(AccountUtils.getUserName());
                            // Clearing first keeps a repeated call from appending a second copy of
                            // every option.
                            idList.clear();
                            stringList.clear();
                            idList1.clear();
                            stringList1.clear();
                            for (int i = 0; i < storeBean.getShop_grade().size(); i++) {
                                idList.add(storeBean.getShop_grade().get(i).getShop_grade_id());
                                // The label appends the fee to the grade name. getStore builds
                                // restored labels in this same format, so a restored choice reads
                                // like a picked one.
                                stringList.add(storeBean.getShop_grade().get(i).getShop_grade_name() + "(收费标准：" + storeBean.getShop_grade().get(i).getShop_grade_fee() + "元)");
                            }
                            for (int i = 0; i < storeBean.getShop_class().size(); i++) {
                                idList1.add(storeBean.getShop_class().get(i).getShop_class_id());
                                // Class labels append the deposit amount to the class name, in the
                                // same way as grade labels.
                                stringList1.add(storeBean.getShop_class().get(i).getShop_class_name() + "(保证金：" + storeBean.getShop_class().get(i).getShop_class_deposit() + "元)");
                            }
                            // This expects the server to return at least one grade and one class.
                            // The first of each becomes the default selection when none is set
                            // yet, so the fields are never empty after a successful response.
                            if (StringUtils.isEmpty(shop_grade_id)) {
                                shop_grade_id = idList.get(0);
                                store_level.setText(stringList.get(0));
                            }
                            if (StringUtils.isEmpty(shop_class_id)) {
                                shop_class_id = idList1.get(0);
                                store_type.setText(stringList1.get(0));
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //获取类目
    private void getCategory() {
        showLoadingDialog();
        // Cleared before the request so that reopening the dialog does not pile up repeated
        // categories.
        categoryBeans.clear();
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=App_Goods_Cat&met=getCatListByName&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("cat_name", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("返回===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                // Reads the data field directly as a JSON array and converts each
                                // element with fastjson. If data is not an array, the
                                // JSONException is caught and printed, and no dialog opens; the
                                // loading dialog has already been dismissed.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray array = jsonObject.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i);
                                    CategoryBean categoryBean = JSON.parseObject(jsonObject1.toString(), CategoryBean.class);
                                    LogUtils.LogMy("categoryBean===", categoryBean.getCat_name_str());
                                    categoryBeans.add(categoryBean);
                                }
                                // The dialog returns the full new selection, and the callback
                                // replaces the previous one entirely rather than merging with it.
                                CategoryListDialog categoryListDialog = new CategoryListDialog(StorePerson3Activity.this, categoryBeans, new CategoryListDialog.DialogCallBack() {
                                    @Override
                                    public void getText(List<CategoryBean> categoryBeans1) {

                                        LogUtils.LogMy("Cat_name_str===", categoryBeans1.get(0).getCat_name_str());
                                        // Both lists are cleared and refilled in one loop, so
                                        // choose at index i is always the name of
                                        // chooseCategoryBeans at index i.
                                        choose.clear();
                                        chooseCategoryBeans.clear();

                                        for (int i = 0; i < categoryBeans1.size(); i++) {
                                            choose.add(categoryBeans1.get(i).getCat_name_str());
                                            chooseCategoryBeans.add(categoryBeans1.get(i));
                                        }
                                        // Refreshes the on-screen list, since choose was changed
                                        // in place.
                                        dataListAdapter.notifyDataSetChanged();
                                    }
                                });
                                InitView.initBottomDialog(categoryListDialog);
                                categoryListDialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }


    private void next() {
        // Category parameters use indexed keys. For example, two chosen categories give
        // product_class_id[0], product_class_id[1], commission_rate[0] and commission_rate[1].
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < chooseCategoryBeans.size(); i++) {
            params.put("product_class_id[" + i + "]", chooseCategoryBeans.get(i).getCat_id());
            params.put("commission_rate[" + i + "]", chooseCategoryBeans.get(i).getCat_commission());
        }

        // Checks run in on-screen order, and only the first missing item is reported. Nothing is
        // sent until every check passes. Grade, duration and class are checked by their visible
        // text, which getSellerInfo or getStore may have filled without a dialog.
        if (StringUtils.isEmpty(store_name.getText().toString())) {
            showToast("请填写店铺名称");
        } else if (StringUtils.isEmpty(bankAddress.getText().toString())) {
            showToast("请选择地址");
        } else if (StringUtils.isEmpty(et_address.getText().toString())) {
            showToast("请填写详细地址");
        } else if (StringUtils.isEmpty(store_level.getText().toString())) {
            showToast("请选择店铺等级");
        } else if (StringUtils.isEmpty(store_time.getText().toString())) {
            showToast("请选择开店时长");
        } else if (StringUtils.isEmpty(store_type.getText().toString())) {
            showToast("请选择店铺类型");
        } else if (chooseCategoryBeans.size() == 0) {
            showToast("请选择经营类目");
        } else {
            showLoadingDialog();
            // shop_id comes from storeBean, which is the intent extra until getStore succeeds and
            // replaces it. joinin_year is sent as the label's number, for example "5" for "5年".
            OkHttpUtils.post()
                    .url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=editShopBase&typ=json")
                    .params(params)
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("user_account", AccountUtils.getUserName())
                    .addParams("shop_id", storeBean == null || storeBean.getShop_info() == null ? "" : storeBean.getShop_info().getShop_id())
                    .addParams("shop_name", store_name.getText().toString())
                    .addParams("shop_company_address", bankAddress.getText().toString())
                    .addParams("company_address_detail", et_address.getText().toString())
                    .addParams("shop_grade_id", shop_grade_id)
                    .addParams("joinin_year", store_time.getText().toString().replace("年", ""))
                    .addParams("shop_class_id", shop_class_id)
                    .addParams("apply", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            showToast("失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("返回===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                // Other screens subscribed to RefreshEvent are told to reload
                                // before this one closes. Calling finish before starting
                                // StoreStatusActivity keeps this form out of the back stack.
                                EventBus.getDefault().post(new RefreshEvent(110));
                                finish();
                                showToast("成功!");
                                Intent intent = new Intent(StorePerson3Activity.this, StoreStatusActivity.class);
                                startActivity(intent);
                            } else {
                                // On a failed status, the server's message is shown and the form
                                // stays open so it can be sent again.
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }

    //重新填写
    private void getStore() {
        // Runs in the background without a loading dialog, and errors are only logged, so a
        // failure simply leaves the form empty.
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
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
                            // Replaces the field, so a later next sends the shop id from this
                            // response instead of the one from the intent extra.
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);

                            // When the shop info carries a status, the status, business value and
                            // id are cached in SPUtils, each only if non-empty. Otherwise
                            // shop_state is stored as "-1".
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
                            }else{
                                SPUtils.put("shop_state", "-1");
                            }

                            // Each field is filled only when the server value is non-empty, so
                            // missing values leave the field as it was.
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getShop_name())) {
                                store_name.setText(storeBean.getShop_company().getShop_name());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getShop_company_address())) {
                                bankAddress.setText(storeBean.getShop_company().getShop_company_address());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getCompany_address_detail())) {
                                et_address.setText(storeBean.getShop_company().getCompany_address_detail());
                            }
                            // A joinin_year of "0" counts as unset. A value such as "2" is shown
                            // as the 2-year label, which next strips back to "2".
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getJoinin_year())&& !"0".equals(storeBean.getShop_company().getJoinin_year())) {
                                store_time.setText(storeBean.getShop_company().getJoinin_year() + "年");
                            }
                            // Rebuilds the label in getSellerInfo's format and sets the id. The id
                            // is then non-empty, so getSellerInfo will not overwrite it with its
                            // first-entry default.
                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getShop_grade_row() != null) {
                                store_level.setText(storeBean.getShop_company().getShop_grade_row().getShop_grade_name() + "(收费标准：" + storeBean.getShop_company().getShop_grade_row().getShop_grade_fee() + "元)");
                                shop_grade_id = storeBean.getShop_company().getShop_grade_row().getShop_grade_id();
                            }
                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getShop_class_row() != null) {
                                store_type.setText(storeBean.getShop_company().getShop_class_row().getShop_class_name() + "(保证金：" + storeBean.getShop_company().getShop_class_row().getShop_class_deposit() + "元)");
                                shop_class_id = storeBean.getShop_company().getShop_class_row().getShop_class_id();
                            }

                            // The server's bound categories are added to the selection, and choose
                            // is rebuilt from the whole selection so that names and beans stay
                            // index-aligned.
                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getClassbind_row() != null) {
                                List<CategoryBean> categoryBeans = new ArrayList<>();
                                categoryBeans = storeBean.getShop_company().getClassbind_row();
                                chooseCategoryBeans.addAll(categoryBeans);
                                choose.clear();
                                for (int i = 0; i < chooseCategoryBeans.size(); i++) {
                                    choose.add(chooseCategoryBeans.get(i).getCat_name_str());
                                }
                                dataListAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows the chosen region text in bankAddress. A cancelled result or null data leaves the
        // previous text unchanged.
        switch (requestCode) {
            case REQUEST_ADDRESS_LOCATION:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String bankPrivoinceId = data.getStringExtra("address_privoince_id");
                        String bankCityId = data.getStringExtra("address_city_id");
                        String bankAreaId = data.getStringExtra("address_area_id");
                        String areaStr = data.getStringExtra("address_str");
                        bankAddress.setText(areaStr);
                    }
                }
                break;
            default:
                break;
        }
    }
}
