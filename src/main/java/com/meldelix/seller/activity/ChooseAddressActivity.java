/*
 * Walks the user down a district hierarchy one level at a time. Each load posts the current parent
 * id (empty at first) and lists its children. A tap records the id for the current level, appends
 * the name to the path, and loads that id's children. The screen finishes with a result once a
 * level comes back empty. When a non-default title is passed, it finishes as soon as the third
 * load succeeds and returns only cityId and the path. A failed load rolls the path back to
 * lastPathLength.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.address.AddressSelectAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.address.AddressBean;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.lv_location)
    ListView lvLocation;

    private List<AddressBean.ItemsBean> list = new ArrayList<>();
    private AddressSelectAdapter adapter;
    /**
     * Parent id sent with the next request; it is empty for the top level.
     */
    private String addstrId = "";
    /**
     * Counts successful loads, so it equals the level of the list on screen: taps on level 1, 2
     * and 3 store privoinceId, cityId and areaId.
     */
    private int statusId = 0;
    AddressBean bean;
    private StringBuilder builder;
    /**
     * Length of the path before the last tapped name was added.
     */
    private int lastPathLength = 0;
    String title;
    private String privoinceId = "";
    private String cityId = "";
    private String areaId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_choose;
    }


    @Override
    protected void initView() {
        // Any title other than the default "选择地区" switches on the early finish after the third
        // level loads.
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "选择地区";
        }
        setTitle(title);
        builder = new StringBuilder();

        lvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addstrId = bean.getItems().get(position).getId();
                if (statusId == 1) {
                    privoinceId = addstrId;
                }
                if (statusId == 2) {
                    cityId = addstrId;
                }
                if (statusId == 3) {
                    areaId = addstrId;
                }
                // Records the path length before appending. For example, path "A B " has length 4;
                // tapping "C" gives "A B C ", and a failed load cuts it back to "A B ".
                lastPathLength = builder.length();
                builder.append(bean.getItems().get(position).getDistrict_name() + " ");
                tvLocationTitle.setVisibility(View.VISIBLE);
                tvLocationTitle.setText(builder);

                // Requests the children of the tapped id, reusing initData as the loader.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Base_District&met=district&typ=json")
                .addParams("pid", "" + addstrId)
                .build()
                .execute(new LocationCallBack());

    }

    private void onLoadFailed() {
        // Only the path is restored; statusId and the stored ids keep their values.
        builder.setLength(lastPathLength);
        tvLocationTitle.setText(builder);
        showToast("加载失败");
    }

    /**
     * 地址回调
     */
    private class LocationCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            dismissLoadingDialog();
            onLoadFailed();
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.LogMy("地址列表===", response);
            dismissLoadingDialog();
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // Counted only on success, so a failed request leaves the level unchanged.
                statusId++;
                bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AddressBean.class);
                list.clear();
                list = bean.getItems();
                adapter = new AddressSelectAdapter(list);
                lvLocation.setAdapter(adapter);
                // After taps on levels 1 and 2, cityId is set and the third list has just loaded,
                // so this mode returns the city and the path without waiting for deeper levels.
                if (!title.equals("选择地区") && statusId == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("address_city_id", cityId);
                    intent.putExtra("address_str", tvLocationTitle.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (list.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("address_city_id", cityId);
                    intent.putExtra("address_privoince_id", privoinceId);
                    intent.putExtra("address_area_id", areaId);
                    intent.putExtra("address_str", tvLocationTitle.getText().toString());
                    LogUtils.LogMy("地址===", privoinceId + "====" + cityId + "====" + areaId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                onLoadFailed();
            }
        }
    }
}
