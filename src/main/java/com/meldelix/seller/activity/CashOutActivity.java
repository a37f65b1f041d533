/*
 * Lets the user withdraw their balance to a bank card. On start it loads the last-used card and
 * the withdrawal data (balance and service-fee tiers) from the server, then shows the tiers in a
 * list. The total payable is recomputed as the amount is typed or a tier is tapped, and the sub
 * button posts the withdrawal request. The amount field's TextWatcher trims the input and passes
 * it through OptionSearch, whose listener computes the total; a tier tap computes it directly.
 * Both paths read serviceFeeList, mPosition and service_fee_id, which getInfo fills and the tier
 * click updates.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.CashOutAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.BankCardBean;
import com.meldelix.seller.bean.CashOutBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.OptionSearch;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:提现
 */
public class CashOutActivity extends BaseActivity {
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Created in initView on the UI thread's looper, so its keyword callback, which touches views,
     * runs on that thread.
     */
    private OptionSearch mOptionSearch;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    private CashOutAdapter cashOutAdapter;
    /**
     * Backs cashOutAdapter, so getInfo fills this same instance with addAll instead of replacing
     * it.
     */
    private List<CashOutBean.ServiceFee> serviceFeeList = new ArrayList<>();
    /**
     * Set by getBank or by the card picker result; sub refuses to submit while it is empty.
     */
    private String bank_card_id;
    private String service_fee_id;
    /**
     * Request code for the bank card picker, matched again in onActivityResult.
     */
    private final int REQUEST = 16;
    /**
     * Index of the selected fee tier. It starts at 0 to match the tier getInfo preselects.
     */
    private int mPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_out;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        mOptionSearch = new OptionSearch(Looper.myLooper());
        // Each setText below fires this watcher again, so every rule must leave already-valid text
        // unchanged to stop the cycle.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts digits after the point: for "12.345" the length is 6 and the point is
                    // at 2, so 6-1-2=3 > 2 and the text is cut to subSequence(0,5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_money.setText(s);
                        et_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_money.setText(s);
                    et_money.setSelection(2);
                }

                // A leading zero may only be followed by a point. For "05" the text is reset to
                // "0" and the method returns so that no later rule runs.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_money.setText(s.subSequence(0, 1));
                        et_money.setSelection(1);
                        return;
                    }
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text goes to OptionSearch, which delivers it later through
                // getKeyword below rather than right away.
                String searchword = s.toString().trim();
                LogUtils.i("searchword======" + searchword);
                mOptionSearch.optionSearch(searchword);
            }
        });
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                LogUtils.i("keyword======" + keyword);
                // Until getInfo has loaded the tiers there are no limits to show, so the input is
                // ignored.
                if (serviceFeeList.isEmpty()) {
                    return;
                }
                if (StringUtils.isEmpty(keyword)) {
                    // With an empty amount the total reads 0.00 and the limits shown are those of
                    // tier 0, not of mPosition.
                    tv_money_all.setText("付款总额￥0.00（服务费限"+serviceFeeList.get(0).getFee_min() + "-" +serviceFeeList.get(0).getFee_max()+"元/笔）");
                } else {
                    // The fee rate is a percentage, and the fee is clamped between the tier's min
                    // and max. With rate "0.6" and limits 2 to 25: 100 gives a fee of 0.6, raised
                    // to 2, total 102; 1000 gives 6, total 1006; 10000 gives 60, capped at 25,
                    // total 10025.
                    double money1 = stringToDouble(keyword);
                    double money2 = stringToDouble(serviceFeeList.get(mPosition).getFee_rates())/100;
                    double moneymin = stringToDouble(serviceFeeList.get(mPosition).getFee_min());
                    double moneymax = stringToDouble(serviceFeeList.get(mPosition).getFee_max());
                    double money = 0.0;
                    if (money1 * money2 <= moneymin) {
                        money = money1 + moneymin;
                    } else if (money1 * money2 >= moneymax) {
                        money = money1 + moneymax;
                    } else {
                        money = money1 + money1 * money2;
                    }

                    tv_money_all.setText("付款总额￥" + CommonTools.keep2AfterPoint(new BigDecimal(money)) + "（服务费限" + serviceFeeList.get(mPosition).getFee_min() + "-" + serviceFeeList.get(mPosition).getFee_max()+"元/笔）");
                    // The total, fee included, is compared with the balance shown in tv_cash_out;
                    // this only warns and does not block sub.
                    if (money>stringToDouble(tv_cash_out.getText().toString())){
                        showToast("余额不足");
                    }
                }

            }
        });

    }

    @Override
    protected void initData() {
        // The adapter is bound to the list while it is still empty; getInfo later adds the tiers
        // and calls notifyDataSetChanged.
        cashOutAdapter = new CashOutAdapter(this, serviceFeeList);
        listView.setAdapter(cashOutAdapter);
        cashOutAdapter.setOnClickListener(new CashOutAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Keeps exactly one tier flagged as selected and records its index and id, so that
                // the watcher's later totals and sub use this tier.
                mPosition = position;
                for (int i = 0; i < serviceFeeList.size(); i++) {
                    if (i == position) {
                        serviceFeeList.get(i).setSelect(true);
                    } else {
                        serviceFeeList.get(i).setSelect(false);
                    }
                }
                cashOutAdapter.notifyDataSetChanged();
                service_fee_id = serviceFeeList.get(position).getId();
                // Repeats the watcher's clamped-fee total for the newly chosen tier, but without
                // the balance warning.
                if (StringUtils.isEmpty(et_money.getText().toString())) {
                    tv_money_all.setText("付款总额￥0.00（服务费限"+serviceFeeList.get(position).getFee_min() + "-" +serviceFeeList.get(position).getFee_max()+"元/笔）");
                } else {
                    double money1 = stringToDouble(et_money.getText().toString());
                    double money2 = stringToDouble(serviceFeeList.get(position).getFee_rates())/100;
                    double moneymin = stringToDouble(serviceFeeList.get(position).getFee_min());
                    double moneymax = stringToDouble(serviceFeeList.get(position).getFee_max());
                    LogUtils.i("money======" + money1 + "==" + serviceFeeList.get(position).getFee_rates());
                    LogUtils.i("money======" + money1 * money2);
                    double money = 0.0;
                    if (money1 * money2 <= moneymin) {
                        money = money1 + moneymin;
                    } else if (money1 * money2 >= moneymax) {
                        money = money1 + moneymax;
                    } else {
                        money = money1 + money1 * money2;
                    }

                    tv_money_all.setText("付款总额￥" + CommonTools.keep2AfterPoint(new BigDecimal(money)) + "（服务费限" + serviceFeeList.get(position).getFee_min() + "-" + serviceFeeList.get(position).getFee_max()+"元/笔）");
                }
            }
        });
        // The two requests run in parallel and their responses may arrive in either order; only
        // getInfo shows the loading dialog, and both callbacks dismiss it.
        getBank();
        getInfo();
    }

    @OnClick({R.id.tv_sub, R.id.tv_all, R.id.ll_bank, R.id.tv_change})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                Intent intent = new Intent(this, AlterPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sub:
                sub();
                break;
            // Copies the shown balance into the amount field, which runs the watcher and
            // recomputes the total.
            case R.id.tv_all:
                et_money.setText(tv_cash_out.getText().toString());
                break;
            // Opens the card picker with status "1"; the chosen card comes back in
            // onActivityResult under REQUEST.
            case R.id.ll_bank:
                Intent intent1 = new Intent(this, BankCardActivity.class);
                intent1.putExtra("status", "1");
                startActivityForResult(intent1, REQUEST);
                break;
        }
    }

    /**
     * Fetches the last-used withdrawal card. On success it stores the card id and shows the bank
     * name with the last four digits of the card number.
     */
    private void getBank() {
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/?ctl=User_BankCard&met=getUsedLastCardWithWithdrawal&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("银行卡信息===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            BankCardBean bankCardBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), BankCardBean.class);
                            if (bankCardBean != null) {
                                bank_card_id = bankCardBean.getCard_id();
                                tv_bank.setText(bankCardBean.getBank_name() + "\n尾号" + bankCardBean.getBank_card_number().substring(bankCardBean.getBank_card_number().length() - 4, bankCardBean.getBank_card_number().length()));
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the balance and fee tiers. On success it preselects the first tier, both as
     * service_fee_id and through its select flag, and shows the balance in tv_cash_out.
     */
    private void getInfo() {
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/?ctl=Info&met=getWithdrawalData&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("提现信息===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            CashOutBean cashOutBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), CashOutBean.class);
                            service_fee_id = cashOutBean.getService_fee().get(0).getId();
                            tv_cash_out.setText(cashOutBean.getUser_resource().getUser_money());
                            List<CashOutBean.ServiceFee> item = cashOutBean.getService_fee();
                            serviceFeeList.addAll(item);
                            serviceFeeList.get(0).setSelect(true);
                            cashOutAdapter.notifyDataSetChanged();

                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order: a card must be set, then the amount must be non-empty and above zero
     * after rounding to two decimals. The amount is then sent exactly as typed, with the password,
     * tier id and card id.
     */
    private void sub() {
        if (StringUtils.isEmpty(bank_card_id)) {
            showToast("请选择提现到账银行卡");
            return;
        }
        if (StringUtils.isEmpty(et_money.getText().toString()) || stringToDouble(et_money.getText().toString()) <= 0) {
            showToast("请输入正确提现金额");
            return;
        }
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://paycenter.shop.example/?ctl=User_BankCard&met=applyWithdrawal&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("password", et_pass.getText().toString())
                .addParams("service_fee_id", service_fee_id)
                .addParams("amount", et_money.getText().toString())
                .addParams("bank_card_id", bank_card_id)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("提现===" + response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Posts RefreshEvent(30) for subscribers, then closes this screen.
                            EventBus.getDefault().post(new RefreshEvent(30));
                            finish();
                            showToast("成功!");

                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Parses the text and rounds it to two decimals, for example "3.456" gives 3.46. Locale.US
     * symbols keep '.' as the separator whatever the device locale, so the formatted text parses
     * back. Non-numeric text throws NumberFormatException.
     */
    public static double stringToDouble(String text) {
        double number = Double.valueOf(text);
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String temp = df.format(number);
        return Double.valueOf(temp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when the picker hands back no Intent.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case REQUEST:
                // The picker returns the chosen card as a serialized BankCardBean under "bank"; it
                // replaces the current card id and label.
                BankCardBean bean = (BankCardBean) data.getSerializableExtra("bank");
                bank_card_id = bean.getCard_id();
                tv_bank.setText(bean.getBank_name() + "\n尾号" + bean.getBank_card_number().substring(bean.getBank_card_number().length() - 4, bean.getBank_card_number().length()));
                break;
        }
    }
}
