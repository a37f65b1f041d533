/*
 * Shows an electronic-invoice form in which the buyer picks a personal or enterprise title and
 * either no invoice or an itemized one, then returns the choice to the host activity. Clicks
 * update two fields, state (0 personal, 1 enterprise) and invoiceContent (0 no invoice, 1
 * itemized), and restyle the matching views; initView redraws the bound views from the same two
 * fields. Confirm validates the inputs and calls commit. For no invoice, commit finishes the
 * activity at once. Otherwise it posts the invoice, and CommitCallback reads the new id from the
 * response and finishes with RESULT_OK.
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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * One constructor takes a Context, so the lint check on non-default fragment constructors is
 * suppressed. The stored context is used for colour lookups.
 */
@SuppressLint("ValidFragment")
public class ElectronicInvoiceFragment extends BaseFragment {

    /**
     * Together with imgEnterprise this works as a radio pair: clean resets both images to
     * unselected, then only the chosen one gets the selected image.
     */
    @BindView(R.id.img_personal)
    ImageView imgPersonal;//个人
    @BindView(R.id.img_enterprise)
    ImageView imgEnterprise;//企业
    /**
     * Holds the title and tax-number inputs. It is hidden while state is 0 and shown while state
     * is 1.
     */
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;//企业发票抬头 纳税人识别号 判断
    @BindView(R.id.edit_enterprise)
    EditText editEnterprise;//发票抬头
    @BindView(R.id.edit_enterprise_tax)
    EditText editEnterpriseTax;//纳税人识别号
    @BindView(R.id.ll_ticket_phone)
    LinearLayout llTicketPhone;
    @BindView(R.id.edit_ticket_phone)
    EditText editTicketPhone;//手机号(收票人)
    @BindView(R.id.ll_ticket_emile)
    LinearLayout llTicketEmile;//邮箱
    @BindView(R.id.edit_ticket_emile)
    EditText editTicketEmile;//邮箱号(收票人)
    @BindView(R.id.tv_without_invoicing)
    TextView tvWithoutInvoicing;//不开发票
    @BindView(R.id.tv_inventory)
    TextView tvInventory;//商品明细
    @BindView(R.id.tv_sure)
    TextView tvSure;//确定
    Unbinder unbinder;
    private View view;

    private boolean isPrepared;

    /**
     * CommitCallback reads this again when the response arrives, to choose the returned title and
     * summary text.
     */
    private int state = 0;//0个人 1企业
    /**
     * Set only by the one-argument constructor. The colour lookups in initView and onViewClicked
     * need it to be non-null.
     */
    private Context context;
    /**
     * Stays empty on the no-invoice path. The success callback overwrites it with the server's
     * invoice_id as a decimal string.
     */
    private String invoiceId = "";
    /**
     * Only the success callback assigns this. In the no-invoice result it is appended after the
     * fixed label.
     */
    private String con = "";
    /**
     * 0 makes commit finish without any network call. 1 makes commit post the invoice to the
     * server.
     */
    private int invoiceContent = 0;//0不开发票  1商品明细

    public ElectronicInvoiceFragment() {
    }

    public ElectronicInvoiceFragment(Context context) {
        this.context = context;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_invoice_electronic;
    }

