/*
 * Collects a company's VAT invoice details and the recipient's mailing address, checks that every
 * field is filled in, and posts them as a form to the invoice-saving endpoint. The province, city
 * and area ids come back from ChooseAddressActivity through startActivityForResult and
 * onActivityResult, and wait in fields until the submit button sends them. On a success status the
 * response's new invoice id, the unit name, the spinner's selected content and a summary line are
 * put into a result Intent, and the host activity finishes with RESULT_OK; on failure only a toast
 * is shown.
 */
package com.meldelix.seller.fragment.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The framework recreates fragments through the no-argument constructor, so after recreation
 * context stays null; code that needs a Context must fall back to getActivity(), as the address
 * click does.
 */
@SuppressLint("ValidFragment")
public class VatInvoiceFragment extends BaseFragment {

    private Context context;

    @BindView(R.id.ll_unit_name)
    LinearLayout llUnitName;
    @BindView(R.id.edit_unit_name)
    EditText editUnitName;
    @BindView(R.id.ll_identifier)
    LinearLayout llIdentifier;
    @BindView(R.id.edit_identifier)
    EditText editIdentifier;
    @BindView(R.id.ll_register_address)
    LinearLayout llRegisterAddress;
    @BindView(R.id.edit_register_address)
    EditText editRegisterAddress;
    @BindView(R.id.ll_register_phone)
    LinearLayout llRegisterPhone;
    @BindView(R.id.edit_register_phone)
    EditText editRegisterPhone;
    @BindView(R.id.ll_Opening_bank)
    LinearLayout llOpeningBank;
    @BindView(R.id.edit_Opening_bank)
    EditText editOpeningBank;
    @BindView(R.id.ll_bank_account)
    LinearLayout llBankAccount;
    @BindView(R.id.edit_bank_account)
    EditText editBankAccount;
    @BindView(R.id.ll_invoice_content)
    LinearLayout llInvoiceContent;
    @BindView(R.id.spinner_invoice_content)
    Spinner spinnerInvoiceContent;
    @BindView(R.id.ll_ticket_name)
    LinearLayout llTicketName;
    @BindView(R.id.edit_ticket_name)
    EditText editTicketName;
    @BindView(R.id.ll_ticket_phone)
    LinearLayout llTicketPhone;
    @BindView(R.id.edit_ticket_phone)
    EditText editTicketPhone;
    @BindView(R.id.ll_ticket_province)
    LinearLayout llTicketProvince;
    @BindView(R.id.edit_ticket_province)
    TextView textTicketProvince;
    @BindView(R.id.ll_detail_address)
    LinearLayout llDetailAddress;
    @BindView(R.id.edit_detail_address)
    EditText editDetailAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The region ids start as "0" and are replaced only by onActivityResult; commit sends whatever
     * they hold at that moment.
     */
    private String pId = "0";
    private String cId = "0";
    private String aId = "0";
    /**
     * Holds the display text of the chosen region, which is also written into textTicketProvince.
     */
    private String areaStr;
    /**
     * Filled only in onResponse, just before they are put into the result Intent.
     */
    private String invoiceId = "";
    private String con = "";
    /**
     * Request code for the address picker; onActivityResult matches it to know which result
     * carries the region ids.
     */
    private final int CODE_ADDRESS_LOCATION = 0x11;

    public VatInvoiceFragment() {
    }

