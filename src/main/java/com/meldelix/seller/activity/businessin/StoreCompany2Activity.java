/*
 * Collects a seller's company certification details (business license number, location, validity
 * dates and up to three certificate images) and submits them as one step of opening a shop. On
 * start, getStore fetches any saved company record, prefills the fields and images, and keeps
 * storeBean for the shop id and for the next screen. Each image slot sets type, then a gallery or
 * camera result goes through startPhotoZoom into a crop request, and update uploads the cropped
 * file and stores the returned URL in pic, pic2 or pic3 according to type. next checks the
 * required fields and posts every field plus those URLs; on success it finishes and opens
 * StoreCompany3Activity. The static tempUri is shared by the capture, crop and result steps, so
 * they must run in that order.
 */
package com.meldelix.seller.activity.businessin;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.dialog.ChoosePhotoDialog;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InitView;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutId, and every listed click
 * is routed through onViewClicked.
 */
public class StoreCompany2Activity extends BaseActivity {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_company_num)
    EditText et_company_num;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.et_company_num2)
    EditText et_company_num2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.et_company_num3)
    EditText et_company_num3;
    @BindView(R.id.et_company_num4)
    EditText et_company_num4;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Captured once in initView; both date pickers open on this moment's year, month and day, not
     * on a date already shown in the field.
     */
    private Calendar now;//日历
    /**
     * Request code for the address picker; 0x11 (17) stays clear of the image codes 0, 1 and 2, so
     * onActivityResult can tell the results apart.
     */
    private final int REQUEST_ADDRESS_LOCATION = 0x11;
    /**
     * Set only when getStore gets a success response, so it may still be null when next runs; next
     * then sends an empty shop_id and passes null on to the next screen.
     */
    private StoreBean storeBean;
    /**
     * Written by each image click before the photo dialog opens, and read later in update's
     * response callback to pick the slot, so an upload lands in whichever slot was tapped last.
     */
    private int type;//0营业执照 1组织机构代码 2税务登记
    /**
     * Uploaded image URLs per slot, filled by getStore or by a successful upload; they start
     * empty, so next rejects a missing license image, while pic2 and pic3 may be sent empty.
     */
    private String pic = "", pic2 = "", pic3 = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_company2;
    }

    @Override
    protected void initView() {
        // The help icon set here is the right_img view whose click opens HelpActivity.
        setTitle("企业开店");
        setRightImg(R.mipmap.icon_help);
        now = Calendar.getInstance();
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the form can be edited before the saved values arrive
        // and overwrite non-empty fields.
        getStore();
    }

    @OnClick({
            R.id.iv_add,
            R.id.iv,
            R.id.iv2,
            R.id.iv3,
            R.id.tv_end_date,
            R.id.tv_next,
            R.id.right_img,
            R.id.tv_company_address,
            R.id.tv_start_date,
            R.id.iv_add2,
            R.id.iv_add3,
            R.id.tv_yes,
            R.id.tv_no

    })
    public void onViewClicked(View view) {
        // Each slot's add icon and its preview image open the same photo dialog and set the same
        // type, so either can replace that slot's picture.
        switch (view.getId()) {
            case R.id.iv_add:
                // Business license slot; the upload result goes into iv and pic.
                type = 0;
                // The confirm callback only dismisses the dialog; gallery and camera choices start
                // the permission request while the dialog stays open.
                final ChoosePhotoDialog discountBottom = new ChoosePhotoDialog(this);
                discountBottom.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom);
                discountBottom.show();
                break;
            case R.id.iv_add2:
                // Organization code slot; the upload result goes into iv2 and pic2.
                type = 1;
                final ChoosePhotoDialog discountBottom2 = new ChoosePhotoDialog(this);
                discountBottom2.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom2.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom2);
                discountBottom2.show();
                break;
            case R.id.iv_add3:
                // Tax registration slot; the upload result goes into iv3 and pic3.
                type = 2;
                final ChoosePhotoDialog discountBottom3 = new ChoosePhotoDialog(this);
                discountBottom3.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom3.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom3);
                discountBottom3.show();
                break;
            case R.id.iv:
                // Tapping an already filled preview reopens the dialog, and a new upload
                // overwrites pic with the new URL.
                type = 0;
                final ChoosePhotoDialog discountBottom4 = new ChoosePhotoDialog(this);
                discountBottom4.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom4.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom4);
                discountBottom4.show();
                break;
            case R.id.iv2:
                type = 1;
                final ChoosePhotoDialog discountBottom5 = new ChoosePhotoDialog(this);
                discountBottom5.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom5.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom5);
                discountBottom5.show();
                break;
            case R.id.iv3:
                type = 2;
                final ChoosePhotoDialog discountBottom6 = new ChoosePhotoDialog(this);
                discountBottom6.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom6.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic(StoreCompany2Activity.CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera(StoreCompany2Activity.TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom6);
                discountBottom6.show();
                break;
            case R.id.tv_company_address:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                // The chosen address comes back through onActivityResult under
                // REQUEST_ADDRESS_LOCATION.
                startActivityForResult(intent2, REQUEST_ADDRESS_LOCATION);
                break;
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                // All checks and the submission happen in next.
                next();
                break;
            case R.id.tv_start_date://开始时间
                DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int iyear, int monthOfYear, int dayOfMonth) {
                        datePicker.getMaxDate();
                        datePicker.getYear();
                        datePicker.getMonth();
                        datePicker.getDayOfMonth();
                        // monthOfYear is zero-based, hence the +1; month and day are not
                        // zero-padded, so single digits stay one character in the text that next
                        // submits.
                        tv_start_date.setText(iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
                dp.show();
                break;
            case R.id.tv_end_date://结束时间
                DatePickerDialog dp2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int iyear, int monthOfYear, int dayOfMonth) {
                        datePicker.getMaxDate();
                        datePicker.getYear();
                        datePicker.getMonth();
                        datePicker.getDayOfMonth();
                        // Same format as the start date; next only checks that both texts are
                        // non-empty.
                        tv_end_date.setText(iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
                dp2.show();
                break;
            case R.id.tv_yes:
                // Highlights tv_yes, outlines tv_no and hides the ll section; hidden fields keep
                // their text and next still sends them.
                tv_yes.setTextColor(getResources().getColor(R.color.white));
                tv_yes.setBackgroundResource(R.drawable.bg_blue_solid_45_radius);
                tv_no.setTextColor(getResources().getColor(R.color.blue));
                tv_no.setBackgroundResource(R.drawable.bg_blue_hollow_45_radius);
                ll.setVisibility(View.GONE);
                break;
            case R.id.tv_no:
                tv_yes.setTextColor(getResources().getColor(R.color.blue));
                tv_yes.setBackgroundResource(R.drawable.bg_blue_hollow_45_radius);
                tv_no.setTextColor(getResources().getColor(R.color.white));
                tv_no.setBackgroundResource(R.drawable.bg_blue_solid_45_radius);
                // Reverses the colors and shows ll again; only colors and visibility change, no
                // flag records the choice.
                ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 图库
     */
    private void takePictureByPic(final int requestCode) {
        // requestEach emits one Permission per requested name, so accept can run three times; only
        // the READ_EXTERNAL_STORAGE emission opens the gallery, and the other two matter only when
        // denied.
        RxPermissions rxPermissions = new RxPermissions(StoreCompany2Activity.this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 用户已经同意该权限
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Restricts the picker to images; the pick returns under requestCode,
                        // which every caller passes as CHOOSE_PICTURE.
                        intent.setDataAndType(
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, requestCode);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    showToast("用户拒绝了该权限");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                    // A permanent denial of either storage permission opens the app details
                    // settings page; a permanently denied camera permission only shows the toast,
                    // since picking from the gallery does not need it.
                    if (!permission.name.equals(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Request codes matched in onActivityResult: 0 gallery pick, 1 camera capture, 2 crop.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static so it survives between the separate callbacks: the camera writes its photo here, and
     * startPhotoZoom then points it at the crop output that the crop result reads.
     */
    protected static Uri tempUri;

    /**
     * 相机
     */
    public void takePictureByCamera(final int requestCode) {
        // Same three permissions as the gallery path; here only the CAMERA emission starts the
        // capture, and a denial never opens the settings page.
        RxPermissions rxPermissions = new RxPermissions(StoreCompany2Activity.this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        Intent openCameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full photo to image.jpg in the external storage
                        // root, and the TAKE_PICTURE result reads it back through tempUri rather
                        // than from the result Intent.
                        tempUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "image.jpg"));
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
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
     *
     * @param uri 待裁剪的图片
     */
    protected void startPhotoZoom(Uri uri) {
        // The template image is used only for its width, which fixes the crop shape: aspect and
        // output are both width by width/1.58; a width of 316 px would give (int)(316 / 1.58) =
        // 200, a 316 x 200 crop.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.id_zheng);
        // A null uri is only logged; the crop intent is still built and started with no source
        // data.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", bitmap.getWidth());
        intent.putExtra("aspectY", (int) (bitmap.getWidth() / 1.58));
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", bitmap.getWidth());
        intent.putExtra("outputY", (int) (bitmap.getWidth() / 1.58));
        // Replaces the source uri assigned above with the crop's output file small.jpg, which the
        // CROP_SMALL_PICTURE branch decodes.
        tempUri = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/small.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        // The crop result comes back under CROP_SMALL_PICTURE and leads to the upload.
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理选图、拍照、裁剪和选择地址的结果
        if (resultCode == RESULT_OK) {
            // Cancelled or failed results, the address picker included, are ignored as a whole.
            Bitmap bitmap = null;
            switch (requestCode) {
                case CHOOSE_PICTURE:

                    if (data != null && data.getData() != null) {
                        // Gallery picks go straight to cropping; a result without a uri is dropped
                        // without a message.
                        startPhotoZoom(data.getData());
                    }
                    break;
                case TAKE_PICTURE:
                    // Camera photos are cropped from the file named when the capture was started.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    // The image is read from tempUri (small.jpg), not from data, which may be
                    // null.
                    if (tempUri != null) {
                        try {
                            // The catch also covers IOException thrown by update while
                            // compressing, and both are only printed.
                            InputStream in = getContentResolver().openInputStream(tempUri);
                            try {
                                // decodeStream returns null for data it cannot decode, and in that
                                // case nothing is uploaded.
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            // 上传图片
                            if (bitmap != null) {
                                update(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case REQUEST_ADDRESS_LOCATION:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            data.getStringExtra("address_privoince_id");
                            data.getStringExtra("address_city_id");
                            data.getStringExtra("address_area_id");
                            String areaStr = data.getStringExtra("address_str");
                            // Only the display string is used; next sends this text as
                            // business_license_location.
                            tv_company_address.setText(areaStr);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 上传图片
     *
     * @param bitmap 要上传的图片
     */
    private void update(final Bitmap bitmap) throws IOException {
        // The loading dialog is dismissed in both the error and the response callbacks.
        showLoadingDialog();
        //压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the cropped JPEG at full quality, so the request grows with the crop
        // output size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baos.flush();
        baos.close();
        // Base64.DEFAULT inserts line breaks into the encoded text; the base64=1 parameter marks
        // the upfile field as encoded.
        byte[] buffer = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
        final String photo = new String(buffer);
        OkHttpUtils.post().url("https://www.seller-portal.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", photo)
                .addParams("base64", "1")
                .build().execute(new StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when state or url is missing, which reaches
                    // the catch below instead of the failure toast.
                    String status = jsonObject.getString("state");
                    String url = jsonObject.getString("url");
                    // Only a SUCCESS state with a non-empty url fills a slot; the local bitmap is
                    // displayed rather than reloading the url.
                    if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                        showToast("成功");
                        // type is read when the response arrives, not when the upload started, so
                        // the slot is whichever was tapped last.
                        if (type == 0) {
                            iv.setImageBitmap(bitmap);
                            ivAdd.setVisibility(View.GONE);
                            pic = url;
                        } else if (type == 1) {
                            iv2.setImageBitmap(bitmap);
                            ivAdd2.setVisibility(View.GONE);
                            pic2 = url;
                        } else if (type == 2) {
                            iv3.setImageBitmap(bitmap);
                            ivAdd3.setVisibility(View.GONE);
                            pic3 = url;
                        }
                    } else {
                        showToast("失败");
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
     * 下一步，提交
     */
    private void next() {
        // Checks run in order and stop at the first failure, each with its own toast: license
        // number, license location, license image, then both validity dates.
        if (StringUtils.isEmpty(et_company_num.getText().toString())) {
            showToast("请输入正确的营业执照号");
        } else if (StringUtils.isEmpty(tv_company_address.getText().toString())) {
            showToast("请选择执照所在地");
        } else if (StringUtils.isEmpty(pic)) {
            showToast("请上传营业执照电子照");
        } else if (StringUtils.isEmpty(tv_start_date.getText().toString()) || StringUtils.isEmpty(tv_end_date.getText().toString())) {
            showToast("请选择营业执照有效期");
        } else {
            showLoadingDialog();
            // Organization and tax fields are sent as typed, empty strings included, since only
            // the license fields are required above.
            OkHttpUtils.post().url("https://www.seller-portal.example/?ctl=App_Shop_Info&met=editShopCompany&typ=json")
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("shop_id", storeBean == null || storeBean.getShop_info() == null || StringUtils.isEmpty(storeBean.getShop_info().getShop_id()) ? "" : storeBean.getShop_info().getShop_id())//店铺id
                    .addParams("business_id", et_company_num.getText().toString())//营业执照号
                    .addParams("business_license_location", tv_company_address.getText().toString())//执照所在地
                    .addParams("business_license_electronic", pic)//营业执照电子照
                    .addParams("business_licence_start", tv_start_date.getText().toString())//营业执照有效期
                    .addParams("business_licence_end", tv_end_date.getText().toString())
                    .addParams("organization_code", et_company_num2.getText().toString())//组织机构代码
                    .addParams("organization_code_electronic", pic2)
                    .addParams("taxpayer_id", et_company_num3.getText().toString())//纳税人识别号
                    .addParams("tax_registration_certificate", et_company_num4.getText().toString())//税务登记证号
                    .addParams("tax_registration_certificate_electronic", pic3)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    showToast("失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i("信息返回===" + response);
                    dismissLoadingDialog();
                    // parseStatus decides success; on failure the server message from parseMsg is
                    // shown and the form stays open for another try.
                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        // The screen is finished before the next step opens, so going back from
                        // StoreCompany3Activity skips it; storeBean goes on as loaded, without the
                        // values just submitted.
                        finish();
                        showToast("成功!");
                        Intent intent = new Intent(StoreCompany2Activity.this, StoreCompany3Activity.class);
                        intent.putExtra("storeBean", storeBean);
                        startActivity(intent);
                    } else {
                        showToast(ParseJsonUtils.getInstance(response).parseMsg());
                    }
                }
            });

        }
    }

    /**
     * 获取店铺信息
     */
    private void getStore() {
        // Errors are only logged, which leaves the form empty and storeBean null.
        OkHttpUtils.post().url("https://www.seller-portal.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e===" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("开店===", response);
                // Only a success status replaces storeBean; a failed status leaves it and the
                // cached values unchanged.
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                    // Shop state, business and id are cached in SPUtils; when shop_info or its
                    // status is missing, shop_state is stored as -1 and the other two keys are
                    // left as they were.
                    if (storeBean != null && storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                            SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business()))
                            SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id()))
                            SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                    } else {
                        SPUtils.put("shop_state", "-1");
                    }
                    // Each field is filled only when the server value is non-empty; a business_id
                    // of "0" and the all-zero date placeholder are treated as unset.
                    if (storeBean != null && storeBean.getShop_company() != null) {
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBusiness_id()) && !"0".equals(storeBean.getShop_company().getBusiness_id()))
                            et_company_num.setText(storeBean.getShop_company().getBusiness_id());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBusiness_license_location()))
                            tv_company_address.setText(storeBean.getShop_company().getBusiness_license_location());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBusiness_licence_start()) && !"0000-00-00".equals(storeBean.getShop_company().getBusiness_licence_start()))
                            tv_start_date.setText(storeBean.getShop_company().getBusiness_licence_start());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBusiness_licence_end()) && !"0000-00-00".equals(storeBean.getShop_company().getBusiness_licence_end()))
                            tv_end_date.setText(storeBean.getShop_company().getBusiness_licence_end());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getOrganization_code()))
                            et_company_num2.setText(storeBean.getShop_company().getOrganization_code());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getTaxpayer_id()))
                            et_company_num3.setText(storeBean.getShop_company().getTaxpayer_id());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getTax_registration_certificate()))
                            et_company_num4.setText(storeBean.getShop_company().getTax_registration_certificate());
                        // Saved image URLs fill pic, pic2 and pic3 directly, so next passes its
                        // image check without a new upload, and each add icon is hidden as it
                        // would be after an upload.
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBusiness_license_electronic())) {
                            pic = storeBean.getShop_company().getBusiness_license_electronic();
                            ImageLoader.getInstance().displayImage(pic, iv);
                            ivAdd.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getOrganization_code_electronic())) {
                            pic2 = storeBean.getShop_company().getOrganization_code_electronic();
                            ImageLoader.getInstance().displayImage(pic2, iv2);
                            ivAdd2.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getTax_registration_certificate_electronic())) {
                            pic3 = storeBean.getShop_company().getTax_registration_certificate_electronic();
                            ImageLoader.getInstance().displayImage(pic3, iv3);
                            ivAdd3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

}
