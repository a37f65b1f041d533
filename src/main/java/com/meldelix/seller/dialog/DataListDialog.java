/*
 * Shows a half-screen, single-choice list of names with matching ids, either returning one pick at
 * once or walking down a category tree one level at a time. With type 0 a tap reports the id and
 * name through DialogCallBack and closes. With type 1 or 2 a tap asks the server for the tapped
 * category's children; a leaf is reported through DialogCallBack2, otherwise the lists are
 * refilled in place, type rises by one and the title changes. At type 3 a tap reports the joined
 * path directly. dismiss undoes the dimming and the EventBus registration.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.DataListAdapter;
import com.meldelix.seller.bean.GoodsTypeBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：分类
 */

public class DataListDialog extends Dialog {
    @BindView(R.id.lv_data)
    ListView listData;
    /**
     * idList, strList and virtualList run in parallel, so index i in each describes the same row;
     * getGoodsType clears and refills all three together.
     */
    private List<String> strList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Starts empty and is filled only from server data, so rows on the first level have no virtual
     * flag.
     */
    private List<String> virtualList = new ArrayList<>();
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * catName is the path of the levels already entered, joined with '>'; catId and virtual hold
     * the last tapped row.
     */
    private String catId = "", catName = "", virtual = "";
    private DataListAdapter dataListAdapter;
    private Activity activity;
    private WindowManager.LayoutParams mLp;
    private SweetAlertDialog dialog;
    /**
     * 0 means a one-step pick; 1 to 3 give the current depth in the tree, raised by getGoodsType.
     */
    private int type = 0;
    private DialogCallBack dialogCallBack;
    private DialogCallBack2 dialogCallBack2;
    private TextView tvTitle;

    public interface DialogCallBack {
        void getText(String id, String name);
    }

    public interface DialogCallBack2 {
        void getText(String id, String name, String virtual);
    }

    /**
     * One-step mode: type stays 0, so only dialogCallBack is ever called.
     */
    public DataListDialog(Activity context, List<String> idList, List<String> strList, DialogCallBack mdialogCallBack) {
        super(context, R.style.dialog);
        this.activity = context;
        // Lists are kept by reference, so refilling them in tree mode also changes the caller's
        // lists.
        this.idList = idList;
        this.strList = strList;
        this.dialogCallBack = mdialogCallBack;
        dialog = new SweetAlertDialog(activity);
        setBackGroundToGrey();
    }

    /**
     * Tree mode: type is the starting depth, and taps act only for 0 through 3.
     */
    public DataListDialog(Activity context, int type, List<String> idList, List<String> strList, DialogCallBack2 mdialogCallBack) {
        super(context, R.style.dialog);
        this.activity = context;
        this.type = type;
        this.idList = idList;
        this.strList = strList;
        this.dialogCallBack2 = mdialogCallBack;
        dialog = new SweetAlertDialog(activity);
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_data_list);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is set through findViewById before ButterKnife.bind, so tvTitle is available
        // here.
        if (type == 1) {
            tvTitle.setText("一级分类");
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        adapterScreen();
        dataListAdapter = new DataListAdapter(strList);
        listData.setAdapter(dataListAdapter);
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type == 0) {
                    dialogCallBack.getText(idList.get(i), strList.get(i));
                    dismiss();
                } else if (type == 1 || type == 2) {
                    catId = idList.get(i);
                    String nextName;
                    // The path is built without storing it: if catName is empty, tapping "Food"
                    // gives "Food"; if it is "Food", tapping "Fruit" gives "Food>Fruit". catName
                    // changes only when the server returns children.
                    if (StringUtils.isEmpty(catName)) {
                        nextName = strList.get(i);
                    } else {
                        nextName = catName + ">" + strList.get(i);
                    }
                    // On the first level virtualList is empty, so virtual keeps its earlier value,
                    // "" at the start.
                    if (virtualList != null&&virtualList.size()>0){
                        virtual = virtualList.get(i);
                    }
                    getGoodsType(catId, nextName, virtual);
                } else if (type == 3) {
                    // At depth 3 no request is made; virtualList must have an entry at i, which
                    // holds once getGoodsType has filled it.
                    catId = idList.get(i);
                    catName = catName + ">" + strList.get(i);
                    virtual = virtualList.get(i);
                    LogUtils.LogMy("catId===", idList.get(i));
                    dialogCallBack2.getText(catId, catName, virtual);
                    dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /*
   动态设置布局大小
    */
    private void adapterScreen() {
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(CommonTools.getScreenWidth(activity), CommonTools.getScreenHeight(activity) / 2);
        linearLayout.setLayoutParams(parm);
    }

    /*
    让背景变暗
    */
    public void setBackGroundToGrey() {
        mLp = activity.getWindow().getAttributes();
        mLp.alpha = 0.6f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /*
     * 消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLp.alpha = 1f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        switch (event.getType()) {
            case 11:
                break;

        }
    }


    /**
     * 网络请求 商品分类
     */
    private void getGoodsType(final String catId, final String catName, final String virtual) {
        // Posts the user id and key from AccountUtils with the parent cat_id; the arguments carry
        // the tapped row so a leaf can be reported as is.
        OkHttpUtils.post()
                .url("https://seller.example/?ctl=App_Seller_Goods&met=getGoodsCat&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("cat_id", catId)
                .build()
                .execute(new StringCallback() {


                    // Failures are ignored, so the list and depth stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("分类===", response);
                        // dismiss sets activity to null, so a response that arrives after the
                        // dialog has closed is dropped.
                        if (activity == null) {
                            return;
                        }
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                // An empty data string, "{}" or an empty array all mean the tapped
                                // category has no children: it is reported with the path built so
                                // far and the dialog closes.
                                if (StringUtils.isEmpty(ParseJsonUtils.getInstance(response).parseData()) || "{}".equals(ParseJsonUtils.getInstance(response).parseData())) {
                                    dialogCallBack2.getText(catId, catName,virtual);
                                    dismiss();
                                } else {
                                    JSONArray data = new JSONArray(ParseJsonUtils.getInstance(response).parseData());
                                    if (data == null || data.length() == 0) {
                                        dialogCallBack2.getText(catId, catName,virtual);
                                        dismiss();
                                    } else {
                                        // The tapped category has children, so its path becomes
                                        // the new prefix for the next level.
                                        DataListDialog.this.catName = catName;
                                        // Starting at type 1, a tap that returns children moves to
                                        // 2 with the second-level title, and another moves to 3;
                                        // at 3 the next tap reports instead of fetching.
                                        type++;
                                        if (type == 1) {
                                            tvTitle.setText("一级分类");
                                        } else if (type == 2) {
                                            tvTitle.setText("二级分类");
                                        } else if (type == 3) {
                                            tvTitle.setText("三级分类");
                                        }
                                        // The lists are cleared and refilled in place, and
                                        // notifyDataSetChanged then redraws the adapter built over
                                        // strList.
                                        idList.clear();
                                        strList.clear();
                                        virtualList.clear();
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject jsonObject = data.optJSONObject(i);
                                            // fastjson maps each element to a GoodsTypeBean; only
                                            // the id, name and virtual flag are kept.
                                            GoodsTypeBean goodsTypeBean = JSON.parseObject(jsonObject.toString(), GoodsTypeBean.class);
                                            idList.add(goodsTypeBean.getCat_id());
                                            strList.add(goodsTypeBean.getCat_name());
                                            virtualList.add(goodsTypeBean.getCat_is_virtual());
                                        }
                                        dataListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                // A data string that is not a JSON array ends here and leaves the
                                // list unchanged.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
