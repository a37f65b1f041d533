/*
 * Edits an existing goods listing and saves it back to the server. initView fills the form from
 * the item passed in the "goodsBean" intent extra. initData loads the freight template and binds
 * three radio groups to the string fields virtual, isReturn and recommend. Taps open server-backed
 * pickers for category and sale area, or start the image chain: permission request, choice dialog,
 * gallery or camera, square crop, then JPEG and Base64 encoding and an upload whose returned URL
 * becomes pic. On submit, releaseGoods checks the form, posts every field with action "edit", and
 * on success hands common_id and pic to GoodsImageActivity.
 */
package com.meldelix.seller.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.AreaBean;
import com.meldelix.seller.bean.GoodsBean;
import com.meldelix.seller.bean.GoodsTypeBean;
import com.meldelix.seller.dialog.DataListDialog;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.ChosePicDialog;
import com.meldelix.seller.views.InitView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in two places: free text stays in the views and is read only at submit, while
 * chosen ids (catId, areaId), the image URL (pic) and the radio choices are kept in fields. These
 * fields are what releaseGoods sends.
 */
public class EditGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_title)
    EditText etGoodsTitle;
    @BindView(R.id.et_goods_price)
    EditText etGoodsPrice;
    @BindView(R.id.et_goods_price2)
    EditText etGoodsPrice2;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.tv_goods_area)
    TextView tvGoodsArea;
    @BindView(R.id.tv_goods_freight)
    TextView tvGoodsFreight;
    @BindView(R.id.et_goods_weight)
    EditText etGoodsWeight;
    @BindView(R.id.rg_goods_virtual)
    RadioGroup rgVirtual;
    @BindView(R.id.rg_goods_return)
    RadioGroup rgReturn;
    @BindView(R.id.rg_goods_recommend)
    RadioGroup rgRecommend;
    @BindView(R.id.ll_goods_spec)
    LinearLayout llGoodsSpec;
    @BindView(R.id.ll_goods_time)
    LinearLayout llTime;
    @BindView(R.id.tv_goods_time)
    TextView tvTime;
    @BindView(R.id.ll_goods_virtual)
    LinearLayout ll_goods_virtual;

    /**
     * URL of the main image. It starts from the bean's image or from a successful upload.
     * releaseGoods refuses to submit while it is empty.
     */
    private String pic = "";
    /**
     * "1" marks a virtual item and any other value a physical one. initView replaces this default
     * with the bean's value, and the rgVirtual listener sets "0" or "1" afterwards. The value is
     * sent as is_gv.
     */
    private String virtual = "1";
    /**
     * Sent as common_virtual_refund. It holds the bean's raw value until rgReturn changes, and
     * after that it is "1" for rb_yes2 and "0" for rb_no2.
     */
    private String isReturn = "0";
    /**
     * Read from the bean in initView. After a change of the recommend group it is "1" for rb_yes and
     * "0" for rb_no, as on the publish form.
     */
    private String recommend = "0";
    /**
     * Kept so that showChoosePicDialog can tell whether a dialog is already on screen and avoid
     * opening a second one.
     */
    private ChosePicDialog myDialog;
    /**
     * getArea appends one entry here for each area in its response.
     */
    private List<AreaBean.HashMapBean> hashList = new ArrayList<>();
    /**
     * Display names for whichever picker is being built. Index i lines up with idList index i, and
     * both pickers clear and refill the pair before showing a dialog.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * getGoodsType appends every parsed category here as well as filling idList and stringList.
     */
    private List<GoodsTypeBean> goodsTypeBeanList = new ArrayList<>();
    /**
     * 商品分类id
     */
    private String catId = "";

    /**
     * 上传图片的裁剪的临时路径
     */
    protected static Uri uritempFile;
    private File tempFile;

    //判断是否为相机返回
    protected final static int CHOOSE_PICTURE = 0;
    protected final static int TAKE_PICTURE = 1;
    /**
     * Request code for the crop step. Its result is read from the file behind uritempFile, not
     * from the returned Intent.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * 地区id
     */
    private String areaId = "";
    /**
     * The item being edited, from the "goodsBean" extra. initView dereferences it at once, so the
     * activity cannot start without that extra. Its common_id identifies the record on submit.
     */
    private GoodsBean.ItemsBean goodsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_goods;
    }

    @Override
    protected void initView() {
        setTitle("编辑商品");
        goodsBean = (GoodsBean.ItemsBean) getIntent().getSerializableExtra("goodsBean");

        // Pre-filling both ids lets an item whose category and area are left unchanged pass the
        // checks in releaseGoods without opening either picker.
        catId = goodsBean.getCat_id();
        areaId = goodsBean.getTransport_area_id();
        // The category path arrives HTML-escaped, so it is unescaped and all spaces are removed.
        // For example, "A &gt; B" is shown as "A>B".
        tvGoodsType.setText(goodsBean.getCat_name().replace("&gt;", ">").replace(" ", ""));
        // The bean's strings are copied into the fields as they are. Prices and stock are checked
        // only when the user submits.
        etGoodsName.setText(goodsBean.getCommon_name());
        etGoodsTitle.setText(goodsBean.getCommon_promotion_tips());
        etGoodsPrice.setText(goodsBean.getCommon_market_price());
        etGoodsPrice2.setText(goodsBean.getCommon_price());
        etGoodsWeight.setText(goodsBean.getCommon_cubage());
        etGoodsNum.setText(goodsBean.getCommon_stock());
        tvGoodsArea.setText(goodsBean.getTransport_area_name());
        tvTime.setText(goodsBean.getCommon_virtual_date());
        // isReturn and virtual keep the bean's raw strings, but recommend is reduced to "1" or
        // "0". For example, a bean value of "2" becomes "0" and checks rb_no.
        isReturn = goodsBean.getCommon_virtual_refund();
        virtual = goodsBean.getCommon_is_virtual();
        recommend = "1".equals(goodsBean.getCommon_is_recommend()) ? "1" : "0";
        // The check brings the group in line with recommend. The listener set in initData maps
        // later changes back to the field.
        rgRecommend.check("1".equals(recommend) ? R.id.rb_yes : R.id.rb_no);

        // With no spec the row is hidden and tvGoodsSpec is left unset, yet releaseGoods still
        // sends its text as "spec".
        if (StringUtils.isEmpty(goodsBean.getSpec_value())) {
            llGoodsSpec.setVisibility(View.GONE);
        } else {
            tvGoodsSpec.setText(goodsBean.getSpec_value());
        }

        // Reusing the stored image URL as pic lets an unchanged image pass the "main image" check
        // without a new upload.
        if (!StringUtils.isEmpty(goodsBean.getCommon_image())) {
            pic = goodsBean.getCommon_image();
            Glide.with(this).load(goodsBean.getCommon_image()).into(ivPic);
        }

        // Only the value "1" counts as virtual. In that case both virtual rows are shown and the
        // refund button is chosen from isReturn, where only "1" selects rb_yes2.
        if (!StringUtils.isEmpty(virtual) && "1".equals(virtual)) {
            ll_goods_virtual.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            rgVirtual.check(R.id.rb_yes1);
            if (!StringUtils.isEmpty(isReturn) && "1".equals(isReturn)) {
                rgReturn.check(R.id.rb_yes2);
            } else {
                rgReturn.check(R.id.rb_no2);
            }
        } else {
            // For a physical item rgReturn is left unchecked, and isReturn keeps the bean's value,
            // which is still submitted.
            ll_goods_virtual.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            rgVirtual.check(R.id.rb_no1);
        }
    }

    @Override
    protected void initData() {
        //获取运费模板
        getTemplate();
        // Maps the checked button id to the "0"/"1" string sent as common_is_recommend. An unknown
        // id leaves recommend unchanged.
        rgRecommend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no:
                        recommend = "0";
                        break;
                    case R.id.rb_yes:
                        recommend = "1";
                        break;
                }
            }
        });
        // Switching the virtual option toggles only the time row. ll_goods_virtual keeps the
        // visibility initView gave it, and the time text is submitted either way.
        rgVirtual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no1:
                        virtual = "0";
                        llTime.setVisibility(View.GONE);
                        break;
                    case R.id.rb_yes1:
                        virtual = "1";
                        llTime.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Keeps isReturn in step with the refund buttons, with "1" for rb_yes2 and "0" for rb_no2.
        rgReturn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no2:
                        isReturn = "0";
                        break;
                    case R.id.rb_yes2:
                        isReturn = "1";
                        break;
                }
            }
        });
    }

    /**
     * ll_goods_spec is bound here but has no case of its own, so a tap on it reaches the default
     * branch and does nothing.
     */
    @OnClick({R.id.tv_next, R.id.ll_goods_type, R.id.ll_goods_area, R.id.iv_pic, R.id.ll_goods_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                releaseGoods();
                break;
            case R.id.iv_pic:
                permissions();
                break;
            case R.id.ll_goods_type:
                getGoodsType();
                break;
            case R.id.ll_goods_area:
                getArea();
                break;
            default:
                break;
        }
    }

    //权限相关方法
    private void permissions() {
        // requestEach emits one Permission per name, so showChoosePicDialog may be called up to
        // three times, once per granted permission. Its guard keeps these calls to a single
        // visible dialog.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            showChoosePicDialog();
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }
                });
    }

    /**
     * 选择图片弹窗
     */
    protected void showChoosePicDialog() {
        // A new dialog is built only when none exists or the last one has closed. The field then
        // points at the new one, so the cancel callback dismisses the right dialog.
        if (myDialog == null || !myDialog.isShowing()) {
            myDialog = new ChosePicDialog(this);
            myDialog.setDialogCallback(new ChosePicDialog.Dialogcallback() {
                @Override
                public void dialogOk() {
                    // The cancel button, labelled by setmBtnOk below, only closes the dialog.
                    myDialog.dismiss();
                }

                @Override
                public void dialogPhoto() {
                    takePictureByPic(CHOOSE_PICTURE);
                }

                @Override
                public void dialogCarmera() {
                    takePictureByCamera(TAKE_PICTURE);
                }
            });
            myDialog.setTitle("上传图片");
            myDialog.setmBtnOk("取消");
            myDialog.setText("选择本地图片", "选择相机拍照");
            myDialog.show();
        }

    }

    private void takePictureByPic(final int requestCode) {
        // The same three permissions are requested again. The gallery is opened only on the
        // emission for READ_EXTERNAL_STORAGE, so it starts at most once per call even when all
        // three are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Any permission but the camera denied with "never ask again" sends the
                        // user to this app's system settings page, once per such permission.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            showToast("用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                            // A denied camera permission ends with only the toast, because picking
                            // from the gallery does not depend on it.
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", EditGoodsActivity.this.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    public void takePictureByCamera(final int requestCode) {
        // Same permission pattern as the gallery path, but only the CAMERA grant starts the
        // capture. Storage refusals here only show a toast and never open the settings page.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // 指定调用相机拍照后照片的储存路径
                                uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                                startActivityForResult(openCameraIntent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            showToast("用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                        }
                    }
                });
    }


    /**
     * 裁剪图片方法实现
     */
    protected void startPhotoZoom(Uri uri) {

        // A null uri is only logged, and the crop intent is still built and started.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }

        uritempFile = uri;

        // Starts the crop activity through an implicit action string. The crop options are passed
        // as plain extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 512);
        intent.putExtra("aspectY", 512);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);

        // 生成裁剪临时文件
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");


        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // Bitmap.CompressFormat.JPEG.toString() gives the enum name "JPEG", which is passed as a
        // string extra.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 启动裁剪程序
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case matches one of the three request codes.
        switch (requestCode) {
            // 如果是返回图片或者图库选择图片
            case CHOOSE_PICTURE:

                // The gallery case tests the returned data instead of resultCode. A cancelled pick
                // comes back without data, so nothing happens.
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }


                break;
            case TAKE_PICTURE:
                // The camera writes to the EXTRA_OUTPUT file, so the result Intent may carry no
                // URI. The crop therefore starts from uritempFile, and only after RESULT_OK.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(uritempFile);

                }
                break;
            case CROP_SMALL_PICTURE://在这种情况下是用的小图模式
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop output is read back through the content resolver, which also
                        // opens file: URIs such as the small.jpg one.
                        InputStream inputStream = getContentResolver().openInputStream(uritempFile);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        // An image that cannot be decoded leaves pic as it was and shows no
                        // message.
                        if (bitmap == null) {
                            break;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // JPEG quality 30 keeps the upload small. Base64.DEFAULT then grows it by
                        // four characters for every three bytes and wraps lines, so a 3000-byte
                        // JPEG becomes 4000 characters plus line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                        baos.flush();
                        baos.close();
                        byte[] byt = baos.toByteArray();
                        byt = Base64.encode(byt, Base64.DEFAULT);
                        // Base64 output is plain ASCII, so decoding it with the platform's default
                        // charset gives the same characters.
                        String encodeString = new String(byt);
                        LogUtils.LogMy("encodeString===", encodeString);
                        upload(encodeString);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }


    }

    //上传
    private void upload(String str) {
        // The Base64 text is sent as "upfile", and "base64" = "1" accompanies it. The loading
        // dialog is closed in every callback path below.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", str)
                .addParams("base64", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("提交失败！");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("图片==" + response);
                        dismissLoadingDialog();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success needs state "SUCCESS" and a non-empty url. A missing key
                            // makes getString throw, which the catch below turns into an error
                            // toast.
                            String status = obj.getString("state");
                            String url = obj.getString("url");
                            if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                                pic = url;
                                // The response can arrive after the activity has closed, and Glide
                                // rejects loads for a destroyed activity. pic is still updated in
                                // that case.
                                if (!isDestroyed()) {
                                    Glide.with(EditGoodsActivity.this).load(pic).into(ivPic);
                                }
                                LogUtils.LogMy("pic===", pic);
                                showToast("上传成功");
                            } else {
                                showToast("上传失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            showToast("出错了，请稍后重新提交");
                        }

                    }
                });
    }

    /**
     * 获取商品分类
     */
    private void getGoodsType() {
        // Sends the account's user id and key, then reads the category list from the data part of
        // the response.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=App_Seller_Goods&met=getGoodsCat&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure only closes the loading dialog. The user sees no
                        // message.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("商品分类===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                JSONArray arr = new JSONArray(ParseJsonUtils.getInstance(response).parseData());
                                // Clearing the shared lists first keeps the dialog to this
                                // response alone, with ids and names at matching indexes.
                                idList.clear();
                                stringList.clear();
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject object = arr.optJSONObject(i);
                                    // fastjson maps each array element onto GoodsTypeBean, whose
                                    // cat_id and cat_name fill the two lists.
                                    GoodsTypeBean sortBean = JSON.parseObject(object.toString(), GoodsTypeBean.class);
                                    goodsTypeBeanList.add(sortBean);
                                    idList.add(sortBean.getCat_id());
                                    stringList.add(sortBean.getCat_name());
                                }


                                // Mode 1 with DialogCallBack2. The chosen id and name replace
                                // catId and the shown category, and the third callback value is
                                // ignored.
                                DataListDialog sortDialog = new DataListDialog(EditGoodsActivity.this, 1, idList, stringList,
                                        new DataListDialog.DialogCallBack2() {
                                            @Override
                                            public void getText(String id, String name, String virtual) {
                                                tvGoodsType.setText(name);
                                                catId = id;
                                            }
                                        });
                                InitView.initBottomDialog(sortDialog);
                                sortDialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //获取售卖区域
    private void getArea() {
        // Same credentials as getGoodsType. The sale areas come back as an object keyed by entry
        // rather than as an array.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=App_Seller_Goods&met=getGoodsTransportArea&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("售卖区域===", response);
                        dismissLoadingDialog();

                        // A bare "{}" reply means no areas are set. It is checked before the
                        // status parse, and a failed status shows the same message.
                        if ("{}".equals(response)) {
                            showToast("还未设置售卖区域");
                        } else if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                JSONObject jsonObject = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                if (jsonObject != null) {
                                    idList.clear();
                                    stringList.clear();
                                    // Every key's value object becomes a HashMapBean. Its id and
                                    // name are then appended to the shared lists in iteration
                                    // order.
                                    for (Iterator it = jsonObject.keys(); it.hasNext(); ) {
                                        String key = it.next().toString();

                                        JSONObject object = jsonObject.optJSONObject(key);
                                        AreaBean.HashMapBean hashMapBean = new AreaBean.HashMapBean();
                                        hashMapBean.setArea_ids(object.optString("area_ids"));
                                        hashMapBean.setArea_name(object.optString("area_name"));
                                        hashMapBean.setId(object.optString("id"));
                                        hashMapBean.setName(object.optString("name"));
                                        hashMapBean.setShop_id(object.optString("shop_id"));
                                        hashList.add(hashMapBean);
                                        idList.add(hashMapBean.getId());
                                        stringList.add(hashMapBean.getName());
                                    }

                                    //区域
                                    DataListDialog areaDialog = new DataListDialog(EditGoodsActivity.this, idList, stringList,
                                            new DataListDialog.DialogCallBack() {
                                                @Override
                                                public void getText(String id, String name) {
                                                    tvGoodsArea.setText(name);
                                                    areaId = id;
                                                }
                                            });
                                    InitView.initBottomDialog(areaDialog);
                                    areaDialog.show();


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            showToast("还未设置售卖区域");
                        }
                    }
                });
    }

    //运费模板
    private void getTemplate() {
        // The freight template is loaded once from initData. Nothing is chosen by the user here.
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=App_Seller_Goods&met=getGoodsTemplate&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("运费模板===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                // Only the template's "name" is used. That text is later checked
                                // as non-empty and sent as transport_template.
                                JSONObject object = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                String name = object.optString("name");
                                tvGoodsFreight.setText(name);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    //发布商品
    private void releaseGoods() {
        // The checks run in order, and the first failure shows a centered toast and stops. Both
        // prices must pass isNumber before they are parsed. The comparison is strict: market 100
        // and price 120 fails, while 100 and 100 passes.
        if (StringUtils.isEmpty(catId)) {
            showToastCenter("请选择商品分类");
        } else if (StringUtils.isEmpty(etGoodsName.getText().toString())) {
            showToastCenter("请填写商品名称");
        } else if (StringUtils.isEmpty(etGoodsPrice.getText().toString())) {
            showToastCenter("请填写商品市场价格");
        } else if (StringUtils.isEmpty(etGoodsPrice2.getText().toString())) {
            showToastCenter("请填写商品价格");
        } else if (!StringUtils.isNumber(etGoodsPrice.getText().toString())) {
            showToastCenter("请填写商品市场价格");
        } else if (!StringUtils.isNumber(etGoodsPrice2.getText().toString())) {
            showToastCenter("请填写商品价格");
        } else if (Double.parseDouble(etGoodsPrice2.getText().toString()) > Double.parseDouble(etGoodsPrice.getText().toString())) {
            showToastCenter("商品价格必须低于市场价格");
        } else if (StringUtils.isEmpty(etGoodsNum.getText().toString())) {
            // Stock only has to be non-empty. Title, weight, spec and time are not checked.
            showToastCenter("请填写商品库存");
        } else if (StringUtils.isEmpty(pic)) {
            showToastCenter("请上传商品主图");
        } else if (StringUtils.isEmpty(areaId)) {
            showToastCenter("请选择售卖区域");
        } else if (StringUtils.isEmpty(tvGoodsFreight.getText().toString())) {
            showToastCenter("运费模板不能为空");
        } else {
            // common_id together with action "edit" makes the shared add-or-edit endpoint update
            // the existing record. cat_name is the shown text, either the cleaned bean path or the
            // name picked in the dialog.
            Map<String, String> parameters = new HashMap<>();
            parameters.put("common_id", goodsBean.getCommon_id());
            parameters.put("action", "edit");
            parameters.put("cat_id", catId);
            parameters.put("cat_name", tvGoodsType.getText().toString());
            parameters.put("name", etGoodsName.getText().toString());
            parameters.put("promotion_tips", etGoodsTitle.getText().toString());
            parameters.put("market_price", etGoodsPrice.getText().toString());
            parameters.put("price", etGoodsPrice2.getText().toString());
            parameters.put("spec", tvGoodsSpec.getText().toString());
            parameters.put("stock", etGoodsNum.getText().toString());
            parameters.put("transport_area_id", areaId);
            parameters.put("transport_template", tvGoodsFreight.getText().toString());
            parameters.put("cubage", etGoodsWeight.getText().toString());
            parameters.put("is_gv", virtual);
            parameters.put("common_virtual_date", tvTime.getText().toString());
            parameters.put("common_virtual_refund", isReturn);
            parameters.put("common_is_recommend", recommend);
            parameters.put("imagePath", pic);
            showLoadingDialog();
            // The field map goes first, and the account credentials are added after it.
            OkHttpUtils.post()
                    .url("https://www.shop.example/?ctl=App_Seller_Goods&met=addOrEditShopGoods&typ=json")
                    .params(parameters)
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.LogMy("e===", e.toString());
                            dismissLoadingDialog();
                            showToast("编辑失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("编辑===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {

                                showToast("编辑成功");
                                // The server returns common_id as an integer inside "data". It is
                                // passed on as a string with the current pic, and finish removes
                                // this form so back navigation skips it.
                                int commonId = JSON.parseObject(response).getJSONObject("data").getInteger("common_id");
                                Intent intent = new Intent(EditGoodsActivity.this, GoodsImageActivity.class);
                                intent.putExtra("common_id", commonId + "");
                                intent.putExtra("image", pic);
                                startActivity(intent);
                                finish();
                            } else {
                                // Any failed status gives this generic toast. The server's message
                                // is not shown.
                                showToast("失败");
                            }
                        }
                    });
        }
    }
}
