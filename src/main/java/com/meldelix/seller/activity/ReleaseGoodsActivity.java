/*
 * Lets a seller fill in a new product listing and submit it to the shop server. When the screen
 * opens it fetches the freight template name. Taps on the category and sales-area rows fetch lists
 * from the server and show them in a DataListDialog, and the user's choice fills catId or areaId.
 * The radio groups set the flag strings virtual, isReturn and recommend. The main image goes
 * through a permission request, a gallery-or-camera choice and a system crop to a file on external
 * storage, then is Base64-encoded and uploaded, and the returned URL is kept in pic. Submitting
 * checks the form, posts it with the account credentials and, on success, opens GoodsImageActivity
 * with the new common_id and pic, then closes this screen.
 */
package com.meldelix.seller.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseGoodsActivity extends BaseActivity {
    /* 请求识别码 */
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * TAKE_PICTURE and CHOOSE_PICTURE travel from the dialog callbacks through the permission
     * subscribers into startActivityForResult, and onActivityResult switches on them to start the
     * crop step.
     */
    protected static final int TAKE_PICTURE = 1;
    /**
     * Used only by startPhotoZoom, so a result with this code always means the crop output file is
     * ready to read.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Holds the camera output Uri between takePictureByCamera and the TAKE_PICTURE result.
     * startPhotoZoom then replaces it with the crop output Uri, which the CROP_SMALL_PICTURE
     * branch reads. Being static, it is one value shared by every instance of this activity.
     */
    protected static Uri uritempFile;
    private File tempFile;
    /**
     * Kept so showChoosePicDialog can tell whether a dialog is already on screen and skip building
     * another one.
     */
    private ChosePicDialog myDialog;
    @BindView(R.id.et_goods_title)
    EditText etGoodsTitle;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.et_goods_price)
    EditText etGoodsPrice;
    @BindView(R.id.et_goods_price2)
    EditText etGoodsPrice2;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.et_goods_weight)
    EditText etGoodsWeight;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    @BindView(R.id.tv_goods_area)
    TextView tvGoodsArea;
    @BindView(R.id.tv_goods_freight)
    TextView tvGoodsFreight;
    @BindView(R.id.ll_goods_time)
    LinearLayout llTime;
    @BindView(R.id.tv_goods_time)
    TextView tvTime;
    @BindView(R.id.rg_goods_virtual)
    RadioGroup rgVirtual;
    @BindView(R.id.rg_goods_return)
    RadioGroup rgReturn;
    @BindView(R.id.rg_goods_recommend)
    RadioGroup rgRecommend;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_goods_virtual)
    LinearLayout ll_goods_virtual;
    /**
     * Stays empty until an upload returns a URL. releaseGoods refuses to submit while it is empty,
     * and on success it is sent as imagePath and passed on to GoodsImageActivity.
     */
    private String pic = "";
    /**
     * These three flags hold "0" or "1" to match the radio choices, and releaseGoods sends them as
     * common_is_recommend, is_gv and common_virtual_refund. The starting "0" values stay until a
     * radio change fires.
     */
    private String recommend = "0";
    private String virtual = "0";
    private String isReturn = "0";
    /**
     * Captured once in initView, so the date picker opens on the date this screen was created, not
     * the date of the tap.
     */
    private Calendar now;

    private List<AreaBean.HashMapBean> hashList = new ArrayList<>();
    /**
     * stringList and idList are parallel: index i of idList is the id for the label at index i of
     * stringList. getGoodsType and getArea both clear and refill them before handing them to a
     * DataListDialog, so they hold whichever list was fetched last.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    private List<GoodsTypeBean> goodsTypeBeanList = new ArrayList<>();
    /**
     * catId and areaId stay empty until a dialog choice sets them, and releaseGoods checks both
     * before submitting.
     */
    private String catId = "";
    private String areaId = "";
    /**
     * Receives the virtual flag of the chosen category from the category dialog. Only "1" reveals
     * the virtual-goods section.
     */
    private String is_virtual = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_goods;
    }

    @Override
    protected void initView() {
        // Sets the screen title shown to the seller.
        setTitle("发布商品");

        if (Build.VERSION.SDK_INT >= 24) {//适配安卓7.0
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Read by the date picker in onViewClicked for its initial year, month and day.
        now = Calendar.getInstance();
    }

    @Override
    protected void initData() {
        // Starts fetching the freight template name as soon as data setup runs, so tvGoodsFreight
        // is filled before the seller submits. releaseGoods sends that label text as
        // transport_template.
        getTemplate();

        // Choosing yes marks the product as virtual and reveals the row for the validity date.
        // Choosing no hides that row again.
        rgVirtual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button, so the cases match the button ids in
                // the layout.
                switch (i) {
                    case R.id.rb_yes1:
                        virtual = "1";
                        llTime.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no1:
                        virtual = "0";
                        llTime.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Keeps isReturn in step with the return-allowed radio buttons. It is sent as
        // common_virtual_refund.
        rgReturn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_yes2:
                        isReturn = "1";
                        break;
                    case R.id.rb_no2:
                        isReturn = "0";
                        break;
                }
            }
        });

        // Keeps recommend in step with the recommend radio buttons. It is sent as
        // common_is_recommend.
        rgRecommend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_yes:
                        recommend = "1";
                        break;
                    case R.id.rb_no:
                        recommend = "0";
                        break;
                }
            }
        });
    }

    /**
     * Each listed view id maps to one action: submit, image pick, category list, sales-area list
     * or date pick.
     */
    @OnClick({R.id.ll_goods_type, R.id.ll_goods_area, R.id.ll_goods_spec, R.id.iv_pic, R.id.tv_next, R.id.ll_goods_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next://保存
                releaseGoods();
                break;
            case R.id.iv_pic://拍照
                // The image tap asks for storage and camera permissions first. The source dialog
                // opens only from a granted result.
                permissions();
                break;
            case R.id.ll_goods_type://选择分类
                getGoodsType();
                break;
            case R.id.ll_goods_area://选择销售区域
                getArea();
                break;
            case R.id.ll_goods_time://选择时间
                // DatePickerDialog takes a zero-based month, which Calendar.MONTH already is, so
                // now can be passed straight in.
                DatePickerDialog dp = new DatePickerDialog(ReleaseGoodsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                datePicker.getMaxDate();
                                datePicker.getYear();
                                datePicker.getMonth();
                                datePicker.getDayOfMonth();
                                // monthOfYear is zero-based, hence the +1, and no zero padding is
                                // added. For example, monthOfYear 2 and dayOfMonth 5 give
                                // "<year>-3-5". This text is later sent as common_virtual_date.
                                tvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
                dp.show();
                break;
        }
    }

    /**
     * 显示选择对话框
     */
    protected void showChoosePicDialog() {
        // permissions() can call this method once per granted permission. While a dialog is
        // showing, the later calls do nothing, so only one dialog appears.
        if (myDialog == null || !myDialog.isShowing()) {
            myDialog = new ChosePicDialog(ReleaseGoodsActivity.this);
            myDialog.setDialogCallback(new ChosePicDialog.Dialogcallback() {

                @Override
                public void dialogOk() {
                    // The dialog's OK button is set to the cancel label below, so it only closes
                    // the dialog.
                    myDialog.dismiss();
                }

                @Override
                public void dialogPhoto() {
                    // The request code set here comes back to onActivityResult after the gallery
                    // pick returns.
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

    /**
     * 选择图片
     */
    private void takePictureByPic(final int requestCode) {
        // requestEach emits one Permission object per requested name, in order, so accept runs up
        // to three times for one call.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Of the three grants, only read-storage opens the gallery, so a fully
                            // granted request starts one picker rather than three.
                            if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                // `permission.name` is granted !
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // Points the pick at images on external storage, with an image
                                // MIME type, so the gallery offers only pictures.
                                intent.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, requestCode);

                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            showToast("用户拒绝了该权限");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings

                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                return;
                            }
                            // Runs once for each permission but the camera denied with "never ask
                            // again", opening this app's system settings page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 使用照相机拍照获取图片
     *
     * @param requestCode
     */
    public void takePictureByCamera(final int requestCode) {
        // Same three-permission request as the gallery path. Here the camera grant is the one that
        // acts.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Only the camera grant launches the capture, so three grants still
                            // open the camera just once.
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                // `permission.name` is granted !

                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The capture goes to a fixed image.jpg at the external storage
                                // root, so each new photo overwrites the last. The Uri is stored
                                // in the static field so the TAKE_PICTURE result can pass it to
                                // the crop step.
                                uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                        "image.jpg"));
                                // With EXTRA_OUTPUT set, the camera writes the full image to that
                                // file, which is why the TAKE_PICTURE branch ignores the returned
                                // Intent.
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                                startActivityForResult(openCameraIntent, requestCode);

                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            showToast("用户拒绝了该权限");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                        }
                    }
                });
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    protected void startPhotoZoom(Uri uri) {

        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        uritempFile = uri;
        // Builds a crop request for the picked or captured image. The cropped result is written to
        // a file, not returned in the Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //设置宽高比例
        intent.putExtra("aspectX", 512);
        intent.putExtra("aspectY", 512);
        //设置裁剪图片宽高
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        //uritempFile为Uri类变量，实例化uritempFile
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());

        // The crop result returns with CROP_SMALL_PICTURE, which moves the image on to decoding
        // and upload.
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Results chain into one another: a gallery pick or camera capture starts the crop, and a
     * successful crop is decoded, re-encoded and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // A gallery result with no data or no Uri starts no crop, so pic keeps its previous
            // value.
            case CHOOSE_PICTURE:
                if (data != null) {
                    if (data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                }
                break;

            case TAKE_PICTURE:
                // A cancelled capture or crop leaves pic unchanged.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(uritempFile);
                }
                break;

            // Only a RESULT_OK crop is processed. A cancelled crop leaves the earlier image and
            // pic in place.
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {

                    try {

                        // Reads small.jpg through the Uri set in startPhotoZoom, not through
                        // anything in the returned Intent.
                        InputStream is = getContentResolver()
                                .openInputStream(uritempFile);
                        Bitmap b;
                        try {
                            b = BitmapFactory.decodeStream(is);
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                        }
                        // decodeStream returns null when the file holds no decodable image. The
                        // break then leaves the switch without uploading.
                        if (b == null) {
                            showToast("上传失败");
                            break;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes the 256 by 256 crop as JPEG at quality 100, the highest
                        // setting, before Base64 encoding.
                        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        baos.flush();
                        baos.close();

                        byte[] photodata = baos.toByteArray();
                        // Base64.DEFAULT wraps the output with line breaks every 76 characters and
                        // ends it with a newline, so the uploaded string contains those breaks.
                        byte[] encode = Base64.encode(photodata, Base64.DEFAULT);
                        // Base64 output is plain ASCII, so building the String with the default
                        // charset does not change its characters.
                        String encodeString = new String(encode);
                        LogUtils.LogMy("encodeString===", encodeString);

                        //上传图片
                        upload(encodeString);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showToast("上传失败");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * 权限
     */
    private void permissions() {

        // requestEach reports each of the three permissions separately. Every granted one calls
        // showChoosePicDialog, whose isShowing guard keeps it to one dialog. For example, with all
        // three granted the first call builds the dialog and the next two find it showing. A
        // denial is only logged here.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            showChoosePicDialog();
                            Log.d("ContentValues", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.d("ContentValues", permission.name + " is denied. More info should be provided.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d("ContentValues", permission.name + " is denied.");
                        }
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param encodedImage
     */
    private void upload(String encodedImage) {
        // The loading dialog is dismissed in both callbacks, so it closes on success, on a bad
        // response and on a network failure.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", encodedImage)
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
                            // The reply is expected to be JSON with state and url. getString
                            // throws JSONException if either is missing, which lands in the catch
                            // below.
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("state");
                            String url = object.getString("url");

                            //上传完成之后，返回给我的url，再以http的方式展示
                            if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                                // pic changes only on a SUCCESS reply with a non-empty url, so a
                                // failed upload keeps any earlier image URL.
                                pic = url;
                                // The response can arrive after the activity is gone, and
                                // Glide.with throws for a destroyed activity, so the preview load
                                // is skipped then. pic is still set.
                                if (!isDestroyed()) {
                                    Glide.with(ReleaseGoodsActivity.this)
                                            .load(pic)
                                            .into(ivPic);
                                }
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
        // Fetches the seller's goods categories, sending the user id (as u and user_id) and the
        // key as credentials.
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("商品分类===", response);
                        dismissLoadingDialog();
                        // ParseJsonUtils reads the status and data out of the shared reply format.
                        // A failed status shows the server's message instead.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                JSONArray data = new JSONArray(ParseJsonUtils.getInstance(response).parseData());
                                if (data != null && data.length() != 0) {
                                    // The id and label lists are shared with getArea, so they are
                                    // cleared before the categories are added.
                                    idList.clear();
                                    stringList.clear();
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.optJSONObject(i);

                                        //直接将json对象转成bean对象
                                        GoodsTypeBean goodsTypeBean = JSON.parseObject(jsonObject.toString(), GoodsTypeBean.class);
                                        goodsTypeBeanList.add(goodsTypeBean);
                                        idList.add(goodsTypeBean.getCat_id());
                                        stringList.add(goodsTypeBean.getCat_name());
                                    }

                                    // This constructor takes the extra int and DialogCallBack2,
                                    // whose callback also delivers the chosen category's virtual
                                    // flag.
                                    final DataListDialog dataListDialog = new DataListDialog(ReleaseGoodsActivity.this, 1, idList, stringList, new DataListDialog.DialogCallBack2() {
                                        @Override
                                        public void getText(String id, String text, String virtual) {
                                            tvGoodsType.setText(text);
                                            catId = id;
                                            is_virtual = virtual;
                                            LogUtils.LogMy("virtual===", virtual);
                                            // Only a category flagged "1" shows the virtual
                                            // section. Otherwise the section is hidden and rb_no1
                                            // is checked. If that changes the checked button, the
                                            // rgVirtual listener sets virtual to "0" and hides the
                                            // date row. If rb_no1 was already checked, virtual is
                                            // already "0".
                                            if (!StringUtils.isEmpty(is_virtual) && "1".equals(is_virtual)) {
                                                ll_goods_virtual.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_goods_virtual.setVisibility(View.GONE);
                                                rgVirtual.check(R.id.rb_no1);
                                            }
                                        }
                                    });
                                    InitView.initBottomDialog(dataListDialog);
                                    dataListDialog.show();
                                } else {
                                    // An empty array means the seller has no categories yet, so no
                                    // dialog opens.
                                    showToast("还未设置商品分类");
                                }
                            } catch (JSONException e) {
                                // A data field that does not parse as an array is reported the
                                // same way as an empty list.
                                showToast("还未设置商品分类");
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the seller's sales areas with the same credentials as the category fetch, and lets
     * the user pick one for areaId.
     */
    private void getArea() {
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
                        // A reply that is exactly "{}" is taken as no area configured and is
                        // reported before any parsing.
                        if ("{}".equals(response)) {
                            showToast("还未设置售卖区域，请去PC端设置");
                        } else {
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                try {
                                    // The data is an object keyed by arbitrary keys, with one area
                                    // record per key, so it is walked with keys() rather than by
                                    // index.
                                    JSONObject data = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                    if (data != null) {
                                        // Clears the lists the category fetch may have filled, so
                                        // the dialog shows only areas.
                                        idList.clear();
                                        stringList.clear();
                                        Iterator iterator = data.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next().toString();
                                            JSONObject temp = data.optJSONObject(key);

                                            AreaBean.HashMapBean hashBean = new AreaBean.HashMapBean();
                                            hashBean.setArea_ids(temp.optString("area_ids"));
                                            hashBean.setArea_name(temp.optString("area_name"));
                                            hashBean.setId(temp.optString("id"));
                                            hashBean.setName(temp.optString("name"));
                                            hashBean.setShop_id(temp.optString("shop_id"));

                                            hashList.add(hashBean);
                                            // Each area's id and name go into the parallel lists
                                            // at the same index. The chosen id becomes areaId.
                                            idList.add(hashBean.getId());
                                            stringList.add(hashBean.getName());
                                        }

                                        final DataListDialog dataListDialog = new DataListDialog(ReleaseGoodsActivity.this, idList, stringList, new DataListDialog.DialogCallBack() {
                                            @Override
                                            public void getText(String id, String text) {
                                                tvGoodsArea.setText(text);
                                                areaId = id;
                                            }
                                        });
                                        InitView.initBottomDialog(dataListDialog);
                                        dataListDialog.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast("还未设置售卖区域，请去PC端设置");
                            }
                        }
                    }
                });
    }

    /**
     * Runs once from initData. It only fills the freight label and is not needed for the seller to
     * submit.
     */
    private void getTemplate() {
        OkHttpUtils.post()
                .url("https://www.shop.example/?ctl=App_Seller_Goods&met=getGoodsTemplate&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());

                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("运费模板===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            try {
                                JSONObject data = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                                // optString returns an empty string when name is absent, and then
                                // the label keeps its layout text.
                                String name = data.optString("name");
                                if (!StringUtils.isEmpty(name)) {
                                    tvGoodsFreight.setText(name);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order and the first failure shows a centred toast and stops. Title, weight and
     * date are not checked, and an empty title or weight is sent as is.
     */
    private void releaseGoods() {
        if (StringUtils.isEmpty(catId)) {
            showToastCenter("请选择商品分类");
        } else if (StringUtils.isEmpty(etGoodsName.getText().toString())) {
            showToastCenter("请填写商品名称");
        } else if (StringUtils.isEmpty(etGoodsPrice.getText().toString())) {
            showToastCenter("请填写商品市场价格");
        } else if (StringUtils.isEmpty(etGoodsPrice2.getText().toString())) {
            showToastCenter("请填写商品价格");
        } else if (!StringUtils.isNumber(etGoodsPrice.getText().toString()) || !StringUtils.isNumber(etGoodsPrice2.getText().toString())) {
            showToastCenter("请填写正确的价格");
        } else if (Double.parseDouble(etGoodsPrice2.getText().toString()) > Double.parseDouble(etGoodsPrice.getText().toString())) {
            showToastCenter("商品价格必须低于市场价格");
        } else if (StringUtils.isEmpty(etGoodsNum.getText().toString())) {
            showToastCenter("请填写商品库存");
        } else if (StringUtils.isEmpty(pic)) {
            showToastCenter("请上传商品主图");
        } else if (StringUtils.isEmpty(areaId)) {
            showToastCenter("请选择售卖区域");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("common_id", "");
            params.put("action", "");
            params.put("cat_id", catId);
            params.put("cat_name", tvGoodsType.getText().toString());
            params.put("name", etGoodsName.getText().toString());
            params.put("promotion_tips", etGoodsTitle.getText().toString());
            params.put("market_price", etGoodsPrice.getText().toString());
            params.put("price", etGoodsPrice2.getText().toString());
            params.put("spec", "");
            params.put("stock", etGoodsNum.getText().toString());
            params.put("transport_area_id", areaId);
            // Sends the freight label's text: the fetched template name, or the layout's text if
            // getTemplate did not replace it.
            params.put("transport_template", tvGoodsFreight.getText().toString());
            params.put("cubage", etGoodsWeight.getText().toString());
            params.put("is_gv", virtual);
            // The date text is sent whatever the virtual flag is. It holds the layout's text until
            // a date is picked.
            params.put("common_virtual_date", tvTime.getText().toString());
            params.put("common_virtual_refund", isReturn);
            params.put("common_is_recommend", recommend);
            params.put("imagePath", pic);

            showLoadingDialog();

            PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post()
                    .url("https://www.shop.example/?ctl=App_Seller_Goods&met=addOrEditShopGoods&typ=json");

            // The form map and the key, user-id credentials go in the same POST.
            builder
                    .params(params)
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            showToast("发布失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("发布===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                showToast("发布成功");
                                // The reply is parsed again with fastjson to read common_id from
                                // its data object, which the next screen needs.
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                                com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");

                                int common_id = data.getInteger("common_id");
                                Intent intent = new Intent(ReleaseGoodsActivity.this, GoodsImageActivity.class);
                                // common_id is passed as a string, with pic, so GoodsImageActivity
                                // can attach images to the new product.
                                intent.putExtra("common_id", common_id + "");
                                intent.putExtra("image", pic);
                                startActivity(intent);
                                // finish closes this screen after starting GoodsImageActivity, so
                                // going back does not return to the submitted form.
                                finish();
                            } else {
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }
}
