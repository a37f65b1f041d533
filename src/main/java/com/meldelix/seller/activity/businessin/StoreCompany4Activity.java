/*
 * Runs the company store-opening form: it loads the seller's grade and class choices and any saved
 * company shop data, lets the user pick grade, class, duration, address and business categories,
 * and submits everything to the server. initData starts getSellerInfo and getStore together, and
 * both write the shared selection fields and labels. The option lists (stringList/idList pairs)
 * feed the DataListDialog pickers. chooseCategoryBeans holds the picked categories, and choose
 * mirrors their names for the list adapter. next() checks the fields in order and posts them. On
 * success it posts a RefreshEvent and opens the status screen.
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

public class StoreCompany4Activity extends BaseActivity {
    @BindView(R.id.list)
    MyListView listView;
    /**
     * Built over the choose list itself, so each change to choose shows up on screen once
     * notifyDataSetChanged is called.
     */
    private DataListAdapter dataListAdapter;
    /**
     * Request code for ChooseAddressActivity. onActivityResult matches on it to tell the address
     * result apart.
     */
    private final int REQUEST_ADDRESS_LOCATION = 17;
    /**
     * Parallel lists for the grade picker: stringList.get(n) is the label shown for idList.get(n).
     * getSellerInfo refills both together, so their sizes always match.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Parallel label and id lists for the store class picker, filled from shop_class in
     * getSellerInfo.
     */
    private List<String> stringList1 = new ArrayList<>();
    private List<String> idList1 = new ArrayList<>();
    /**
     * Duration picker lists, filled once in initData with ids "0" to "3" and the four year labels.
     */
    private List<String> stringList2 = new ArrayList<>();
    private List<String> idList2 = new ArrayList<>();
    /**
     * Every category from the last getCategory response. It is cleared before each request, so a
     * second tap does not add the same entries twice.
     */
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Categories chosen to be submitted. next() sends one product_class_id and commission_rate
     * pair for each, and refuses to submit while it is empty.
     */
    private List<CategoryBean> chooseCategoryBeans = new ArrayList<>();
    /**
     * Display names of chooseCategoryBeans, kept in the same order. It is the adapter's data.
     */
    private List<String> choose = new ArrayList<>();
    /**
     * Set only by getStore. next() reads its shop_info for shop_id.
     */
    private StoreBean storeBean;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.store_time)
    TextView store_time;
    @BindView(R.id.store_level)
    TextView store_level;
    @BindView(R.id.store_type)
    TextView store_type;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.store_name)
    EditText store_name;

    /**
     * Selected ids sent by next(). They start empty, which lets getSellerInfo tell that no saved
     * grade or class arrived from getStore.
     */
    private String shop_grade_id = "";
    private String shop_class_id = "";
    private String shop_time_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_company4;
    }

    @Override
    protected void initView() {
        setTitle("企业开店");
        setRightImg(R.mipmap.icon_help);
        // The adapter holds the choose list, so later code must change that list in place
        // (clear/add) rather than assign a new one.
        dataListAdapter = new DataListAdapter(choose, 1);
        listView.setAdapter(dataListAdapter);
    }

    @Override
    protected void initData() {
        // Both requests run concurrently, and both write shop_grade_id, shop_class_id and the
        // level/type labels; a saved grade or class from getStore() is kept over the defaults.
        getSellerInfo();
        getStore();
        // Fills the duration ids in step with the four labels below, so the picker gets matching
        // sizes.
        for (int i = 0; i < 4; i++) {
            idList2.add(i + "");
        }
        stringList2.add("1年");
        stringList2.add("2年");
        stringList2.add("5年");
        stringList2.add("10年");
    }

    @OnClick({R.id.right_img, R.id.tv_next, R.id.store_type, R.id.store_level, R.id.store_time, R.id.tv_address,R.id.store_goods})
    public void onViewClicked(View view) {
        // Each picker case opens a bottom dialog over the matching id/label lists. Its callback
        // writes the chosen label into the TextView and the id into the matching selection field.
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.store_type:
                // The lists are passed in their current state. If getSellerInfo has not answered
                // yet, the dialog gets empty lists.
                DataListDialog dataListDialog1 = new DataListDialog(this, idList1, stringList1, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String text) {
                        store_type.setText(text);
                        shop_class_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog1);
                dataListDialog1.show();
                break;
            case R.id.store_level:
                DataListDialog dataListDialog = new DataListDialog(this, idList, stringList, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String text) {
                        store_level.setText(text);
                        shop_grade_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog);
                dataListDialog.show();
                break;
            case R.id.store_time:
                // The chosen id goes into shop_time_id, but next() sends the year number parsed
                // from store_time's text.
                DataListDialog dataListDialog2 = new DataListDialog(this, idList2, stringList2, new DataListDialog.DialogCallBack() {
                    @Override
                    public void getText(String id, String text) {
                        store_time.setText(text);
                        shop_time_id = id;
                    }
                });
                InitView.initBottomDialog(dataListDialog2);
                dataListDialog2.show();
                break;
            // Opens the address chooser for a result. onActivityResult then fills tvAddress.
            case R.id.tv_address:
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent1, REQUEST_ADDRESS_LOCATION);
                break;
            case R.id.store_goods:
                // Every tap fetches the category list again before showing the picker.
                getCategory();
                break;
        }
    }

    /**
     * 获取卖家开店信息
     */
    private void getSellerInfo() {
        // The loading dialog is dismissed on both error and response. getStore runs without one.
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://www.seller.example/?ctl=App_Shop_Info&met=getSellledInfo&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.LogMy("返回===", s);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(s).parseStatus()) {
                            // A local variable that hides the storeBean field, so this response
                            // never sets the field that next() reads.
                            StoreBean storeBean = JSON.parseObject(ParseJsonUtils.getInstance(s).parseData(), StoreBean.class);
                            tv_account.setText(AccountUtils.getUserName());
                            // All four lists are cleared first, so a repeated response replaces
                            // the options instead of appending to them.
                            idList.clear();
                            stringList.clear();
                            idList1.clear();
                            stringList1.clear();

                            // Each grade label joins name and fee. For example, a grade named
                            // Basic with fee 100 gives "Basic(收费标准：100元)", and its id sits at the
                            // same index in idList.
                            for (int i1 = 0; i1 < storeBean.getShop_grade().size(); i1++) {
                                idList.add(storeBean.getShop_grade().get(i1).getShop_grade_id());
                                stringList.add(storeBean.getShop_grade().get(i1).getShop_grade_name() + "(收费标准：" + storeBean.getShop_grade().get(i1).getShop_grade_fee() + "元)");
                            }
                            for (int i1 = 0; i1 < storeBean.getShop_class().size(); i1++) {
                                idList1.add(storeBean.getShop_class().get(i1).getShop_class_id());
                                stringList1.add(storeBean.getShop_class().get(i1).getShop_class_name() + "(保证金：" + storeBean.getShop_class().get(i1).getShop_class_deposit() + "元)");
                            }
                            // Preselects the first grade and class as defaults unless a saved one
                            // is already set. Both lists must be non-empty, since get(0) on an
                            // empty list throws IndexOutOfBoundsException.
                            if (StringUtils.isEmpty(shop_grade_id)) {
                                shop_grade_id = idList.get(0);
                                store_level.setText(stringList.get(0));
                            }
                            if (StringUtils.isEmpty(shop_class_id)) {
                                shop_class_id = idList1.get(0);
                                store_type.setText(stringList1.get(0));
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(s).parseMsg());
                        }
                    }
                });
    }

    private void getCategory() {
        showLoadingDialog();
        // Cleared before the request so the dialog sees only the entries from this response.
        categoryBeans.clear();
        OkHttpUtils
                .post()
                .url("https://www.seller.example/?ctl=App_Goods_Cat&met=getCatListByName&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("cat_name", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        LogUtils.LogMy("e===", e.toString());
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.LogMy("返回===", s);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(s).parseStatus()) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Reads "data" straight as an array from the raw response. If it
                                // is missing or not an array, a JSONException is thrown and caught
                                // below, and no dialog appears.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i1= 0 ; i1 < jsonArray.length();i1++){
                                    // optJSONObject returns null for an element that is not an
                                    // object. That null would fail at toString on the next line.
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i1);
                                    CategoryBean categoryBean = JSON.parseObject(jsonObject1.toString(), CategoryBean.class);
                                    LogUtils.LogMy("categoryBean===",categoryBean.getCat_name_str());
                                    categoryBeans.add(categoryBean);
                                }
                                // The dialog gets the full category list. Its callback replaces
                                // the current choice with whatever the user picked.
                                CategoryListDialog categoryListDialog = new CategoryListDialog(StoreCompany4Activity.this, categoryBeans, new CategoryListDialog.DialogCallBack() {
                                    @Override
                                    public void getText(List<CategoryBean> categoryBean) {

                                        LogUtils.LogMy("Cat_name_str===",categoryBean.get(0).getCat_name_str());
                                        // Both lists are cleared and rebuilt together so that
                                        // choose.get(n) stays the name of
                                        // chooseCategoryBeans.get(n).
                                        choose.clear();
                                        chooseCategoryBeans.clear();
                                        for (int j = 0; j < categoryBean.size(); j++) {
                                            choose.add(categoryBean.get(j).getCat_name_str());
                                            chooseCategoryBeans.add(categoryBean.get(j));
                                        }
                                        dataListAdapter.notifyDataSetChanged();
                                    }
                                });
                                InitView.initBottomDialog(categoryListDialog);
                                categoryListDialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(s).parseMsg());
                        }
                    }
                });
    }

    private void next() {
        Map<String, String> params = new HashMap<>();
        // Builds indexed form keys from the chosen categories. For example, two categories give
        // product_class_id[0], commission_rate[0], product_class_id[1] and commission_rate[1].
        for (int i = 0; i < chooseCategoryBeans.size(); i++) {
            params.put("product_class_id[" + i + "]", chooseCategoryBeans.get(i).getCat_id());
            params.put("commission_rate[" + i + "]", chooseCategoryBeans.get(i).getCat_commission());
        }

        // Checks run top to bottom and only the first empty field is reported. Because
        // getSellerInfo and getStore fill level and type, those two checks usually pass before the
        // user touches them.
        if (StringUtils.isEmpty(store_name.getText().toString())) {
            showToast("请填写店铺名称");
        } else if (StringUtils.isEmpty(tvAddress.getText().toString())) {
            showToast("请选择地址");
        } else if (StringUtils.isEmpty(et_address.getText().toString())) {
            showToast("请填写详细地址");
        } else if (StringUtils.isEmpty(store_level.getText().toString())) {
            showToast("请选择店铺等级");
        } else if (StringUtils.isEmpty(store_time.getText().toString())) {
            showToast("请选择开店时长");
        } else if (StringUtils.isEmpty(store_type.getText().toString())) {
            showToast("请选择店铺类型");
        } else if (chooseCategoryBeans != null && chooseCategoryBeans.size() != 0) {
            showLoadingDialog();
            // joinin_year is the number of the displayed duration, e.g. "5" for "5年", not an id
            // from idList2; getStore() rebuilds the text by appending "年". shop_id is read
            // from storeBean and is empty until getStore() has supplied shop info.
            OkHttpUtils
                    .post()
                    .url("https://www.seller.example/?ctl=App_Shop_Info&met=editShopBase&typ=json")
                    .params(params)
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("user_account", AccountUtils.getUserName())
                    .addParams("shop_id", storeBean != null && storeBean.getShop_info() != null ? storeBean.getShop_info().getShop_id() : "")
                    .addParams("shop_name", store_name.getText().toString())
                    .addParams("shop_company_address", tvAddress.getText().toString())
                    .addParams("company_address_detail", et_address.getText().toString())
                    .addParams("shop_grade_id", shop_grade_id)
                    .addParams("joinin_year", store_time.getText().toString().replace("年", ""))
                    .addParams("shop_class_id", shop_class_id)
                    .addParams("apply", "2")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            dismissLoadingDialog();
                            showToast("失败");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.LogMy("返回===", s);
                            dismissLoadingDialog();
                            // On success the previous screens are told to refresh with code 110,
                            // this form closes, and StoreStatusActivity opens.
                            if (ParseJsonUtils.getInstance(s).parseStatus()) {
                                EventBus.getDefault().post(new RefreshEvent(110));
                                finish();
                                showToast("成功!");
                                Intent intent = new Intent(StoreCompany4Activity.this,StoreStatusActivity.class);
                                startActivity(intent);
                            } else {
                                showToast(ParseJsonUtils.getInstance(s).parseMsg());
                            }
                        }
                    });
        } else {
            showToast("请选择经营类目");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address request is handled. Any other request code falls through and does
        // nothing.
        switch (requestCode) {
            case REQUEST_ADDRESS_LOCATION:
                // A cancelled chooser or missing data leaves the current address text as it is.
                // Only address_str is shown and later sent as shop_company_address.
                if (resultCode == RESULT_OK && data != null) {
                    String province = data.getStringExtra("address_privoince_id");
                    String city = data.getStringExtra("address_city_id");
                    String area = data.getStringExtra("address_area_id");
                    String areaStr = data.getStringExtra("address_str");
                    tvAddress.setText(areaStr);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getStore() {
        // Sends no loading dialog and shows no toast on failure. Errors are only logged, so the
        // form stays usable with the defaults from getSellerInfo.
        OkHttpUtils.post()
                .url("https://www.seller.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.LogMy("e===" + e);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.LogMy("开店===", s);
                        if (ParseJsonUtils.getInstance(s).parseStatus()) {
                            // Stored in the field so that next() can take shop_id from shop_info.
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(s).parseData(), StoreBean.class);
                            //开店状态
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

                            // Each saved company value is copied into its field only when it is
                            // non-empty, so the user's own input or the default text stays
                            // otherwise.
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getShop_name())) {
                                store_name.setText(storeBean.getShop_company().getShop_name());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getShop_company_address())) {
                                tvAddress.setText(storeBean.getShop_company().getShop_company_address());
                            }
                            if (storeBean.getShop_company() != null && !StringUtils.isEmpty(storeBean.getShop_company().getCompany_address_detail())) {
                                et_address.setText(storeBean.getShop_company().getCompany_address_detail());
                            }
                            // A joinin_year of "0" counts as unset. For example, "5" is shown as
                            // "5年", which next() turns back into "5".
                            if (storeBean.getShop_company() != null && (!StringUtils.isEmpty(storeBean.getShop_company().getJoinin_year())) && !"0".equals(storeBean.getShop_company().getJoinin_year())) {
                                store_time.setText(storeBean.getShop_company().getJoinin_year() + "年");
                            }


                            // A saved grade row overrides the label and id. If this runs before
                            // getSellerInfo answers, shop_grade_id is no longer empty and that
                            // default is skipped.
                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getShop_grade_row() != null) {
                                store_level.setText(storeBean.getShop_company().getShop_grade_row().getShop_grade_name() + "(收费标准：" + storeBean.getShop_company().getShop_grade_row().getShop_grade_fee() + "元)");
                                shop_grade_id = storeBean.getShop_company().getShop_grade_row().getShop_grade_id();
                            }

                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getShop_class_row() != null) {
                                store_type.setText(storeBean.getShop_company().getShop_class_row().getShop_class_name() + "(保证金：" + storeBean.getShop_company().getShop_class_row().getShop_class_deposit() + "元)");
                                shop_class_id = storeBean.getShop_company().getShop_class_row().getShop_class_id();
                            }

                            // Saved category bindings are added to chooseCategoryBeans. choose is
                            // then rebuilt from the whole list so names and beans keep the same
                            // order for the adapter.
                            if (storeBean.getShop_company() != null && storeBean.getShop_company().getClassbind_row() != null) {
                                List<CategoryBean> categoryBeanList = new ArrayList<>();
                                categoryBeanList = storeBean.getShop_company().getClassbind_row();
                                chooseCategoryBeans.addAll(categoryBeanList);
                                choose.clear();
                                for (int j = 0; j < chooseCategoryBeans.size(); j++) {
                                    choose.add(chooseCategoryBeans.get(j).getCat_name_str());
                                }
                                dataListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
