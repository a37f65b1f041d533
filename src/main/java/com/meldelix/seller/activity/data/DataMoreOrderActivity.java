package com.meldelix.seller.activity.data;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.DataListAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.DataManagerBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 近7天每天的订单数（DataManagerActivity 的订单数明细）。
 */
public class DataMoreOrderActivity extends BaseStatueActivity {
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private List<String> dayList = new ArrayList<>();
    private DataListAdapter dataListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_more;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("订单数明细");
        dataListAdapter = new DataListAdapter(dayList);
        lvData.setAdapter(dataListAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        // 近7天：从6天前到今天
        Calendar now = Calendar.getInstance();
        String endDate = sdf.format(now.getTime());
        now.add(Calendar.DATE, -6);
        String startDate = sdf.format(now.getTime());
        OkHttpUtils
                .post()
                .url("https://www.seller-api.example/?ctl=Seller_Analysis_General&met=getOrderStatistics&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("sdate", startDate)
                .addParams("edate", endDate)
                .addParams("shop_id", AccountUtils.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("订单数明细===", response);
                        hideStatueView();
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            DataManagerBean dataManagerBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), DataManagerBean.class);
                            dayList.clear();
                            if (dataManagerBean.getDate_list() != null) {
                                for (int i = 0; i < dataManagerBean.getDate_list().size(); i++) {
                                    dayList.add(dataManagerBean.getDate_list().get(i) + "    " + dataManagerBean.getNum_list().get(i) + "单");
                                }
                            }
                            dataListAdapter.notifyDataSetChanged();
                            if (dayList.size() == 0) {
                                showEmpty("暂无数据");
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }
}
