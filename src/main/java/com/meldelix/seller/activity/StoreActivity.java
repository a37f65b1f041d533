/*
 * Shows a seller's store details passed in through the launching intent, and lets the user edit
 * the two contact fields (shop_qq and shop_ww) and the logo, then save them to a server. Tapping
 * the toolbar's right text flips the edit flag, which enables the inputs and the submit view;
 * flipping it back restores every field from the stored StoreBean. Tapping the logo asks for
 * permissions and opens a dialog to pick from the gallery or take a photo. The image is then
 * cropped, recompressed as JPEG, Base64-encoded and uploaded, and the returned URL is kept in pic
 * and sent as shop_logo on submit. The pic field and the static uritempFile carry state across the
 * activity-result round trips.
 */
package com.meldelix.seller.activity;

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

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.ChosePicDialog;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends BaseActivity {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_level)
    TextView tvStoreLevel;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_store_qq)
    EditText etStoreQQ;
    @BindView(R.id.et_store_wang)
    EditText etStoreWang;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Logo URL sent as shop_logo. It starts empty, is set from the loaded store info, is replaced
     * by an upload's returned URL, and is reset to empty on cancel when the stored logo is empty.
     */
    private String pic = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    /**
     * True while the fields are editable; starting false means the first layout pass shows
     * read-only fields with the submit view hidden.
     */
    private boolean edit = false;
    /**
     * Snapshot read from the intent. Cancel restores the views from it, and a successful save
     * writes the submitted values back into it so a later cancel keeps them.
     */
    private StoreBean storeBean;

    /**
     * Applies the same enabled/clickable/visible state that onViewClicked sets when toggling,
     * chosen by the current edit flag.
     */
    @Override
    protected void initView() {
        setTitle("店铺管理");
        setRightText("编辑");
        if (edit) {
            etStoreQQ.setEnabled(true);
            etStoreWang.setEnabled(true);
            ivPic.setClickable(true);
            tvSub.setVisibility(View.VISIBLE);
        } else {
            etStoreQQ.setEnabled(false);
            etStoreWang.setEnabled(false);
            ivPic.setClickable(false);
            tvSub.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The extra may be absent; every read below is guarded, so a null bean or null shop info
        // leaves the views with their layout defaults.
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        if (storeBean != null && storeBean.getShop_info() != null) {
            tvStoreName.setText(storeBean.getShop_info().getShop_name());
            // Grade and logo are applied only when non-empty, so the layout defaults stay
            // otherwise, while the two contact fields are set unconditionally.
            if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_grade())) {
                tvStoreLevel.setText(storeBean.getShop_info().getShop_grade());
            }
            if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_logo())) {
                pic = storeBean.getShop_info().getShop_logo();
                Glide.with(this).load(storeBean.getShop_info().getShop_logo()).into(ivPic);
            }
            etStoreQQ.setText(storeBean.getShop_info().getShop_qq());
            etStoreWang.setText(storeBean.getShop_info().getShop_ww());
        }
    }

    @OnClick({R.id.right_text, R.id.tv_sub, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // Leaving edit mode acts as cancel: it disables input and reloads every field from
                // storeBean, discarding unsaved text and any uploaded but unsubmitted logo.
                if (edit) {
                    setRightText("编辑");
                    edit = false;
                    etStoreQQ.setEnabled(false);
                    etStoreWang.setEnabled(false);
                    ivPic.setClickable(false);
                    tvSub.setVisibility(View.GONE);
                    if (storeBean != null && storeBean.getShop_info() != null) {
                        tvStoreName.setText(storeBean.getShop_info().getShop_name());
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_grade())) {
                            tvStoreLevel.setText(storeBean.getShop_info().getShop_grade());
                        }
                        if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_logo())) {
                            pic = storeBean.getShop_info().getShop_logo();
                            Glide.with(this).load(storeBean.getShop_info().getShop_logo()).into(ivPic);
                        } else {
                            pic = "";
                            Glide.clear(ivPic);
                            ivPic.setImageResource(R.mipmap.icon_store);
                        }
                        etStoreQQ.setText(storeBean.getShop_info().getShop_qq());
                        etStoreWang.setText(storeBean.getShop_info().getShop_ww());
                    }
                } else {
                    setRightText("取消");
                    edit = true;
                    etStoreQQ.setEnabled(true);
                    etStoreWang.setEnabled(true);
                    ivPic.setClickable(true);
                    tvSub.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sub:
                editStore();
                break;
            case R.id.iv_pic:
                permissions();
                break;
        }
    }

    /**
     * Posts the user id and key from AccountUtils, the current text of both fields and pic; the
     * user id goes out twice, as u and as user_id. A network error only dismisses the loading
     * dialog, with no message.
     */
    private void editStore() {
        showLoadingDialog();
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=editShopInfoByUserId&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("shop_qq", etStoreQQ.getText().toString())
                .addParams("shop_ww", etStoreWang.getText().toString())
                .addParams("shop_logo", pic)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("编辑店铺===", response);
                        dismissLoadingDialog();
                        // On a successful status the screen returns to read-only, a RefreshEvent
                        // is posted on the default EventBus for any subscriber, and the bean is
                        // updated so cancel shows the saved values. Otherwise the server's message
                        // is toasted and edit mode stays on.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            showToast("编辑成功");
                            setRightText("编辑");
                            EventBus.getDefault().post(new RefreshEvent(110));
                            edit = false;
                            etStoreQQ.setEnabled(false);
                            etStoreWang.setEnabled(false);
                            ivPic.setClickable(false);
                            tvSub.setVisibility(View.GONE);
                            if (storeBean != null && storeBean.getShop_info() != null) {
                                storeBean.getShop_info().setShop_qq(etStoreQQ.getText().toString());
                                storeBean.getShop_info().setShop_ww(etStoreWang.getText().toString());
                                storeBean.getShop_info().setShop_logo(pic);
                            }
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    private ChosePicDialog myDialog;

    /**
     * A new dialog is built only when none is showing. permissions() can call this once per
     * granted permission; with all three granted, the first call shows the dialog and the next two
     * find it showing and do nothing.
     */
    protected void showChoosePicDialog() {
        if (null==myDialog||!myDialog.isShowing()) {
            myDialog = new ChosePicDialog(this);
            myDialog.setDialogCallback(new ChosePicDialog.Dialogcallback() {
                @Override
                public void dialogOk() {
                    myDialog.dismiss();
                }

                @Override
                public void dialogPhoto() {
                    // The request code passed here is what onActivityResult switches on to route
                    // the returned image.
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
     * Request codes are 0 for the gallery, 1 for the camera and 2 for the crop; they must stay
     * distinct for the switch in onActivityResult to tell the results apart.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    protected static final int TAKE_PICTURE = 1;

    private void takePictureByPic(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name, so accept runs three times; the picker is
        // started only on the READ_EXTERNAL_STORAGE emission, so it opens once.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (permission.name.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, requestCode);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("用户拒绝了该权限");
                } else {
                    // A denial with no rationale means "don't ask again", so the app's settings
                    // page is opened for the user to grant it by hand; the gallery needs no camera.
                    showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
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
     * Shared between the camera launch, the crop launch and the crop result: it first holds the
     * camera's output file, then the crop's output file, which is what onActivityResult reads.
     */
    protected static Uri uritempFile;

    public void takePictureByCamera(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // Only the CAMERA emission starts the capture, so the camera opens once. The
                    // photo is written to image.jpg at the external storage root, and its URI is
                    // kept for the crop step. Denials here only show a toast and never open
                    // settings.
                    if (permission.name.equals("android.permission.CAMERA")) {
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                        startActivityForResult(openCameraIntent, requestCode);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("用户拒绝了该权限");
                } else {
                    showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");

                }
            }
        });
    }

    /**
     * Starts the crop activity on the given image with read and write URI grants. An aspect of
     * 192:192 makes the selection square, and the output is scaled to 144x144 and written as JPEG
     * to small.jpg. uritempFile ends up pointing at that output, not at the input.
     */
    protected void startPhotoZoom(Uri uri) {
        uritempFile = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 192);
        intent.putExtra("aspectY", 192);
        intent.putExtra("outputX", 144);
        intent.putExtra("outputY", 144);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output",uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }


    /**
     * Sends the Base64 text as upfile with base64 set to 1. Success needs state equal to SUCCESS
     * and a non-empty url; a missing key makes getString throw JSONException, which lands in the
     * catch and shows a toast.
     */
    private void upload(String s) {
        showLoadingDialog();
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", s)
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
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("state");
                    String url = object.getString("url");
                    if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                        pic = url;
                        // Glide refuses to load into a destroyed activity, so the preview is
                        // skipped if the screen closed during the upload, though pic is still
                        // updated.
                        if (!isDestroyed()) {
                            Glide.with(StoreActivity.this).load(pic).into(ivPic);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PICTURE:
                // The gallery result is checked by whether data is present rather than by
                // resultCode; a cancelled picker returns no data, so nothing happens.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case TAKE_PICTURE:
                // With EXTRA_OUTPUT set the camera returns no data URI, so the file recorded in
                // uritempFile is what gets cropped.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(uritempFile);
                }
                break;
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads the cropped file; the finally block closes the stream even if
                        // decoding throws. A null bitmap, such as from an unreadable file, ends
                        // the case with no upload.
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        if (bitmap == null) {
                            break;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 30 shrinks the payload. Base64.DEFAULT breaks lines every 76
                        // characters, and that text is sent as a form field.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                        baos.flush();
                        baos.close();
                        byte[] bitmapBytes = baos.toByteArray();
                        byte[] encode = Base64.encode(bitmapBytes, Base64.DEFAULT);
                        String encodeString = new String(encode);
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

    private File tempFile;

    /**
     * Asks for the same three permissions; each granted emission calls showChoosePicDialog, which
     * shows the dialog only once, while denials are only logged.
     */
    private void permissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {//表示权限同意
                    showChoosePicDialog();
                    Log.d("ContentValues", permission.name + " is granted.");
                } else if (permission.shouldShowRequestPermissionRationale) {//表示权限拒绝

                    Log.d("ContentValues", permission.name + " is denied. More info should be provided.");
                } else {//表示点击了拒绝并勾选不再提醒

                    Log.d("ContentValues", permission.name + " is denied.");
                }
            }
        });



    }

    protected static final int CHOOSE_PICTURE = 0;
}
