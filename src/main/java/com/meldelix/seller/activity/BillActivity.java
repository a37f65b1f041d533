/*
 * Shows a paged bill list for the logged-in account, filtered by a type code and an optional start
 * and end date. initView connects pull-to-refresh and load-more to getBill, which posts the user
 * id and key, a row offset, the type and the dates, then either replaces or extends the shared
 * itemsBeanList that the adapter displays. The firstRow offset is shared state: refresh sets it to
 * 0, load-more adds 10, and a failed load-more takes the 10 back. Filter and date clicks in
 * onViewClicked change the type or the dates, clear the list and fetch again from offset 0, while
 * a header label shows the year and month of the first visible row.
 */
package com.meldelix.seller.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.BillListAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.BillBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 账单
 */
public class BillActivity extends BaseStatueActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.ll_choose_date)
    LinearLayout llChooseDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Backs the adapter; getBill clears it when a response for offset 0 arrives and appends every
     * later page to it.
     */
    private BillListAdapter billListAdapter;
    private List<BillBean.ItemsBean> itemsBeanList=new ArrayList<>();
    /**
     * Row offset sent as firstRow, moving in steps of 10 per load-more.
     */
    private int firstRow=0;

    /**
     * Type code sent to the server; initView overwrites it from the "type" intent extra, and the
     * filter buttons set it to "1", "3", "4" or "5".
     */
    private String type="0";
    /**
     * Toggle flags for the filter panel and the date panel, flipped together with their view
     * visibility in onViewClicked.
     */
    private boolean choose=false;
    private boolean chooseDate=false;

    /**
     * Empty means no range; the date pickers fill these without zero padding, so month 3 day 5
     * becomes year-3-5.
     */
    private String startDate ="";
    private String endDate ="";
    /**
     * Captured once in initView, so both date pickers open on that day even if the screen stays
     * open longer.
     */
    private Calendar now;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {

        type=getIntent().getStringExtra("type");

        setTitle("账单");
        // Code "4" gets the same withdrawal label that the tv3 filter button sets.
        if(type.equals("4")){
            setRightText("筛选：提现");
        }else {
            setRightText("筛选");
        }

        now = Calendar.getInstance();

        billListAdapter=new BillListAdapter(this,itemsBeanList);
        listView.setAdapter(billListAdapter);

        // Refresh restarts at offset 0; the list itself is cleared only when the response arrives,
        // in getBill.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Adds one page of 10 rows; onError subtracts it again if the request fails.
                firstRow = firstRow + 10;
                getBill(type);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 数据已清空时不更新月份
                if (view.getFirstVisiblePosition() >= itemsBeanList.size()) {
                    return;
                }
                // All three states set the same label: the first seven characters of the row's
                // record_date (year and month), with the hyphen replaced by 年 and 月 appended, so
                // record_date must be at least seven characters long.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        tvType.setText(itemsBeanList.get(view.getFirstVisiblePosition()).getRecord_date()
                                                    .substring(0,7).replace("-","年")+"月");
                        break;
                    // 正在滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        tvType.setText(itemsBeanList.get(view.getFirstVisiblePosition()).getRecord_date()
                                .substring(0,7).replace("-","年")+"月");
                        break;
                    // 当滚动时开始抛动
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        tvType.setText(itemsBeanList.get(view.getFirstVisiblePosition()).getRecord_date()
                                .substring(0,7).replace("-","年")+"月");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    protected void initData() {
        // First load runs with the type from the intent and no date range, at offset 0.
        showLoadingDialog();
        getBill(type);
    }

    /**
     * Checks the date range, then requests one page at the current firstRow; the callback decides
     * between replacing and appending by whether firstRow is 0.
     */
    private void getBill(String type){
        // Parsing with this pattern also accepts the unpadded year-M-d strings the pickers
        // produce.
        DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1=format.parse(startDate);//定义起始日期
            Date d2 =format.parse(endDate);//定义结束日期
            // Only a start date after the end date stops the request; equal or ordered dates are
            // just logged.
            if(d1.equals(d2)){
                System.out.println(startDate+"="+endDate);
            }else if(d1.before(d2)){
                System.out.println(startDate+"在"+endDate+"之前");
            }else if(d1.after(d2)){
                System.out.println(startDate+"在"+endDate+"之后");
                showToast("结束日期不能小于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // User id and key come from AccountUtils; the type sent is the parameter, which every
        // caller passes from the type field.
        OkHttpUtils.post()
                .url("https://paycenter.sellerapp.example/?ctl=Info&met=recordlist&typ=json")
                .addParams("u",AccountUtils.getUserId())
                .addParams("k",AccountUtils.getUserKey())
                .addParams("firstRow",firstRow+"")
                .addParams("type",type)
                .addParams("start_date",startDate)
                .addParams("end_date",endDate)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                // At offset 0 the refresh spinner is ended; otherwise the offset is rolled back so
                // the next load-more asks for the same page again.
                if (firstRow==0){
                    refreshLayout.finishRefresh();
                }else {
                    firstRow = firstRow - 10;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("账单===",response);

                hideStatueView();
                dismissLoadingDialog();
                // Only when the status check passes is the data section parsed into a BillBean.
                if (ParseJsonUtils.getInstance(response).parseStatus()){
                    BillBean billBean=JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(),BillBean.class);
                    List<BillBean.ItemsBean> items=billBean.getItems();
                    // A first-page response clears the old rows and re-enables load-more, which an
                    // earlier end-of-list may have turned off.
                    if (firstRow==0){
                        itemsBeanList.clear();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadmore(true);
                    }else {
                        refreshLayout.finishLoadmore();
                    }
                    // An empty page shows the empty state if nothing is loaded yet, otherwise
                    // marks the end of the list by disabling load-more.
                    if (items==null||items.size()==0){
                        if (itemsBeanList.size()==0){
                            showEmpty("暂无账单~");
                        }else {
                            refreshLayout.setEnableLoadmore(false);
                            showToast("没有更多数据了");
                        }
                    }else {
                        itemsBeanList.addAll(items);
                        billListAdapter.notifyDataSetChanged();

                        // Sets the month header right after data arrives, since the scroll
                        // listener only fires on scroll state changes.
                        tvType.setText(itemsBeanList.get(listView.getFirstVisiblePosition()).getRecord_date()
                                .substring(0,7).replace("-","年")+"月");
                    }
                }else {
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    /**
     * One handler for the filter toggle, the four type buttons, the date panel and its pickers,
     * confirm and clear.
     */
    @OnClick({R.id.right_text, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,R.id.tv_choose_date,
            R.id.tv_sure,R.id.tv_start_date,R.id.tv_end_date,R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows or hides the type filter panel on each tap.
            case R.id.right_text:
                if (choose){
                    choose=false;
                    llChoose.setVisibility(View.GONE);
                }else {
                    choose=true;
                    llChoose.setVisibility(View.VISIBLE);
                }
                break;
            // Each type button sets its code and label, empties the list and offset, fetches, then
            // closes the panel; tv1 to tv4 give codes "1", "3", "4" and "5", labelled shopping,
            // recharge, withdrawal and refund.
            case R.id.tv1:
                //消费项
                type="1";
                setRightText("筛选：购物");
                itemsBeanList.clear();
                billListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
                choose=false;
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.tv2:
                type="3";
                setRightText("筛选：充值");
                itemsBeanList.clear();
                billListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
                choose=false;
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.tv3:
                type="4";
                setRightText("筛选：提现");
                itemsBeanList.clear();
                billListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
                choose=false;
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.tv4:
                type="5";
                setRightText("筛选：退款");
                itemsBeanList.clear();
                billListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
                choose=false;
                llChoose.setVisibility(View.GONE);
                break;
            // Shows or hides the date range panel on each tap.
            case R.id.tv_choose_date:
                if (chooseDate){
                    chooseDate=false;
                    llChooseDate.setVisibility(View.GONE);
                }else {
                    chooseDate=true;
                    llChooseDate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_start_date:


                // monthOfYear is zero-based, hence the +1 in the string; the chosen date takes
                // effect only when tv_sure triggers a new fetch.
                DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int iyear, int monthOfYear, int dayOfMonth) {
                        //得到年月日
                        startDate = iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        tvStartDate.setText(startDate);
                    }
                },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                dp.show();


                break;
            case R.id.tv_end_date:

                // Same as the start picker but fills endDate and its label.
                DatePickerDialog dp2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int iyear, int monthOfYear, int dayOfMonth) {
                        //得到年月日
                        endDate = iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        tvEndDate.setText(endDate);
                    }
                },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                dp2.show();


                break;
            // Applies the current range: clears the list, resets paging, fetches and closes the
            // date panel; if getBill rejects the range, the list stays cleared and a toast is
            // shown.
            case R.id.tv_sure:
                itemsBeanList.clear();
                billListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                firstRow = 0;
                getBill(type);
                chooseDate=false;
                llChooseDate.setVisibility(View.GONE);
                break;
            // Resets both dates to empty and restores the placeholder labels without fetching; the
            // empty range is sent on the next refresh or confirm.
            case R.id.tv_clear:
                startDate ="";
                endDate="";
                tvStartDate.setText("开始日期");
                tvEndDate.setText("结束日期");
                break;
        }
    }
}
