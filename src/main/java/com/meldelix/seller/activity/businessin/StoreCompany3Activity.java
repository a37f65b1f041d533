/*
 * Collects a company store's bank account details and two certificate images, then submits them as
 * one step of a store-opening flow. On start, getStore fetches the user's existing store record,
 * caches shop status, business and id in preferences, and fills in the fields and images. Tapping
 * an image slot records which slot in type and opens a photo dialog; a gallery or camera result
 * goes through cropping, decoding and a base64 upload, and the returned URL lands in pic or pic2.
 * next checks the text fields, posts everything with the shop id, and on success posts a refresh
 * event, closes this screen and opens StoreCompany4Activity. The steps share storeBean, type and
 * the static tempUri, which carries file locations between launched activities and
 * onActivityResult.
 */
package com.meldelix.seller.activity.businessin;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.dialog.ChoosePhotoDialog;
import com.meldelix.seller.event.RefreshEvent;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCompany3Activity extends BaseActivity {
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_number)
    EditText bankNumber;
    @BindView(R.id.bank_name_sub)
    EditText bankNameSub;
    @BindView(R.id.bank_address)
    TextView bankAddress;

    /**
     * Request code for the address picker, handled in the same onActivityResult switch as 0, 1 and
     * 2, so it must stay different from those values.
     */
    private final int REQUEST_ADDRESS_LOCATION = 17;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv2)
    ImageView iv2;

    private StoreBean storeBean;

    /**
     * CHOOSE_PICTURE and TAKE_PICTURE results both go to startPhotoZoom, and only the
     * CROP_SMALL_PICTURE result is decoded and uploaded.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;

    /**
     * Points to the camera output file before the camera runs and to the crop output file before
     * cropping runs. onActivityResult reads it instead of the result intent, so each launch must
     * set it before it starts.
     */
    protected static Uri tempUri;
    /**
     * Set when a slot is tapped but only read when the upload response arrives, so the slot tapped
     * most recently gets the uploaded image and URL.
     */
    private int type;     //图片类型 0为开户许可证，1为一般纳税人证明

    /**
     * Server URLs of the two certificate images, from an upload or from the prefilled record. They
     * are sent as they are in next(), so an untouched slot is submitted as an empty string.
     */
    private String pic = "";
    private String pic2 = "";
    @BindView(R.id.bank_num_sub)
    EditText bankNumSub;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_company3;
    }

    @Override
    protected void initView() {
        setTitle("企业开店");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
        getStore();
    }

    /**
     * The four image cases differ only in the type they set: iv and iv_add both pick slot 0, and
     * iv2 and iv_add2 both pick slot 1. Each builds its own dialog so the callback can dismiss
     * that instance.
     */
    @OnClick({R.id.bank_address, R.id.iv_add, R.id.iv_add2, R.id.iv, R.id.iv2, R.id.right_img, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_address:
                Intent intentAddress = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intentAddress, REQUEST_ADDRESS_LOCATION);
                break;
            case R.id.iv:
                type = 0;
                ChoosePhotoDialog discountBottom = new ChoosePhotoDialog(this);
                // dialogOk only dismisses. The photo and camera callbacks start the permission
                // request without dismissing, so the dialog stays on screen under the picker.
                discountBottom.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom.dismiss();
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
                InitView.initBottomDialog(discountBottom);
                discountBottom.show();
                break;
            case R.id.iv2:
                type = 1;
                ChoosePhotoDialog discountBottom2 = new ChoosePhotoDialog(this);
                discountBottom2.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom2.dismiss();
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
                InitView.initBottomDialog(discountBottom2);
                discountBottom2.show();
                break;
            case R.id.iv_add:
                type = 0;
                ChoosePhotoDialog discountBottom3 = new ChoosePhotoDialog(this);
                discountBottom3.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom3.dismiss();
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
                InitView.initBottomDialog(discountBottom3);
                discountBottom3.show();
                break;
            case R.id.iv_add2:
                type = 1;
                ChoosePhotoDialog discountBottom4 = new ChoosePhotoDialog(this);
                discountBottom4.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom4.dismiss();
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
                InitView.initBottomDialog(discountBottom4);
                discountBottom4.show();
                break;
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * 相册
     */
    private void takePictureByPic(final int requestCode) {
        // requestEach emits one Permission per requested permission, so accept runs three times
        // per call. The picker opens only on the READ_EXTERNAL_STORAGE emission, so it launches at
        // most once even when all three are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            //全部允许
                            if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //禁止，但没有选择“以后不再询问”，以后申请权限，会继续弹出提示
                            showToast("用户拒绝了该权限");
                        } else {
                            //禁止，选择“以后不再询问” 以后申请权限，不会继续弹出提示,自己提醒用户手动到权限设置页面去开启
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                            // A camera permission denied for good only shows the toast. A storage
                            // permission denied for good also opens this app's system settings
                            // page so the user can turn it on.
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    public void takePictureByCamera(final int requestCode) {
        // Same three-permission request as the gallery path, but the camera starts only on the
        // CAMERA emission. Every denial here only shows a toast, with no jump to settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            //全部权限允许
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The photo is written to a fixed image.jpg in the external
                                // storage root, and tempUri is kept because the TAKE_PICTURE
                                // branch of onActivityResult crops from tempUri rather than from
                                // the returned intent.
                                tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                                // 将拍照结果保存至tempUri中
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                                startActivityForResult(openCameraIntent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //禁止，但没有选择“以后不再询问”，以后申请权限，会继续弹出提示
                            showToast("用户拒绝了该权限");
                        } else {
                            //禁止，选择“以后不再询问” 以后申请权限，不会继续弹出提示
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                        }
                    }
                });
    }

    /**
     * Constructs an intent for image cropping. 调用图片剪辑程序
     */
    protected void startPhotoZoom(Uri uri) {
        // The bundled image is decoded only to read its width, which sets both the crop ratio and
        // the output size. For example, with a width of 400, aspectX and outputX are 400 and
        // aspectY and outputY are (int)(400 / 1.58) = 253, since the cast truncates 253.16.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.id_zheng);
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // This assignment only lasts until the output location is chosen below, and the source
        // image itself is passed through setDataAndType.
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 开启裁剪：打开的Intent所显示的View可裁剪
        intent.putExtra("crop", "true");
        // 裁剪宽高比
        intent.putExtra("aspectX", bitmap.getWidth());
        intent.putExtra("aspectY", (int) (bitmap.getWidth() / 1.58));
        // 裁剪输出大小
        intent.putExtra("outputX", bitmap.getWidth());
        intent.putExtra("outputY", (int) (bitmap.getWidth() / 1.58));
        // The cropped image is written to small.jpg. tempUri now points there, so the
        // CROP_SMALL_PICTURE branch decodes this file and not the original photo.
        tempUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra("output", tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式
        startActivityForResult(intent, CROP_SMALL_PICTURE);

    }

    /**
     * Compresses the bitmap as JPEG at quality 100 and Base64-encodes it with DEFAULT flags, which
     * wrap lines. The upload is posted with a base64 flag set. The response must have state
     * "SUCCESS" and a non-empty url. Only then is the bitmap shown in the slot chosen by type, its
     * add icon hidden, and the URL stored for next(). The loading dialog is dismissed on every
     * path.
     */
    private void update(final Bitmap bitmap) throws IOException {
        showLoadingDialog();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baos.flush();
        baos.close();
        byte[] uploadBuffer = baos.toByteArray();
        byte[] encode = Base64.encode(uploadBuffer, Base64.DEFAULT);
        String encodeString = new String(encode);
        OkHttpUtils.post()
                .url("https://www.seller-shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", encodeString)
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
                    // getString throws JSONException when either key is missing, so a response
                    // without state or url reaches the catch below and not the "失败" branch.
                    String status = jsonObject.getString("state");
                    String url = jsonObject.getString("url");
                    if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                        showToast("成功");
                        // type is read now, not when the upload started, so it follows the most
                        // recent slot tap.
                        if (type == 0) {
                            iv.setImageBitmap(bitmap);
                            ivAdd.setVisibility(View.GONE);
                            pic = url;
                        } else if (type == 1) {
                            iv2.setImageBitmap(bitmap);
                            ivAdd2.setVisibility(View.GONE);
                            pic2 = url;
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
     * Does nothing, with no message, until getStore has loaded a record with a shop id. That
     * happens when the fetch has not returned yet, failed, or found no shop. Only bank name,
     * branch name and address are checked, in that order, and the first empty one stops the submit
     * with its own toast. The account number, bank code and images are sent as they are.
     */
    private void next() {
        if (storeBean != null && storeBean.getShop_info() != null
                && !StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
            if (StringUtils.isEmpty(bankName.getText().toString())) {
                showToast("请输入正确的开户行名称");
            } else if (StringUtils.isEmpty(bankNameSub.getText().toString())) {
                showToast("请输入正确的开户行支行名称");
            } else if (StringUtils.isEmpty(bankAddress.getText().toString())) {
                showToast("请输入正确的开户行所在地");
            } else {
                showLoadingDialog();
                // Field-to-parameter mapping: bankName is sent as bank_account_name, bankNameSub
                // as bank_name, bankNumSub as bank_code, and the two image URLs as
                // bank_licence_electronic and general_taxpayer.
                OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=editShopCompany&typ=json")
                        .addParams("k", AccountUtils.getUserKey())
                        .addParams("u", AccountUtils.getUserId())
                        .addParams("user_id", AccountUtils.getUserId())
                        .addParams("shop_id", storeBean.getShop_info().getShop_id())
                        .addParams("bank_account_name", bankName.getText().toString())
                        .addParams("bank_account_number", bankNumber.getText().toString())
                        .addParams("bank_name", bankNameSub.getText().toString())
                        .addParams("bank_code", bankNumSub.getText().toString())
                        .addParams("bank_address", bankAddress.getText().toString())
                        .addParams("bank_licence_electronic", pic)
                        .addParams("general_taxpayer", pic2)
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
                        // On success a RefreshEvent is broadcast, then this screen finishes and
                        // the next step starts with the same storeBean. Calling finish first still
                        // works, because the activity object stays usable until the callback
                        // returns. On failure the server's message is shown and the user can
                        // resubmit.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            EventBus.getDefault().post(new RefreshEvent(110));
                            finish();
                            showToast("成功!");
                            Intent intent = new Intent(StoreCompany3Activity.this, StoreCompany4Activity.class);
                            intent.putExtra("storeBean", storeBean);
                            startActivity(intent);
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * 接收回调消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled pick, photo or crop leaves
        // both slots and tempUri-based state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // The gallery returns the chosen image's content URI in the intent data, and
                    // without it nothing is cropped.
                    if (data != null && data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case TAKE_PICTURE:
                    // The camera was told to write to tempUri, so that URI, set in
                    // takePictureByCamera, is what gets cropped.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (tempUri != null) {
                        Bitmap bitmap;
                        try {
                            // The stream is closed in finally even if decoding throws.
                            // decodeStream returns null for data it cannot decode, and then no
                            // upload happens. An IOException from opening the stream or from
                            // update is only printed.
                            InputStream in = getContentResolver().openInputStream(tempUri);
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            if (bitmap != null) {
                                update(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_ADDRESS_LOCATION:
                    if (resultCode == RESULT_OK && data != null) {
                        String address_privoince_id = data
                                .getStringExtra("address_privoince_id");
                        String address_city_id = data.getStringExtra("address_city_id");
                        String address_area_id = data.getStringExtra("address_area_id");
                        String address_str = data.getStringExtra("address_str");
                        // Only the display string is put into bankAddress, and that text is what
                        // next() checks and submits as bank_address.
                        bankAddress.setText(address_str);
                    }
                    break;
            }
        }
    }

    /**
     * Posts the user's credentials and, when the status parses as success, turns the data part
     * into storeBean. If shop info has a non-empty status, the status, business and shop id are
     * each cached in SPUtils when non-empty; otherwise shop_state is cached as "-1". A network
     * error is only logged, so storeBean stays null and next() does nothing.
     */
    private void getStore() {
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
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
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                    if (storeBean.getShop_info() != null && !StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                            SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                            SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                            SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                        }
                    } else {
                        SPUtils.put("shop_state", "-1");
                    }
                    // Fills in every bank field from the saved company record. A saved image URL
                    // is both shown and copied into pic or pic2, so a resubmission keeps that
                    // image without uploading it again, and its add icon is hidden as after a
                    // fresh upload.
                    if (storeBean != null && storeBean.getShop_company() != null) {
                        bankName.setText(storeBean.getShop_company().getBank_account_name());
                        bankNumber.setText(storeBean.getShop_company().getBank_account_number());
                        bankNameSub.setText(storeBean.getShop_company().getBank_name());
                        bankNumSub.setText(storeBean.getShop_company().getBank_code());
                        bankAddress.setText(storeBean.getShop_company().getBank_address());
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getBank_licence_electronic())) {
                            pic = storeBean.getShop_company().getBank_licence_electronic();
                            ImageLoader.getInstance().displayImage(pic, iv);
                            ivAdd.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_company().getGeneral_taxpayer())) {
                            pic2 = storeBean.getShop_company().getGeneral_taxpayer();
                            ImageLoader.getInstance().displayImage(pic2, iv2);
                            ivAdd2.setVisibility(View.GONE);
                        }
                    }


                }
            }
        });
    }

}
