/*
 * Shows the avatar, name and phone passed in as intent extras, and lets the user replace the
 * avatar. Tapping the logo row requests storage and camera permissions, then opens a dialog that
 * offers the gallery or the camera. Either result goes to the system crop activity, which writes a
 * 144 by 144 JPEG to external storage. onActivityResult decodes that file, recompresses it at JPEG
 * quality 50, Base64-encodes it and posts it to the upload endpoint. The returned URL is kept in
 * pic, and upLogo then saves it as the user's avatar. The static uritempFile carries the camera
 * output and crop output locations between these steps, so each step reads the value the previous
 * one set.
 */
package com.meldelix.seller.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.ChosePicDialog;
import com.makeramen.roundedimageview.RoundedImageView;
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

import static android.content.ContentValues.TAG;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    //调用照相机返回图片文件
    protected static Uri uritempFile;
    @BindView(R.id.iv_user_logo)
    RoundedImageView ivUserLogo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Kept between clicks so showChoosePicDialog can skip building a second dialog while this one
     * is still showing.
     */
    private ChosePicDialog myDialog;
    /**
     * Image URL returned by upload. It stays empty until an upload succeeds, and upLogo then sends
     * it to the server and loads it into the avatar view.
     */
    private String pic = "";

    //用来标识请求照相功能的activity
    protected static final int TAKE_PICTURE = 1;
    //用来标识请求gallery的activity
    protected static final int CHOOSE_PICTURE = 0;
    //用来标识请求裁剪图片后的activity
    private static final int CROP_SMALL_PICTURE = 2;


    @Override
    protected void initView() {
        setTitle("个人信息");
    }

    @Override
    protected void initData() {
        LogUtils.LogMy("logo==", getIntent().getStringExtra("logo"));
        // Each extra is applied only when it is non-empty, so the layout's default avatar, name
        // and phone text stay when the caller passes nothing.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("logo"))) {
            Glide.with(this).load(getIntent().getStringExtra("logo")).into(ivUserLogo);
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("name"))) {
            tv_name.setText(getIntent().getStringExtra("name"));
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tv_phone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @OnClick({R.id.ll_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_logo:
                permissions();
                break;
        }
    }

    /**
     * requestEach emits one Permission for each of the three requested permissions, so this
     * consumer can run up to three times. Each granted emission calls showChoosePicDialog, and
     * that method's isShowing check keeps a second dialog from stacking on the first. Denials are
     * only logged, so a denied user sees no dialog.
     */
    private void permissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            showChoosePicDialog();
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }
                });
    }

    protected void showChoosePicDialog() {

        // A new dialog is built only when none exists yet or the last one was dismissed. The
        // gallery and camera buttons pass the request codes that onActivityResult dispatches on,
        // and the OK button, labelled as cancel, only dismisses the dialog.
        if (myDialog == null || !myDialog.isShowing()) {
            myDialog = new ChosePicDialog(this);
            myDialog.setDialogCallback(new ChosePicDialog.Dialogcallback() {

                @Override
                public void dialogOk() {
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
            myDialog.setTitle("上传头像");
            myDialog.setmBtnOk("取消");

            myDialog.setText("选择本地图片", "选择相机拍照");
            myDialog.show();
        }
    }


    /**
     * All three permissions are requested, but only the READ_EXTERNAL_STORAGE emission opens the
     * gallery, so the picker starts once. Each permission but the camera denied with "don't ask
     * again" opens the app's settings page.
     */
    private void takePictureByPic(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("用户拒绝了该权限");
                        } else {
                            // 用户拒绝授权，但选择了不再提示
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
     * As in takePictureByPic, all three permissions are requested, but only the CAMERA emission
     * launches the capture intent, so the camera opens once. The photo is written through a file
     * URI to image.jpg in the root of external storage. That URI is stored in uritempFile because
     * the TAKE_PICTURE branch of onActivityResult reads the photo from there rather than from the
     * returned intent. A permanent denial here only shows a toast and does not open the settings
     * page.
     */
    public void takePictureByCamera(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                uritempFile = Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "image.jpg"));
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
     * Sends the chosen image to the system crop action with read and write grants on the source
     * URI. uritempFile first takes the source uri and is then overwritten with the small.jpg
     * location. So when the CROP_SMALL_PICTURE result arrives, it points at the cropped file
     * rather than the source.
     */
    protected void startPhotoZoom(Uri uri) {
        uritempFile = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 192);
        // With both aspect values at 192 the ratio is 1:1, so the crop frame is square and matches
        // the square 144 by 144 output without stretching.
        intent.putExtra("aspectY", 192);
// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 144);
        intent.putExtra("outputY", 144);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        // The crop result returns with CROP_SMALL_PICTURE, and onActivityResult then reads the
        // file at uritempFile.
        startActivityForResult(intent, CROP_SMALL_PICTURE);

    }


    /**
     * Posts the Base64 JPEG text as the upfile form field, with base64 set to 1. The loading
     * dialog opened here stays up through the follow-up upLogo call on success. Every other path
     * dismisses it and shows a toast: a network error, a state other than SUCCESS or an empty url,
     * or a JSON parse failure.
     */
    private void upload(final String file) {
        showLoadingDialog();
        OkHttpUtils.post().url("https://www.shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile",file)
                .addParams("base64","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                showToast("提交失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("图片==" + response);
                try {
                    // getString throws JSONException when state or url is missing, so a response
                    // without either key ends in the catch below rather than in the failure
                    // branch.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("state");
                    String img = jsonObject.getString("url");
                    if ("SUCCESS".equals(status) && img != null && !TextUtils.isEmpty(img)) {
                        pic = img;
                        upLogo();
                    } else {
                        dismissLoadingDialog();
                        showToast("获取失败");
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
     * Saves pic as the user's avatar, authenticating with the stored user key and user id, and
     * dismisses the loading dialog that upload opened. On success it reloads the avatar from pic.
     * The Glide call is skipped once the activity is destroyed, because Glide rejects loads into a
     * destroyed activity. It then posts RefreshEvent(118) so EventBus subscribers can reload. On
     * failure the server's message is shown.
     */
    private void upLogo() {
        OkHttpUtils.post().url("https://ucenter.shop.example/index.php?ctl=User&met=editUserImg&typ=json")
                .addParams("k", AccountUtils.getUserKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("user_avatar", pic)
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
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    if (!isDestroyed()) {
                        Glide.with(UserInfoActivity.this).load(pic).into(ivUserLogo);
                    }
                    EventBus.getDefault().post(new RefreshEvent(118));
                    showToast("上传成功");
                } else {
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    /**
     * The gallery branch checks only for data, since a cancelled pick returns no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three request codes come from showChoosePicDialog (0 and 1) and startPhotoZoom (2).
        // Both picture sources lead to startPhotoZoom, so every upload goes through the crop step.
        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (data != null) {
                    if (data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                }
                break;
            case TAKE_PICTURE:
                // The camera's photo location comes from uritempFile, which takePictureByCamera
                // set, not from data. A cancelled capture skips the crop.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(uritempFile);
                }
                break;
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // At this point uritempFile holds the small.jpg location set in
                        // startPhotoZoom.
                        LogUtils.LogMy("file===", uritempFile.toString());
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        Bitmap b;
                        try {
                            b = BitmapFactory.decodeStream(in);
                        } finally {
                            // Closing in finally releases the stream even when decoding throws.
                            in.close();
                        }
                        // decodeStream returns null when the file cannot be decoded as an image.
                        // The branch then ends quietly without uploading.
                        if (b == null) {
                            break;
                        }

                        //要压缩的大小(像通常做网络请求传图片上去时，如果图片太大就消耗流量太多，所以先要进行压缩再传上去)
                        //将Bitmap压缩成JPEG编码，质量为50
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes the 144 by 144 cropped bitmap as JPEG at quality 50 to keep
                        // the request body small.
                        b.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        baos.flush();
                        baos.close();
                        //将压缩后的图片转换成base64码
                        byte[] bytes = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
                        String base64Code = new String(bytes);
                        upload(base64Code);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                break;
        }
    }
}