    @Override
    protected void initView() {
        // A fragment created with the no-argument constructor has no stored context, so the host
        // activity is used before the colour lookups below.
        if (context == null) {
            context = getActivity();
        }
        // Both selector images are reset first, so exactly one of them is marked by the branch
        // that follows.
        clean();
        if (state == 0) { //个人
            llEnterprise.setVisibility(View.GONE);//隐藏企业信息视图
            imgPersonal.setImageResource(R.mipmap.ibutton_i_1);
        } else {//企业
            llEnterprise.setVisibility(View.VISIBLE);//显示企业信息视图
            imgEnterprise.setImageResource(R.mipmap.ibutton_i_1);
        }

        // The chosen content option gets red text and a red outline and the other is greyed,
        // matching the styling that the click cases apply.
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
                clean();
                // clean runs before state changes, so the image of the previous selection is
                // cleared.
                state = 0;
                llEnterprise.setVisibility(View.GONE);//隐藏企业信息视图
                // The title input is disabled while personal is selected. Choosing enterprise
                // enables it again.
                editEnterprise.setEnabled(false);
                imgPersonal.setImageResource(R.mipmap.ibutton_i_1);
                break;
            case R.id.img_enterprise:
                clean();
                state = 1;
                llEnterprise.setVisibility(View.VISIBLE);//显示企业信息视图
                editEnterprise.setEnabled(true);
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
            // Checks run in this order: enterprise title and tax number (enterprise only), then
            // phone presence and format, then email. The first failure shows a toast and returns
            // without committing.
            case R.id.tv_sure://确定
                if (state != 0) {//企业
                    if (editEnterprise.getText().length() == 0) {
                        showToast("企业发票抬头未填");
                        return;
                    }

                    if (editEnterpriseTax.getText().length() == 0) {
                        showToast("企业税号未填");
                        return;
                    }
                }

                if (editTicketPhone.getText().length() == 0) {
                    showToast("收票人手机未填");
                    return;
                } else if (!CommonTools.isMobile(editTicketPhone.getText().toString())) {
                    showToast("手机号格式错误");
                    return;
                }

                // An empty email passes. A non-empty email must satisfy CommonTools.checkEmail.
                if (editTicketEmile.getText().length() != 0 && !CommonTools.checkEmail(editTicketEmile.getText().toString())) {
                    showToast("邮箱格式错误");
                    return;
                }

                commit();
                break;
        }
    }

    /**
     * Hands the choice back to the calling activity with RESULT_OK. Both branches fill
     * the same extras keys: invoice_id, con, invoice_title, invoice_content and invoice.
     */
    private void commit() {
        //不开发票
        if (invoiceContent == 0) {
            // No request is sent here. The result is built only from local fields and fixed
            // labels.
            Intent intent = new Intent();
            intent.putExtra("invoice_id", invoiceId);
            intent.putExtra("con", "不开发票" + con);
            intent.putExtra("invoice_title", "");
            intent.putExtra("invoice_content", "");
            intent.putExtra("invoice", "不开发票");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {//开发票
            // All four inputs are read for both title types. The personal request sends only the
            // phone and email, plus a fixed personal title.
            String strEnterprise = editEnterprise.getText().toString();
            String strEnterpriseTax = editEnterpriseTax.getText().toString();//企业税号
            String strTicketPhone = editTicketPhone.getText().toString();//手机号
            String strTicketEmile = editTicketEmile.getText().toString();//邮箱

            // Both requests send the account key, the user id and invoice_state 2. The enterprise
            // request adds the company name and tax code, and also uses the company name as
            // invoice_title.
            if (state == 0) {//个人
                OkHttpUtils.post().url("https://api.example/?ctl=Buyer_Invoice&met=addInvoice&typ=json").addParams("k", "" + AccountUtils.getKey())
                        .addParams("u", "" + AccountUtils.getUserId())//用户编号
                        .addParams("invoice_title", "个人")//个人
                        .addParams("invoice_state", "2")//电子发票
                        .addParams("invoice_rec_phone", strTicketPhone)//收票人手机号
                        .addParams("invoice_rec_email", strTicketEmile)//收票人邮箱号
                        .build()
                        .execute(new CommitCallback());

            } else {//企业
                OkHttpUtils.post().url("https://api.example/?ctl=Buyer_Invoice&met=addInvoice&typ=json").addParams("k", "" + AccountUtils.getKey())
                        .addParams("u", "" + AccountUtils.getUserId())//用户编号
                        .addParams("invoice_title", strEnterprise)
                        .addParams("invoice_state", "2")//电子发票
                        .addParams("invoice_company", strEnterprise)//发票抬头
                        .addParams("invoice_code", strEnterpriseTax)//发票纳税人识别号
                        .addParams("invoice_rec_phone", strTicketPhone)//收票人手机号
                        .addParams("invoice_rec_email", strTicketEmile)//收票人邮箱号
                        .build()
                        .execute(new CommitCallback());
            }
        }
    }

    //通信回调
    class CommitCallback extends StringCallback {

        /**
         * A transport failure only shows a toast. The form stays open, so the user can confirm
         * again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            showToast("保存发票信息失败");
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.i("电子发票==" + response);
            // Nothing is done if the fragment is no longer attached, because setResult and finish
            // need the activity.
            if (getActivity() == null) return;
            // The boolean from parseStatus picks the branch. A false status shows the same failure
            // toast as a transport error.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                if (state == 0)
                    con = "电子发票 个人 商品明细";
                else
                    con = "电子发票 " + editEnterprise.getText().toString() + "商品明细 ";
                // The body is parsed again to read data.invoice_id as a long. For example, an id
                // of 1024 becomes the string "1024".
                JSONObject ob = JSON.parseObject(response);
                invoiceId = ob.getJSONObject("data").getLongValue("invoice_id") + "";

                Intent intent = new Intent();
                intent.putExtra("invoice_id", invoiceId);
                intent.putExtra("invoice", "电子发票");
                // A personal result carries the fixed personal label as invoice_title. An
                // enterprise result carries the company name currently typed in the field.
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
        // Every selector change calls this first; the caller then sets the chosen image to the
        // selected icon.
        imgPersonal.setImageResource(R.mipmap.ibutton_i_2);
        imgEnterprise.setImageResource(R.mipmap.ibutton_i_2);
    }
}
