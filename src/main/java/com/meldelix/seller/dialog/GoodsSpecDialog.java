/*
 * Lets the user pick a spec and a quantity for one product over a dimmed activity, then confirms
 * the choice, adds it to the cart or starts checkout. The constructor dims the host window.
 * onCreate binds the views, and initView fills in the spec list, the quantity limits and the base
 * price. Each label tap updates a GoodsSpecBean, and setStock then resolves the full selection
 * through the bean's spec maps to a goods id, stock, price and image; changeButton then enables or
 * greys the action button. The action button checks login, shop ownership and quantity, reports
 * through DialogCallBack, and may post to the cart or virtual-buy endpoint, whose callbacks open
 * an order screen. The static GoodsDetailActivity.GOODS_CHOOSE_TYPE is shared state that picks the
 * button style and flow, and it is reset to 1 whenever the dialog closes through dismissDialog.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.activity.RealOrderSureActivity;
import com.meldelix.seller.activity.VirtualOrderSureActivity;
import com.meldelix.seller.adapter.ChooseGoodsAdapter;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.bean.GoodsSpecBean;
import com.meldelix.seller.bean.ShopCartBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 商品规格对话框
 */
public class GoodsSpecDialog extends Dialog {
    /**
     * Input field of the quantity editor. It is reassigned each time changeNumber builds the
     * editor, and that editor's click listeners read it.
     */
    private EditText etNumber;
    @BindView(R.id.lv_spec)
    ListView lvSpec;
    @BindView(R.id.iv_goods_pic)
    RoundedImageView ivGoodsPic;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.rel_sure)
    RelativeLayout rel_sure;
    @BindView(R.id.layout_rel)
    RelativeLayout layout_rel;

    private Activity context;
    private CommodityDetailsBean.DataBean.GoodsInfoBean goodsInfoBean;
    /**
     * Working list of spec groups. addAll copies references, so setting select_label_id or
     * select_position here also changes the GoodsSpecBean objects held by the caller's list or by
     * goodsInfoBean.
     */
    private List<GoodsSpecBean> list = new ArrayList<>();
    /**
     * Chosen quantity. It starts at 1, or at the time-limited promotion's lower limit, and is
     * changed only by the plus and minus buttons and by the editor's confirm button.
     */
    private int number = 1;
    /**
     * Selected label ids of all groups joined with "|" in list order, such as "12|34". It is empty
     * while any group has no selection.
     */
    private String mSelectId = "";
    /**
     * Stock of the resolved spec as a string. The bean's total stock is used until a full spec is
     * matched, and it is empty after an incomplete selection. The empty value is treated as zero
     * stock by the quantity checks.
     */
    private String mStock = "";
    /**
     * Goods id of the fully matched spec. It starts as the bean's goods id and is cleared by
     * setStock, so an empty value makes the action button ask the user to choose a spec.
     */
    private String mGoodsId = "";
    /**
     * Unit price on display. It is zero after an incomplete selection, and the order callbacks
     * test it to refuse a zero total.
     */
    private Double oneMoney = 0.00;
    /**
     * Purchase ceiling from the promotion's upper limit. Zero means no promotion ceiling, and then
     * the plus button falls back to common_limit.
     */
    private int maxNumber = 0;
    /**
     * Minimum quantity from the time-limited promotion's lower limit. Zero means the minus button
     * stops at 1 instead.
     */
    private int minNumber = 0;
    /**
     * Shop owner's member id. It is compared with the logged-in user id so that buyers cannot
     * order from their own shop.
     */
    private String memberId;
    private DialogCallBack dialogCallBack;
    /**
     * Spec groups passed in by the caller. When this list is non-empty it takes priority over the
     * bean's own spec list.
     */
    private List<GoodsSpecBean> goodSpecBeans;
    /**
     * Progress dialog shown while a cart or virtual-buy request is running. The response callbacks
     * close it.
     */
    private SweetAlertDialog progress;

    /**
     * Stores the inputs and dims the host activity at once. As a result mLp is already set before
     * any dismiss call restores it.
     */
    public GoodsSpecDialog(Activity context, CommodityDetailsBean.DataBean.GoodsInfoBean goodsInfoBean,
                           String memberId, DialogCallBack dialogCallBack, List<GoodsSpecBean> goodSpecBeans) {
        super(context, R.style.dialog);
        this.context = context;
        this.goodsInfoBean = goodsInfoBean;
        this.memberId = memberId;
        this.dialogCallBack = dialogCallBack;
        this.goodSpecBeans = goodSpecBeans;
        progress = new SweetAlertDialog(context);
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_choose_goods);
        // Binding has to come after setContentView, so that the annotated views exist before
        // initView writes to them.
        ButterKnife.bind(this);

        initView();
        adapterScreen();
    }

    private void initView() {
        // Seeds the stock and goods id from the bean, so that a product without a spec choice can
        // be bought straight away.
        mStock = goodsInfoBean.getGoods_stock();
        mGoodsId = goodsInfoBean.getGoods_id();
        // A started promotion ("promotion_is_start" not "0") of type "xianshi" sets the minimum
        // quantity from its lower limit. For example, a lower limit of "2" gives minNumber 2.
        if (goodsInfoBean.getGoods_id().equals(mGoodsId) && goodsInfoBean.getPromotion_is_start() != null
                && !goodsInfoBean.getPromotion_is_start().equals("0") && goodsInfoBean.getPromotion_type().equals
                ("xianshi")) {
            minNumber = Integer.valueOf(goodsInfoBean.getXianshi_lower_limit());
        }
        // A started promotion with a positive upper limit sets the ceiling. For example, an upper
        // limit of "5" gives maxNumber 5, and a value of "0" leaves it at 0, which means
        // unlimited.
        if (goodsInfoBean.getGoods_id().equals(mGoodsId) && goodsInfoBean.getPromotion_is_start() != null
                && !goodsInfoBean.getPromotion_is_start().equals("0") && goodsInfoBean.getUpper_limit() != null &&
                Integer.valueOf(goodsInfoBean.getUpper_limit()) > 0) {
            maxNumber = Integer.valueOf(goodsInfoBean.getUpper_limit());
        }

        // Caller-supplied groups win, so earlier selections kept on those beans are shown again.
        // Otherwise the bean's default spec groups are used.
        if (goodSpecBeans != null && goodSpecBeans.size() != 0) {
            list.addAll(goodSpecBeans);
        } else {
            list.addAll(goodsInfoBean.getGoodSpecBeanList());
        }
        final ChooseGoodsAdapter chooseGoodsAdapter = new ChooseGoodsAdapter(context, list);
        lvSpec.setAdapter(chooseGoodsAdapter);

        tvGoodsName.setText(goodsInfoBean.getCommon_name());
        tvGoodsStock.setText("库存：" + mStock);
        // For an active "xianshi" promotion the starting quantity equals the lower limit, so the
        // first order already meets minNumber.
        if (goodsInfoBean.getPromotion_is_start() != null && !goodsInfoBean.getPromotion_is_start().equals("0") &&
                goodsInfoBean.getPromotion_type().equals("xianshi")) {
            tvNumber.setText(goodsInfoBean.getXianshi_lower_limit());
            number = Integer.valueOf(goodsInfoBean.getXianshi_lower_limit());
        }
        // Uses the bean's total stock to decide whether the action button starts enabled.
        changeButton();
        setBasePrice();
        Glide.with(context).load(goodsInfoBean.getCommon_image()).into(ivGoodsPic);

        // A tap selects or clears one label in group position. positionLabel indexes that group's
        // label_id list, and setStock recomputes everything from the whole selection.
        chooseGoodsAdapter.setChooseSpecListener(new ChooseGoodsAdapter.ChooseSpecListener() {
            @Override
            public void chooseSpec(int position, boolean isSelect, int positionLabel) {
                if (isSelect) {
                    list.get(position).setSelect_label_id(list.get(position).getLabel_id().get(positionLabel));
                } else {
                    list.get(position).setSelect_label_id("");
                }
                setStock();
            }
        });
    }

    /**
     * Priority order: a promotion price when a "groupbuy" or "xianshi" promotion has is_start "1",
     * then the plus price when plus_user and plus_status are both 1, then the common price. For
     * example, a started groupbuy at "9.90" shows ¥9.90 even for plus users.
     */
    private void setBasePrice() {
        if (goodsInfoBean.getPromotion_type() != null && (goodsInfoBean.getPromotion_type()
                .equals("groupbuy") || goodsInfoBean.getPromotion_type().equals("xianshi")) && goodsInfoBean
                .getPromotion_is_start().equals("1")) {
            oneMoney = Double.valueOf(goodsInfoBean.getPromotion_price());
        } else if (goodsInfoBean.getPlus_user() == 1 && goodsInfoBean.getPlus_status() == 1) {
            oneMoney = Double.valueOf(goodsInfoBean.getPlus_price());
        } else {
            oneMoney = Double.valueOf(goodsInfoBean.getCommon_price());
        }
        tvGoodsPrice.setText("¥" + CommonTools.keep2AfterPoint(new BigDecimal(oneMoney)));
    }

    /**
     * Resolves the current label choices to one SKU. The joined selection is matched against the
     * keys of the bean's spec-to-goods-id map, and the goods id, stock, price and image of the
     * first matching key are applied.
     */
    private void setStock() {
        mSelectId = "";
        mStock = "";
        mGoodsId = "";
        List<String> select_id_list = new ArrayList<String>();
        // An empty group stops the scan and clears both accumulators. Only a selection that covers
        // every group is resolved.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect_label_id() == null ||
                    list.get(i).getSelect_label_id().equals("")) {
                mSelectId = "";
                select_id_list.clear();
                break;
            } else {
                if (i == 0) {
                    mSelectId = list.get(i).getSelect_label_id();
                } else {
                    mSelectId = mSelectId + "|" + list.get(i).getSelect_label_id();
                }
                select_id_list.add(list.get(i).getSelect_label_id());
            }
        }
        // A complete selection exists. Otherwise the else branch shows zero stock and price and
        // disables the action button.
        if (mSelectId != null && !mSelectId.equals("")) {
            Set<String> keyList = goodsInfoBean.getSpecToGoodsIdMap().keySet();
            for (String key : keyList) {
                // A key matches when it has as many "|" parts as there are selections and every
                // selected id is removed by one of its parts, so order does not matter. For
                // example, the selection [12, 34] matches the key "34|12".
                String[] current = key.split("\\|");
                if (current.length == select_id_list.size()) {
                    List list_clear = new ArrayList();
                    list_clear.addAll(select_id_list);
                    for (String str : current) {
                        for (int j = list_clear.size() - 1; j > -1; j--) {
                            if (str.equals((String) list_clear.get(j))) {
                                list_clear.remove(j);
                                if (list_clear.size() == 0) {
                                    // On the first full match the goods id, stock, price and image
                                    // come from that key, and the method returns at once.
                                    mGoodsId = goodsInfoBean.getSpecToGoodsIdMap().get(key);
                                    // If the stock lookup throws, the bean's total stock is used
                                    // instead.
                                    try {
                                        mStock = goodsInfoBean.getSpecToStockMap().get(key);
                                    } catch (Exception e) {
                                        mStock = goodsInfoBean.getGoods_stock();
                                    }
                                    // A missing or unparsable per-spec price falls back to
                                    // setBasePrice, which shows the promotion, plus or common
                                    // price.
                                    try {
                                        oneMoney = Double.valueOf(goodsInfoBean.getSpecToPriceMap().get(key));
                                        tvGoodsPrice.setText("¥" + CommonTools.keep2AfterPoint(new BigDecimal(oneMoney)));
                                    } catch (Exception e) {
                                        setBasePrice();
                                    }
                                    try {
                                        Set<String> keyImages = goodsInfoBean.getSpecToImageMap().keySet();
                                        for (String keyImage : keyImages) {
                                            // Image entries match one part of the joined key,
                                            // and only the first match is tried. The value is
                                            // split on "!" and the first part is loaded only when
                                            // there are at least two parts. For example, "a.jpg!x"
                                            // loads "a.jpg", and a value with no "!" leaves the
                                            // picture unchanged.
                                            if (Arrays.asList(current).contains(keyImage)) {
                                                String image = goodsInfoBean.getSpecToImageMap().get(keyImage);
                                                String[] images = image.split("!");
                                                if (images.length > 1) {
                                                    Glide.with(context).load(images[0])
                                                            .into(ivGoodsPic);
                                                }
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        Glide.with(context).load(goodsInfoBean.getCommon_image()).into(ivGoodsPic);
                                    }
                                    // The stock label and the button state are refreshed only on a
                                    // match, right before returning.
                                    tvGoodsStock.setText("库存：" + mStock);
                                    changeButton();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An incomplete selection shows stock 0 and ¥0.00 and makes the action button
            // unclickable until every group is chosen again.
            tvGoodsStock.setText("库存：" + 0);
            tvGoodsPrice.setText("¥0.00");
            oneMoney = 0.00;
            rel_sure.setBackgroundColor(context.getResources().getColor(R.color.gray_button));
            tv_sure.setTextColor(context.getResources().getColor(R.color.gray_content));
            rel_sure.setClickable(false);
        }
    }

    /**
     * Handles the close button, the action button, the plus and minus buttons, and a tap on the
     * quantity text, which opens the quantity editor.
     */
    @OnClick({R.id.iv_close, R.id.rel_sure, R.id.tv_number_add, R.id.tv_number_reduce, R.id.tv_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.rel_sure:
                // When AccountUtils.checkLogin() returns true the login flow opens instead of an
                // order.
                if (AccountUtils.checkLogin()) {
                    AccountUtils.login(context);
                } else if (memberId.equals(AccountUtils.getUserId())) {
                    InquiryDialog inquiryDialog = new InquiryDialog(context);
                    inquiryDialog.setMessage("不能购买自己店铺的商品").setYesOnclickListener("确定", new InquiryDialog
                            .onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            inquiryDialog.dismiss();
                        }
                    }).show();

                    dismissDialog();
                } else if (mGoodsId != null && !mGoodsId.equals("")) {
                    // The quantity is checked against the per-spec mStock here.
                    int originStock = Integer.parseInt(mStock);
                    // For example, with mStock "3" a quantity of 3 passes and a quantity of 4
                    // shows the stock warning.
                    if (number <= originStock) {
                        if (dialogCallBack != null) {
                            String spec = "";
                            // Builds a text such as "Color:Red Size:L" from each group's title and
                            // chosen label. It also stores the chosen label index as
                            // select_position, so the caller can restore the choice.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).getLabel_id().size(); j++) {
                                    if (list.get(i).getLabel_id().get(j).equals
                                            (list.get(i).getSelect_label_id())) {
                                        if (i == 0) {
                                            spec = list.get(i).getTitle() + ":" +
                                                    list.get(i).getLabel().get(j);
                                        } else {
                                            spec = spec + " " + list.get(i).getTitle()
                                                    + ":" + list.get(i).getLabel().get(j);
                                        }
                                        list.get(i).setSelect_position(j);
                                        break;
                                    }
                                }
                            }
                            // Reports the spec text, the quantity as a string, the resolved goods
                            // id and the updated groups before any network step.
                            dialogCallBack.update(spec, String.valueOf(number), mGoodsId, list);
                        }
                        // GOODS_CHOOSE_TYPE values above 1 send the item to the server. A value of
                        // 1 only confirms the choice locally and closes the dialog.
                        if (GoodsDetailActivity.GOODS_CHOOSE_TYPE > 1) {
                            join2Cart();
                        } else {
                            // refresh fires only when the chosen SKU differs from the goods id the
                            // bean was opened with.
                            if (list.size() > 0 && !goodsInfoBean.getGoods_id().equals(mGoodsId)) {
                                dialogCallBack.refresh();
                            }
                            dismissDialog();
                        }
                    } else {
                        ToastUtils.showShort(context, "库存不足");
                    }
                } else {
                    ToastUtils.showShort(context, "请选择商品规格");
                }
                break;
            case R.id.tv_number:
                changeNumber();
                break;
            // The stock test uses the displayed quantity, and the limits use the number field. For
            // example, with stock 5 and quantity 5 the stock warning shows. A promotion ceiling
            // takes precedence over common_limit, and "0" or null for common_limit means no limit.
            case R.id.tv_number_add:
                try {
                    long stock;
                    long num = Long.valueOf(tvNumber.getText().toString());
                    if (mStock.equals("")) {
                        stock = Long.valueOf("0");
                    } else {
                        stock = Long.valueOf(mStock);
                    }
                    if (num >= stock) {
                        ToastUtils.showShort(context, "库存不足");
                    } else {
                        if (maxNumber != 0) {
                            if (Integer.valueOf(maxNumber) <= number) {
                                ToastUtils.showShort(context, "此商品最多可购买" + maxNumber
                                        + "件");
                            } else {
                                number++;
                                tvNumber.setText(String.valueOf(number));
                                tvNumber.invalidate();
                            }
                        } else if (goodsInfoBean.getCommon_limit() != null && !goodsInfoBean.getCommon_limit()
                                .equals("0")) {
                            if (Integer.valueOf(goodsInfoBean.getCommon_limit()) <= number) {
                                ToastUtils.showShort(context, "此商品最多可购买" + goodsInfoBean
                                        .getCommon_limit() + "件");
                            } else {
                                number++;
                                tvNumber.setText(String.valueOf(number));
                                tvNumber.invalidate();
                            }
                        } else {
                            number++;
                            tvNumber.setText(String.valueOf(number));
                            tvNumber.invalidate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The minus button stops at minNumber when a promotion minimum exists, and otherwise
            // at 1. For example, with minNumber 2 and number 2 a warning shows and nothing
            // changes.
            case R.id.tv_number_reduce:
                try {
                    if (minNumber != 0) {
                        if (number > minNumber) {
                            number--;
                            tvNumber.setText(String.valueOf(number));
                            tvNumber.invalidate();
                        } else {
                            ToastUtils.showShort(context, "此商品最少需购买" +
                                    minNumber + "件");
                        }
                    } else {
                        if (number > 1) {
                            number--;
                            tvNumber.setText(String.valueOf(number));
                            tvNumber.invalidate();
                        } else {
                            tvNumber.setText(String.valueOf(1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Opens a modal editor for typing the quantity. Its own plus and minus buttons only change the
     * text field, and number is updated only when the confirm button accepts the value.
     */
    private void changeNumber() {
        final InquiryDialog builder = new InquiryDialog(context);
        builder.setTitle("修改购买数量");
        View editView = LayoutInflater.from(context).inflate(R.layout.view_number_edit, null);
        builder.setCustomView(editView);
        editView.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank field counts as 1 for the minus step and as 0 for the plus step, so the
                // first tap of either gives a usable value.
                if (etNumber.getText().toString() == null || etNumber.getText().toString().equals("")) {
                    etNumber.setText("1");
                }
                long num = Long.valueOf(etNumber.getText().toString());
                // The value is decremented only above 1 and above any minimum. For example, with
                // minNumber 3 and the value 3 the "minimum" warning shows instead.
                if (num > 1 && (minNumber == 0 || minNumber < num)) {
                    num = num - 1;
                    etNumber.setText(String.valueOf(num));
                } else if (minNumber != 0 && minNumber >= num) {
                    ToastUtils.showShort(context, "此商品最少需买" + String.valueOf(minNumber) +
                            "件");
                }
            }
        });
        editView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etNumber.getText().toString() == null || etNumber.getText().toString().equals("")) {
                    etNumber.setText("0");
                }
                long num = Long.valueOf(etNumber.getText().toString());
                long stock;
                if (mStock.equals("")) {
                    stock = Long.valueOf("0");
                } else {
                    stock = Long.valueOf(mStock);
                }
                // The checks run in order: stock, then promotion ceiling, then common_limit. For
                // example, with mStock "4" a field of 4 can no longer be incremented.
                if (num >= stock) {
                    ToastUtils.showShort(context, "库存不足");
                } else if (maxNumber != 0 && maxNumber <= num) {
                    ToastUtils.showShort(context, "此商品最多可购买" + String.valueOf(maxNumber) + "件");
                } else if (goodsInfoBean.getCommon_limit() != null && !goodsInfoBean.getCommon_limit().equals("0")
                        && Integer.valueOf
                        (goodsInfoBean.getCommon_limit()) <= num) {
                    ToastUtils.showShort(context, "此商品最多可购买" + goodsInfoBean.getCommon_limit() + "件");
                } else {
                    num = num + 1;
                    etNumber.setText(String.valueOf(num));
                }
            }
        });
        // Assigned after the listeners are created but before the editor is shown, so every click
        // already sees the field.
        etNumber = ((EditText) editView.findViewById(R.id.et_number));
        builder.setYesDrawable(R.drawable.selector_dialog_inquiry_right_red);
        builder.setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    // Validation order: blank, below 1, above stock, above common_limit, above
                    // maxNumber, below minNumber. Each failure rewrites the field to the nearest
                    // allowed value and keeps the editor open.
                    if (etNumber.getText().toString() != null && !"".equals(etNumber.getText().toString().trim())) {
                        if (Integer.valueOf(etNumber.getText().toString().trim()) < 1) {
                            ToastUtils.showShort(context, "商品数量不可为0");
                            etNumber.setText("1");
                        } else if (Long.valueOf(etNumber.getText().toString().trim()) > Long.valueOf(mStock.equals
                                ("") ? "0" : mStock)) {
                            ToastUtils.showShort(context, "库存不足");
                            etNumber.setText(mStock);
                        } else if (goodsInfoBean.getCommon_limit() != null && !goodsInfoBean.getCommon_limit()
                                .equals("0") &&
                                Integer.valueOf(goodsInfoBean.getCommon_limit()) < Integer.valueOf
                                        (etNumber.getText().toString().trim())) {
                            etNumber.setText(goodsInfoBean.getCommon_limit());
                            ToastUtils.showShort(context, "此商品最多可购买" + goodsInfoBean.getCommon_limit() + "件");
                        } else if (maxNumber != 0 && maxNumber < Integer.valueOf(etNumber.getText().toString().trim
                                ())) {
                            ToastUtils.showShort(context, "此商品最多可购买" + String.valueOf(maxNumber) + "件");
                            etNumber.setText(String.valueOf(maxNumber));
                        } else if (minNumber != 0 && minNumber > Integer.valueOf(etNumber.getText()
                                .toString().trim())) {
                            ToastUtils.showShort(context, "此商品最少需买" + String.valueOf
                                    (minNumber) + "件");
                            etNumber.setText(String.valueOf(minNumber));
                        } else {
                            // Only a value that passes every check becomes the new quantity, and
                            // only then does the editor close.
                            number = Integer.valueOf(etNumber.getText().toString().trim());
                            tvNumber.setText(String.valueOf(number));
                            builder.dismiss();
                        }
                    } else {
                        ToastUtils.showShort(context, "请输入商品数量");
                    }

                } catch (Exception e) {
                    // Non-numeric input, or input too big for Integer.valueOf, lands here, and the
                    // field is reset to the current quantity.
                    ToastUtils.showShort(context, "出错了，请重试！");
                    etNumber.setText(String.valueOf(number));
                }
            }
        });
        builder.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                builder.dismiss();
            }
        });
        // The editor opens with the current quantity.
        etNumber.setText(String.valueOf(number));
        builder.show();
    }

    /**
     * A stock of "0" or "" greys the action button and makes it unclickable. Otherwise it is
     * styled by GOODS_CHOOSE_TYPE and made clickable.
     */
    private void changeButton() {
        if (mStock.equals("0") || mStock.equals("")) {
            rel_sure.setBackgroundColor(context.getResources().getColor(R.color.gray_button));
            tv_sure.setTextColor(context.getResources().getColor(R.color.gray_content));
            rel_sure.setClickable(false);
        } else {
            // Type 1 shows "确定" on red, type 2 "加入购物车" on yellow, and type 3 "立即购买" on red. Any
            // other value keeps the previous background and label but still enables the button.
            switch (GoodsDetailActivity.GOODS_CHOOSE_TYPE) {
                case 1:
                    rel_sure.setBackgroundColor(context.getResources().getColor(R.color.red_button));
                    tv_sure.setText("确定");
                    break;
                case 2:
                    rel_sure.setBackgroundColor(context.getResources().getColor(R.color.yellow_add_cart));
                    tv_sure.setText("加入购物车");
                    break;
                case 3:
                    rel_sure.setBackgroundColor(context.getResources().getColor(R.color.red_button));
                    tv_sure.setText("立即购买");
                    break;
            }
            tv_sure.setTextColor(context.getResources().getColor(R.color.white));
            rel_sure.setClickable(true);
        }
    }

    /**
     * Sends the selected goods id and the displayed quantity to the server, together with the
     * account's k and u values. The progress dialog stays up until a callback closes it.
     */
    private void join2Cart() {
        progress.show();
        // Virtual goods (common_is_virtual "1") go to the virtual-buy endpoint and
        // BuyVirtualCallBack. All other goods are added to the cart and handled by
        // Join2CartCallBack.
        if (goodsInfoBean.getCommon_is_virtual() != null && goodsInfoBean.getCommon_is_virtual().equals("1")) {
            OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Buyer_Cart&met=buyVirtual&typ=json")
                    .addParams("k", "" + AccountUtils.getKey())
                    .addParams("u", "" + AccountUtils.getUserId())
                    .addParams("goods_id", mGoodsId)
                    .addParams("goods_num", tvNumber.getText().toString())
                    .build()
                    .execute(new BuyVirtualCallBack());
        } else {
            OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Buyer_Cart&met=addCart&typ=json")
                    .addParams("k", "" + AccountUtils.getKey())
                    .addParams("u", "" + AccountUtils.getUserId())
                    .addParams("goods_id", mGoodsId)
                    .addParams("goods_num", tvNumber.getText().toString())
                    .build()
                    .execute(new Join2CartCallBack());
        }

    }

    /**
     * Runs after a successful add in buy-now mode. It fetches the cart, finds the entry for this
     * shop and goods id, and opens the real-goods order confirmation with that entry's cart_id.
     */
    private void getCartInfo() {
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=App_Goods_Cart&met=getCart&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the progress dialog and this dialog both close
                        // without opening an order.
                        progress.dismiss();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progress.dismiss();
                        try {
                            String shopId = goodsInfoBean.getShop_id();
                            ShopCartBean shopCartBean = JSON.parseObject(response, ShopCartBean.class);
                            List<ShopCartBean.DataBean.CartListBean> cart_list = shopCartBean.getData().getCart_list();
                            // The cart is grouped by shop. Only groups whose shop_id equals the
                            // product's shop are searched for the goods id.
                            for (int i = 0; i < cart_list.size(); i++) {
                                ShopCartBean.DataBean.CartListBean cartListBean = cart_list.get(i);
                                String cart_shop_id = cartListBean.getShop_id();
                                if (shopId.equals(cart_shop_id)) {
                                    List<ShopCartBean.DataBean.CartListBean.GoodsBean> goods = cartListBean.getGoods();
                                    for (int j = 0; j < goods.size(); j++) {
                                        String cart_goods_id = goods.get(j).getGoods_id();
                                        if (cart_goods_id.equals(mGoodsId)) {
                                            // A zero unit price times the quantity, for example
                                            // 0.00 × 2, refuses the order. The return skips the
                                            // dismissDialog call below, so the dialog stays open.
                                            if (oneMoney * number == 0) {
                                                ToastUtils.showShort(getContext(), "请选择商品");
                                                return;
                                            } else {
                                                Intent intent = new Intent(getContext(),
                                                        RealOrderSureActivity.class);
                                                intent.putExtra("cart_id", goods.get(j).getCart_id());
                                                getContext().startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(context, "出错了，请稍后重试...");
                        }
                        // Closes the dialog after the order screen has started or after a parsing
                        // error.
                        dismissDialog();
                    }
                });
    }

    /**
     * Handles the add-to-cart response. Any error or non-200 status closes both the progress
     * dialog and this dialog.
     */
    private class Join2CartCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.showShort(context, "加入购物车失败");
            progress.dismiss();
            dismissDialog();
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.i("加入购物车===" + response);
            try {
                JSONObject object = new JSONObject(response);
                // A status of "200" counts as success. Any other value shows the server's "msg",
                // or opens login when checkLogin() returns true.
                if (object.getString("status").equals("200")) {
                    // In buy-now mode (type 3) the progress dialog stays up, because getCartInfo
                    // closes it after loading the cart.
                    if (GoodsDetailActivity.GOODS_CHOOSE_TYPE == 3) {
                        getCartInfo();
                    } else {
                        progress.dismiss();
                        ToastUtils.showShort(context, "加入购物车成功");
                        if (list.size() > 0 && !goodsInfoBean.getGoods_id().equals(mGoodsId)) {
                            dialogCallBack.refresh();
                        }
                        dialogCallBack.updateCartNum();
                        dismissDialog();
                    }
                    // Posts RefreshEvent(1) on every successful add, in both modes.
                    EventBus.getDefault().post(new RefreshEvent(1));
                } else {
                    progress.dismiss();
                    if (AccountUtils.checkLogin())
                        AccountUtils.login(context);
                    else {
                        String msg = object.getString("msg");
                        ToastUtils.showShort(context, msg);
                    }
                    dismissDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(context, "加入购物车失败");
                progress.dismiss();
                dismissDialog();
            }
        }
    }

    /**
     * Handles the virtual-buy response. On success it opens the virtual order confirmation with
     * the goods_id and cart_num taken from data.goods_base; neither branch closes this dialog.
     */
    private class BuyVirtualCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            progress.dismiss();
        }

        @Override
        public void onResponse(String response, int id) {
            progress.dismiss();
            // ParseJsonUtils decides success. On failure only an "order failed" toast shows.
            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject data = object.getJSONObject("data");
                    JSONObject goods_base = data.getJSONObject("goods_base");
                    String cart_num = goods_base.getString("cart_num");
                    String goods_id = goods_base.getString("goods_id");
                    // The same zero-total check as the cart path: a zero unit price shows a
                    // "choose goods" toast instead of opening the order.
                    if (oneMoney * number == 0) {
                        ToastUtils.showShort(getContext(), "请选择商品");
                    } else {
                        Intent intent = new Intent(getContext(), VirtualOrderSureActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        intent.putExtra("nums", cart_num);
                        getContext().startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(context, "加入订单失败");
            }
        }
    }


    /**
     * Resets the shared GOODS_CHOOSE_TYPE to 1 before closing, so any later read sees 1 until it
     * is set again.
     */
    private void dismissDialog() {
        GoodsDetailActivity.GOODS_CHOOSE_TYPE = 1;
        this.dismiss();
    }

    /**
     * Sizes the content to the full screen width and two thirds of the screen height. For example,
     * a 1920-pixel screen gives (int)(1920 / 1.5) = 1280.
     */
    private void adapterScreen() {
        layout_rel.setLayoutParams(new FrameLayout.LayoutParams(CommonTools.getScreenWidth(context),
                (int) (CommonTools.getScreenHeight(context) / 1.5)));
    }

    /**
     * The host activity's window attributes. setBackGroundToGrey changes their alpha, and dismiss
     * changes it back.
     */
    private WindowManager.LayoutParams mLp;

    /**
     * 背景变灰色
     */
    public void setBackGroundToGrey() {
        // Lowers the host activity window's alpha to 0.6 and sets the dim flag. It is called from
        // the constructor, and dismiss undoes it.
        mLp = context.getWindow().getAttributes();
        // 0.0-1.0
        mLp.alpha = 0.6f;
        context.getWindow().setAttributes(mLp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Restores the host window's alpha to 1 after closing and clears the dim flag. Every close
     * path passes through here, including dismissDialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLp.alpha = 1f;
        context.getWindow().setAttributes(mLp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Hooks through which the hosting screen learns the chosen spec, refreshes its cart count and
     * reloads itself.
     */
    public interface DialogCallBack {
        /**
         * Receives the spec text, the quantity as a string, the resolved goods id and the groups
         * with select_position set.
         */
        void update(String spec, String count, String goods_id, List<GoodsSpecBean> list);

        /**
         * Called after a successful cart add outside buy-now mode.
         */
        void updateCartNum();

        /**
         * Called when the confirmed or added SKU differs from the goods id the dialog was opened
         * with.
         */
        void refresh();
    }
}
