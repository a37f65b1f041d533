/*
 * Shows one shop's introduction. `initView` shows the loading state and reads the shop id from the
 * launching Intent. `initData` then posts that id, with the account key and user id, to the
 * store-intro endpoint. On a status of "200", the data.store_info object is mapped to
 * `ShopIntroduceBean` with fastjson, the status view is hidden, and each field is written into its
 * bound view. A network error, any other status, a `JSONException` or a null bean shows the error
 * state instead. `initData` reads `shopId`, so it depends on `initView` having stored it first.
 */
package com.meldelix.seller.activity.store;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.order.ShopIntroduceBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreIntroduceActivity extends BaseStatueActivity {

    @BindView(R.id.iv_shop_introduce_logo)
    ImageView shopLogo;
    @BindView(R.id.tv_shop_type)
    TextView shopType;
    @BindView(R.id.iv_shop_introduce_type)
    TextView shopTypeBottom;
    @BindView(R.id.iv_shop_introduce_collect_num)
    TextView shopCollectNum;
    @BindView(R.id.iv_shop_introduce_name)
    TextView shopName;
    @BindView(R.id.iv_shop_introduce_address)
    TextView shopAddress;
    @BindView(R.id.iv_shop_introduce_time)
    TextView shopTime;
    @BindView(R.id.iv_shop_introduce_phone_num)
    TextView shopPhone;
    @BindView(R.id.iv_shop_introduce_works_time)
    TextView shopWorksTime;
    @BindView(R.id.iv_shop_qq)
    TextView iv_shop_qq;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    private ShopIntroduceBean shopIntroduceBean;
    /**
     * Starts as "", but it is overwritten by whatever the Intent carries once `initView` runs.
     */
    private String shopId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_introduce;
    }


    @Override
    protected com.meldelix.seller.views.StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("店铺介绍");
        showLoading();
        // `getStringExtra` returns null when the Intent has no "shop_id" extra, so null then
        // replaces the "" default and is sent as the parameter.
        shopId = getIntent().getStringExtra("shop_id");
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url("https://www.shop-app.example/index.php?ctl=Shop&met=getStoreIntro&typ=json")
                .addParams("k", AccountUtils.getKey()).addParams("u", AccountUtils.getUserId())
                .addParams("shop_id", shopId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // `optString` turns a numeric 200 into "200" as well, so either JSON form
                    // passes. A missing status gives "" and leads to the error state.
                    if (object.optString("status").equals("200")) {
                        // The shop record is nested two levels down, as data.store_info, and is
                        // re-serialised with `toString` so fastjson can map it to the bean.
                        JSONObject store_info = object.optJSONObject("data").optJSONObject("store_info");
                        shopIntroduceBean = JSON.parseObject(store_info.toString(), ShopIntroduceBean.class);
                        if (shopIntroduceBean != null) {
                            hideStatueView();
                            // The logo is loaded only for a non-empty URL, and not once the screen
                            // is gone. Otherwise the ImageView keeps whatever the layout gives it.
                            if (!TextUtils.isEmpty(shopIntroduceBean.getShop_logo()) && !isDestroyed())
                                Glide.with(StoreIntroduceActivity.this)
                                        .load(shopIntroduceBean.getShop_logo())
                                        .into(shopLogo);
                            shopName.setText(shopIntroduceBean.getShop_name());
                            shopAddress.setText(shopIntroduceBean.getShop_company_address());
                            shopTime.setText(shopIntroduceBean.getShop_create_time());
                            // A null phone leaves the view as the layout set it. An empty string
                            // shows the placeholder text, and any other value is shown as given.
                            if (shopIntroduceBean.getShop_tel() != null)
                                shopPhone.setText((shopIntroduceBean.getShop_tel()).equals("") ? "暂无" : shopIntroduceBean.getShop_tel());
                            shopWorksTime.setText(shopIntroduceBean.getShop_workingtime());
                            // The count is concatenated before a fixed suffix, so a count of 12 is
                            // shown as "12 粉丝".
                            shopCollectNum.setText(shopIntroduceBean.getShop_collect() + " 粉丝");
                            iv_shop_qq.setText(shopIntroduceBean.getShop_qq());
                            shopType.setText(shopIntroduceBean.getShop_name());
                            shopTypeBottom.setText(shopIntroduceBean.getShop_grade());
                        } else {
                            showError();
                        }
                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    // Only `JSONException` reaches this handler. It prints the trace and then
                    // falls back to the same error state as a bad status.
                    e.printStackTrace();
                    showError();
                }
            }
        });
    }
}
