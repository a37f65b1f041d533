/*
 * Lets the user pick a province and then a city from lists fetched one level at a time from a
 * district endpoint, then reports the names and the last chosen id through DialogCallBack and
 * closes. statusId tracks the depth: each successful fetch in initData increments it, and the item
 * click listener reads it to decide whether to fetch the next level or finish. areaId is the
 * shared cursor: it is sent as pid on each request and overwritten by every click or header reset.
 * The host activity's window is dimmed from construction until dismiss, which also nulls activity
 * so late network callbacks return early.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.address.AddressSelectAdapter;
import com.meldelix.seller.bean.address.AddressBean;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressDialog extends Dialog {

    @BindView(R.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.lv_address)
    ListView lv_address;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;

    @BindView(R.id.line_province)
    View line_province;
    @BindView(R.id.line_city)
    View line_city;
    @BindView(R.id.line_area)
    View line_area;

    /**
     * Sent as pid on every fetch; the initial empty value requests the top level, and each click
     * or header reset replaces it before the next initData call.
     */
    private String areaId = "";
    private String privoinceId;
    private String cityId;
    /**
     * 0 before the first fetch, 1 while provinces are shown, 2 while cities are shown; only a
     * successful response raises it.
     */
    private int statusId = 0;
    /**
     * Index of the chosen province in the province list, kept across a province reset so that the
     * reloaded list marks the earlier pick as selected.
     */
    private int pPosition=-1;
    private int cPosition=-1;

    private WindowManager.LayoutParams mLp;
    private Activity activity;
    private  AddressSelectAdapter adapter;
    private  DialogCallBack dialogCallBack;
    private  SweetAlertDialog dialog;
    private  String privoincestr="",citystr="",addstrstr="";

    private List<AddressBean.ItemsBean> list = new ArrayList<>();

    /**
     * Dims the host window in the constructor, not in show, so the dimming is in effect even
     * before the dialog is displayed.
     */
    public AddressDialog(Activity activity, DialogCallBack dialogCallBack ) {
        super(activity, R.style.dialog);
        this.activity=activity;
        this.dialogCallBack=dialogCallBack;
        dialog=new SweetAlertDialog(activity);
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_address);
        ButterKnife.bind(this);
        // The adapter gets the same List instance that initData later clears and refills, which is
        // why list is never reassigned.
        adapter=new AddressSelectAdapter(list);
        lv_address.setAdapter(adapter);
        // First fetch runs with areaId empty and statusId 0, so a successful reply loads the top
        // level and sets statusId to 1.
        initData();
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaId=list.get(position).getId();
               if (statusId == 1) {
                   // Province chosen: its id becomes the pid for the next fetch, so the city list
                   // loaded by initData belongs to this province.
                   privoinceId=areaId;
                   tv_province.setText(list.get(position).getDistrict_name());
                   tv_province.setTextColor(activity.getResources().getColor(R.color.black_title));
                   line_province.setVisibility(View.GONE);
                   rl_city.setVisibility(View.VISIBLE);
                   pPosition=position;
                   privoincestr=list.get(position).getDistrict_name();
                   initData();
               } else if (statusId == 2) {
                   cityId=areaId;
                   citystr=list.get(position).getDistrict_name();
                   // Choosing a city finishes the dialog without another fetch; for example,
                   // province "A" and city "B" give the label "A<B" with the city's id as the
                   // value.
                   dialogCallBack.address(privoincestr+"<"+citystr,String.valueOf(cityId));
                   dismiss();
               }
            }
        });
        adapterScreen();
    }

    private void initData() {
        // A loading dialog is shown for every request, and both callbacks dismiss it before
        // anything else so that it closes even when activity is already null.
        dialog.show();
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?ctl=Base_District&met=district&typ=json")
                .addParams("pid",""+areaId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                // dismiss sets activity to null, so a reply that arrives after the dialog has
                // closed stops here rather than touching the UI.
                if (activity == null) {
                    return;
                }
                ToastUtils.showShort(activity,"出错了...");
            }
            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (activity == null) {
                    return;
                }
                if (ParseJsonUtils.getInstance(response).parseStatus()){
                    // statusId is incremented before the list is checked for emptiness, so an
                    // empty reply still advances the level before the dialog finishes.
                    statusId++;
                    AddressBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), AddressBean.class);
                    list.clear();
                    // Clearing and refilling the list keeps the same instance that the adapter was
                    // given, so notifyDataSetChanged then redraws the new level.
                    list.addAll(bean.getItems());
                    if (list.size()!=0){
                        if (statusId==1){
                            if (pPosition!=-1){
                                list.get(pPosition).setSelect(true);
                            }
                        }else if (statusId==2){
                            if (cPosition!=-1){
                                list.get(cPosition).setSelect(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }else {//全部设置结束;
                        // An empty child list means the chosen region has no deeper level; the
                        // label joins the names chosen so far with "<", and areaId, which is the
                        // last clicked id, becomes the value.
                        String s="";
                        if (addstrstr!=""){
                             s=privoincestr+"<"+citystr+"<"+addstrstr;
                        }else if (citystr!=""){
                             s=privoincestr+"<"+citystr;
                        }else{
                             s=privoincestr;
                        }

                        dialogCallBack.address(s,String.valueOf(areaId));
                        dismiss();
                    }
                }else {
                    // On a failed status or an error, statusId stays where it was and the list is
                    // left unchanged, so the user can pick again from the current level.
                    ToastUtils.showShort(activity,"出错了...");
                }
            }
        });

    }

    @OnClick({R.id.iv_close, R.id.rl_province, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_province:
                // Only acts once a province has been chosen; it restores the placeholder texts,
                // hides the city and area tabs, and resets the level state so that initData
                // reloads the top-level list.
                if (!tv_province.getText().equals("请选择")){
                    tv_province.setText("请选择");
                    tv_city.setText("请选择");
                    tv_province.setTextColor(activity.getResources().getColor(R.color.red_button));
                    tv_city.setTextColor(activity.getResources().getColor(R.color.red_button));
                    line_province.setVisibility(View.VISIBLE);
                    line_city.setVisibility(View.VISIBLE);
                    rl_city.setVisibility(View.GONE);
                    rl_area.setVisibility(View.GONE);
                    cPosition=-1;
                    statusId = 0;
                    areaId = "";
                    initData();
                }
                break;
            case R.id.rl_city:
                if (!tv_city.getText().equals("请选择")) {
                    tv_city.setText("请选择");
                    tv_area.setText("请选择");
                    tv_city.setTextColor(activity.getResources().getColor(R.color.red_button));
                    line_city.setVisibility(View.VISIBLE);
                    rl_area.setVisibility(View.GONE);
                    // Goes back one level by using the stored province id as pid and setting
                    // statusId to 1, so a successful reply raises it to 2 and shows the cities
                    // again.
                    areaId = privoinceId;
                    statusId = 1;
                    initData();
                }
                break;


        }
    }
    private void adapterScreen() {
        // Sizes the panel to the full screen width and two thirds of the screen height; for
        // example, a 1920-pixel-tall screen gives 1280 pixels.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                CommonTools.getScreenWidth(activity),
                (int) (CommonTools.getScreenHeight(activity) / 1.5)));
    }


    public void setBackGroundToGrey() {
        // Dims the host activity by lowering its window alpha to 0.6; dismiss restores it to 1.
        mLp = activity.getWindow().getAttributes();
        mLp.alpha = 0.6f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The dim is restored on the activity's window before activity is nulled, because every
        // later use of it depends on this reference.
        mLp.alpha = 1f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The flag is added and then cleared, so the net effect is that FLAG_DIM_BEHIND is off
        // after dismiss.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = null;
    }

    public interface DialogCallBack {
        /**
         * label is the chosen names joined with "<"; value is the id of the last level chosen,
         * passed as a String.
         */
        void address(String label, String value);
    }

}
