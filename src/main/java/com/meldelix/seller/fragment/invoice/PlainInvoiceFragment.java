/*
 * Shows the ordinary-invoice form. It uses the same personal or enterprise selection (state) and
 * the same no-invoice or itemized choice (invoiceContent) as the electronic form, styles them the
 * same way in initView and onViewClicked, and returns the same result extras to the host activity.
 * It collects no recipient phone or email. Confirm checks only the enterprise title and tax
 * number, and only when enterprise is selected. commit finishes at once for no invoice. Otherwise
 * it posts with invoice_state 1, and CommitCallback reads the new id and finishes with RESULT_OK.
 */
package com.meldelix.seller.fragment.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A constructor takes a Context, so the lint check for fragment constructors is suppressed.
 * The context serves colour lookups; after system recreation it falls back to the host activity.
 */
@SuppressLint("ValidFragment")
public class PlainInvoiceFragment extends BaseFragment {
    /**
     * Paired with imgEnterprise as a radio pair. clean resets both images before the chosen one is
     * marked.
     */
    @BindView(R.id.img_personal)
    ImageView imgPersonal;//个人
    @BindView(R.id.img_enterprise)
    ImageView imgEnterprise;//企业
    /**
     * Holds the enterprise title and tax-number inputs. It is visible only while state is 1.
     */
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;//企业发票抬头 纳税人识别号 判断
    @BindView(R.id.edit_enterprise)
    EditText editEnterprise;//发票抬头
    @BindView(R.id.edit_enterprise_tax)
    EditText editEnterpriseTax;//纳税人识别号
    @BindView(R.id.tv_without_invoicing)
    TextView tvWithoutInvoicing;//不开发票
    @BindView(R.id.tv_inventory)
    TextView tvInventory;//商品明细
    @BindView(R.id.tv_sure)
    TextView tvSure;//确定

    /**
     * Null when the no-argument constructor was used, until initView sets it from getActivity. The
     * colour changes in onViewClicked rely on initView having run first.
     */
    private Context context;
    /**
     * CommitCallback reads this again when the response arrives, to pick the summary and title it
     * returns.
     */
    private int state = 0;//0个人 1企业
    /**
     * Empty until a successful save replaces it with the server's invoice_id as a decimal string.
     */
    private String invoiceId = "";
    private String con = "";
    /**
     * 0 makes commit finish without a request. 1 makes commit post the invoice.
     */
    private int invoiceContent = 0;//0不开发票  1商品明细

    public PlainInvoiceFragment() {
    }

    public PlainInvoiceFragment(Context context) {
        this.context = context;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_invoice_plain;
    }

    @Override
    protected void initView() {
        // Without this fallback, the getResources calls below would run on a null context.
        if (context == null) context = getActivity();
        // Both images are reset first, so only the branch below marks a selection.
        clean();
        if (state == 0) { //个人
            llEnterprise.setVisibility(View.GONE);//隐藏企业信息视图
            imgPersonal.setImageResource(R.mipmap.ibutton_i_1);
        } else {//企业
            llEnterprise.setVisibility(View.VISIBLE);//显示企业信息视图
            imgEnterprise.setImageResource(R.mipmap.ibutton_i_1);
        }

        // The selected content option gets red text and a red outline, and the other option is
        // greyed.
        if (invoiceContent == 0) {
            tvWithoutInvoicing.setTextColor(context.getResources().getColor(R.color.red_button));
            tvWithoutInvoicing.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
            tvInventory.setTextColor(context.getResources().getColor(R.color.black_title));
            tvInventory.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
        } else {
            tvInventory.setTextColor(context.getResources().getColor(R.color.red_button));
            tvInventory.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
            tvWithoutInvoicing.setTextColor(context.getResources().getColor(R.color.black_title));
            tvWithoutInvoicing.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
        }
    }

    @Override
    protected void initProData() {

    }

