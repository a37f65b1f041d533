/*
 * Shows the seller's shop details: grade, company name, end time, class, deposit and the grade's
 * limits. initData shows a loading dialog and calls getInfo. getInfo posts the user id and key,
 * checks the status through ParseJsonUtils, maps the data with fastjson into a StoreBean, and
 * fills the text views. Both network callbacks dismiss the loading dialog, and on a failed status
 * the server message is shown as a toast.
 */
package com.meldelix.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MoneyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    /**
     * Shows the album image limit of the shop grade.
     */
    @BindView(R.id.tv_imgae)
    TextView tv_imgae;
    /**
     * Shows how many templates the shop grade allows.
     */
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @Override
    public int getLayoutId() {
        return R.layout.activity_money_info;
    }

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        getInfo();
    }

    private void getInfo() {
        OkHttpUtils.post()
                .url("https://www.seller-app.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===",e.toString());
                        // On a network error the failure is only logged, so every view keeps its
                        // layout text.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("开店===",response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            StoreBean storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // Each nested object is null-checked on its own, so a partial response
                            // fills whatever fields are present and leaves the rest unchanged.
                            if (storeBean.getShop_info()!=null){
                                tv_status.setText(storeBean.getShop_info().getShop_grade());
                            }
                            if (storeBean.getShop_company()!=null){
                                tv_name.setText(storeBean.getShop_company().getShop_name());
                                tv_time.setText(storeBean.getShop_company().getShop_end_time());
                                if (storeBean.getShop_company().getShop_class_row()!=null){
                                    tv_type.setText(storeBean.getShop_company().getShop_class_row().getShop_class_name());
                                    // The amount shown is the deposit of the shop class.
                                    tv_money.setText(storeBean.getShop_company().getShop_class_row().getShop_class_deposit());
                                }

                                if (storeBean.getShop_company().getShop_grade_row()!=null){
                                    tv_goods.setText("可发布"+storeBean.getShop_company().getShop_grade_row().getShop_grade_goods_limit()+"个商品");

                                    tv_imgae.setText("可上传"+storeBean.getShop_company().getShop_grade_row().getShop_grade_album_limit()+"张图片");

                                    // The count is the number of comma-separated entries. "a,b,c"
                                    // gives 3, "a,,b" also gives 3, and "a,b," gives 2 because
                                    // split drops trailing empty entries. An empty value leaves
                                    // the text unchanged.
                                    if (!StringUtils.isEmpty(storeBean.getShop_company().getShop_grade_row().getShop_grade_template())){
                                        String[] all= storeBean.getShop_company().getShop_grade_row().getShop_grade_template().split(",");

                                        tv_complete.setText("可选"+all.length+"个模板");
                                    }

                                }
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                     }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