    public VatInvoiceFragment(Context context) {
        this.context = context;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initProData() {

    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_invoice_vat;
    }

    /**
     * Bound by the ViewBinding class to both the region text view and the sure button; the view id
     * picks the branch.
     */
    @OnClick({R.id.tv_sure, R.id.edit_ticket_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_ticket_province:
                Intent intent = new Intent(context != null ? context : getActivity(), ChooseAddressActivity.class);
                startActivityForResult(intent, CODE_ADDRESS_LOCATION);
                break;
            case R.id.tv_sure:
                // The checks run top to bottom in the order the form is laid out and stop at the
                // first failure, so the user sees exactly one toast naming the first missing
                // field.
                if (editUnitName.getText().length() == 0) {
                    showToast("单位名称未填");
                } else if (editIdentifier.getText().length() == 0) {
                    showToast("纳税人识别码未填");
                } else if (editRegisterAddress.getText().length() == 0) {
                    showToast("注册地址未填");
                } else if (editRegisterPhone.getText().length() == 0) {
                    showToast("注册电话未填");
                } else if (editOpeningBank.getText().length() == 0) {
                    showToast("开户银行未填");
                } else if (editBankAccount.getText().length() == 0) {
                    showToast("银行账户未填");
                } else if (editTicketName.getText().length() == 0) {
                    showToast("收票人姓名未填");
                } else if (editTicketPhone.getText().length() == 0) {
                    showToast("收票人手机未填");
                } else if (!CommonTools.isMobile(editTicketPhone.getText().toString())) {
                    showToast("手机号格式错误");
                } else if (textTicketProvince.getText().length() == 0) {
                    showToast("收票人省份未填");
                } else if (editDetailAddress.getText().length() == 0) {
                    showToast("详细地址未填");
                } else {
                    commit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads all ten text fields, then posts them with the account key, the user id and the stored
     * region ids; invoice_title and invoice_company both receive the unit name, and invoice_state
     * is fixed at "3". The request runs asynchronously and its outcome reaches CommitCallback.
     */
    private void commit() {
        String strUnitName = editUnitName.getText().toString();
        String strIdentifier = editIdentifier.getText().toString();
        String strRegisterAddress = editRegisterAddress.getText().toString();
        String strRegisterPhone = editRegisterPhone.getText().toString();
        String strOpeningBank = editOpeningBank.getText().toString();
        String strBankAccount = editBankAccount.getText().toString();
        String strTicketName = editTicketName.getText().toString();
        String strTicketPhone = editTicketPhone.getText().toString();
        String strTicketProvince = textTicketProvince.getText().toString();
        String strDetailAddress = editDetailAddress.getText().toString();
        OkHttpUtils.post()
                .url("https://www.seller-shop.example/?ctl=Buyer_Invoice&met=addInvoice&typ=json")
                .addParams("k", "" + AccountUtils.getKey())
                .addParams("u", "" + AccountUtils.getUserId())
                .addParams("invoice_title", strUnitName)
                .addParams("invoice_state", "3")
                .addParams("invoice_company", strUnitName)
                .addParams("invoice_code", strIdentifier)
                .addParams("invoice_reg_addr", strRegisterAddress)
                .addParams("invoice_reg_phone", strRegisterPhone)
                .addParams("invoice_reg_bname", strOpeningBank)
                .addParams("invoice_reg_baccount", strBankAccount)
                .addParams("invoice_rec_name", strTicketName)
                .addParams("invoice_rec_phone", strTicketPhone)
                .addParams("invoice_rec_province", strTicketProvince)
                .addParams("invoice_goto_addr", strDetailAddress)
                .addParams("invoice_province_id", "" + pId)
                .addParams("invoice_city_id", "" + cId)
                .addParams("invoice_area_id", "" + aId)
                .build()
                .execute(new CommitCallback());
    }

    /**
     * Inner class, so it reads the fragment's views and writes invoiceId and con directly; its
     * callbacks can arrive after the user has left the screen.
     */
    class CommitCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // getActivity() is null once the fragment is detached; returning early keeps a late
            // callback from touching a gone activity.
            if (getActivity() == null) {
                return;
            }
            showToast("保存发票信息失败");
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.i("增值税发票==" + response);
            if (getActivity() == null) {
                return;
            }
            // Success is decided by ParseJsonUtils' status check, not by the HTTP call completing.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                // For unit name "Acme" and selected content "Office supplies", con becomes "增值税发票
                // Acme Office supplies".
                con = "增值税发票 " + editUnitName.getText().toString() + " " + spinnerInvoiceContent.getSelectedItem().toString();
                JSONObject ob = JSON.parseObject(response);
                // The id is read as a long from the "data" object and turned into text, so 1024
                // becomes "1024".
                invoiceId = ob.getJSONObject("data").getLongValue("invoice_id") + "";
                Intent intent = new Intent();
                intent.putExtra("invoice_id", invoiceId);
                intent.putExtra("invoice", "增值税发票");
                intent.putExtra("invoice_title", editUnitName.getText().toString());
                intent.putExtra("invoice_content", spinnerInvoiceContent.getSelectedItem().toString());
                intent.putExtra("con", con);
                // setResult must come before finish so the calling activity receives these extras.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                showToast("保存发票信息失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; backing out of the picker leaves the ids and the shown region
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_ADDRESS_LOCATION:
                    if (data != null) {
                        // These extra keys, including the spelling "address_privoince_id", must
                        // match what ChooseAddressActivity puts (String ids).
                        pId = data.getStringExtra("address_privoince_id");
                        cId = data.getStringExtra("address_city_id");
                        aId = data.getStringExtra("address_area_id");
                        areaStr = data.getStringExtra("address_str");
                        // Writing the text here is what lets the region-empty check in
                        // onViewClicked pass.
                        textTicketProvince.setText(areaStr);
                    }
                    break;
            }
        }
    }
}