    @OnClick({R.id.img_personal, R.id.img_enterprise, R.id.tv_without_invoicing, R.id.tv_inventory, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_personal:
                // clean runs before state changes, so the previous selection's image is cleared.
                clean();
                state = 0;
                llEnterprise.setVisibility(View.GONE);//隐藏企业信息视图
                imgPersonal.setImageResource(R.mipmap.ibutton_i_1);
                break;
            case R.id.img_enterprise:
                clean();
                state = 1;
                llEnterprise.setVisibility(View.VISIBLE);//显示企业信息视图
                imgEnterprise.setImageResource(R.mipmap.ibutton_i_1);
                break;
            case R.id.tv_without_invoicing://不开发票
                invoiceContent = 0;
                tvWithoutInvoicing.setTextColor(context.getResources().getColor(R.color.red_button));
                tvWithoutInvoicing.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
                tvInventory.setTextColor(context.getResources().getColor(R.color.black_title));
                tvInventory.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
                break;
            case R.id.tv_inventory://商品明细
                invoiceContent = 1;
                tvInventory.setTextColor(context.getResources().getColor(R.color.red_button));
                tvInventory.setBackgroundResource(R.drawable.bg_red_hollow_5_radius);
                tvWithoutInvoicing.setTextColor(context.getResources().getColor(R.color.black_title));
                tvWithoutInvoicing.setBackgroundResource(R.drawable.bg_gray_hollow_5_radius);
                break;
            case R.id.tv_sure:
                // Personal submissions skip validation entirely. Enterprise submissions need a
                // non-empty title and tax number, and the first empty one shows a toast and stops.
                if (state != 0) {//企业
                    if (editEnterprise.getText().length() == 0) {
                        showToast("发票抬头未填");
                        return;
                    }

                    if (editEnterpriseTax.getText().length() == 0) {
                        showToast("纳税人识别号未填写");
                        return;
                    }
                }
                commit();
                break;
        }
    }

    private void commit() {
        //不开发票
        if (invoiceContent == 0) {
            // Built from local fields and fixed labels only; no request is sent.
            Intent intent = new Intent();
            intent.putExtra("invoice_id", invoiceId);
            intent.putExtra("con", "不开发票" + con);
            intent.putExtra("invoice_title", "");
            intent.putExtra("invoice_content", "");
            intent.putExtra("invoice", "不开发票");
            // The extras keys match the invoiced branch and the electronic form.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {//开发票
            // The personal request carries only the key, the user id, a fixed personal title and
            // invoice_state 1.
            if (state == 0) {//个人
                OkHttpUtils.post().url("https://api.example/?ctl=Buyer_Invoice&met=addInvoice&typ=json").addParams("k", "" + AccountUtils.getKey())
                        .addParams("u", "" + AccountUtils.getUserId())//用户编号
                        .addParams("invoice_title", "个人")//个人
                        .addParams("invoice_state", "1")//普通发票
                        .build()
                        .execute(new CommitCallback());

            } else {//企业
                // The inputs are read only in this branch. The company name is sent as both
                // invoice_title and invoice_company.
                String strEnterprise = editEnterprise.getText().toString();
                String strEnterpriseTax = editEnterpriseTax.getText().toString();//企业税号
                OkHttpUtils.post().url("https://api.example/?ctl=Buyer_Invoice&met=addInvoice&typ=json").addParams("k", "" + AccountUtils.getKey())
                        .addParams("u", "" + AccountUtils.getUserId())//用户编号
                        .addParams("invoice_title", strEnterprise)
                        .addParams("invoice_state", "1")//普通发票
                        .addParams("invoice_company", strEnterprise)//发票抬头
                        .addParams("invoice_code", strEnterpriseTax)//发票纳税人识别号
                        .build()
                        .execute(new CommitCallback());
            }
        }
    }

    //通信回调
    class CommitCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Shows a toast only. The form stays open for another attempt.
            showToast("保存发票信息失败");
        }

        @Override
        public void onResponse(String response, int id) {
            // Nothing is done once the fragment is detached, because setResult and finish need the
            // activity.
            if (getActivity() == null) return;
            // A false status from parseStatus leads to the same failure toast as a transport
            // error.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // The summary is built from state as it is at response time. For enterprise, it
                // uses the company name currently in the field.
                if (state == 0)
                    con = "普通发票 个人 商品明细 ";
                else
                    con = "普通发票 " + editEnterprise.getText().toString() + "商品明细";
                JSONObject ob = JSON.parseObject(response);

                // data.invoice_id is read as a long and turned into a string. For example, 57
                // becomes "57".
                invoiceId = ob.getJSONObject("data").getLongValue("invoice_id") + "";

                Intent intent = new Intent();
                intent.putExtra("invoice_id", invoiceId);
                intent.putExtra("invoice", "普通发票");
                // Personal gives the fixed label as the title. Enterprise gives the typed company
                // name.
                intent.putExtra("invoice_title", state == 0 ? "个人" : editEnterprise.getText().toString());
                intent.putExtra("invoice_content", "");
                intent.putExtra("con", con + "");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                showToast("保存发票信息失败");
            }
        }
    }

    //初始化
    private void clean() {
        // Sets both selector images to the unselected icon. Callers then mark the chosen one.
        imgPersonal.setImageResource(R.mipmap.ibutton_i_2);
        imgEnterprise.setImageResource(R.mipmap.ibutton_i_2);
    }
}
