/*
 * Lets a seller view and replace up to five images of one goods listing, then save them. On start
 * it shows the image passed in the intent in slot 1 and loads the saved images from the server
 * into the slots. Tapping a slot records its number in pic, requests storage and camera
 * permissions, and opens a dialog to pick a gallery image or take a photo. Either result goes
 * through the system crop action, and the cropped file is decoded, shown in the tapped slot and
 * uploaded as Base64; the returned URL is stored in that slot's string. The next button posts all
 * five URLs and, on success, broadcasts a refresh event and closes.
 */
package com.meldelix.seller.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.ImageBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.ChosePicDialog;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsImageActivity extends BaseActivity {
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    /**
     * Kept only while it is showing; otherwise each open replaces it with a new dialog.
     */
    private ChosePicDialog myDialog;
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell gallery, camera
     * and crop results apart.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so all instances share it. It holds the camera output file after a capture and the
     * crop output file after startPhotoZoom, and it is read back when those results arrive.
     */
    protected static Uri uritempFile;
    /**
     * Server URLs for slots 1 to 5, sent by updateImage. They start as empty strings and are
     * replaced by getImage or by a successful upload.
     */
    private String pic1 = "";
    private String pic2 = "";
    private String pic3 = "";
    private String pic4 = "";
    private String pic5 = "";
    /**
     * Slot number 1 to 5 of the last tapped image, 0 before any tap. It is read later, when the
     * crop result and the upload response arrive, so it decides which view and which URL field
     * change.
     */
    private int pic = 0;
    private String common_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_image;
    }

    @Override
    protected void initView() {
        setTitle("商品副图上传");
    }

    @Override
    protected void initData() {
        // common_id must be set before getImage runs, because getImage sends it.
        common_id = getIntent().getStringExtra("common_id");
        pic1 = getIntent().getStringExtra("image");
        // Shows the intent's image at once; getImage may later replace it with the server's common
        // image.
        Glide.with(this).load(pic1).into(ivPic1);
        getImage();
    }

    /**
     * Each image slot records which slot is being replaced before requesting permissions. tv_next
     * saves the current URLs without uploading anything new.
     */
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                pic = 1;
                permissions();
                break;
            case R.id.iv_pic2:
                pic = 2;
                permissions();
                break;
            case R.id.iv_pic3:
                pic = 3;
                permissions();
                break;
            case R.id.iv_pic4:
                pic = 4;
                permissions();
                break;
            case R.id.iv_pic5:
                pic = 5;
                permissions();
                break;
            case R.id.tv_next:
                updateImage();
                break;
        }
    }

    protected void showChoosePicDialog() {
        // Opens a new dialog only when none is visible, so repeated calls while it shows do
        // nothing.
        if (myDialog == null || !myDialog.isShowing()) {
            myDialog = new ChosePicDialog(this);
            myDialog.setDialogCallback(new ChosePicDialog.Dialogcallback() {

                @Override
                public void dialogOk() {
                    // The OK button is labelled as cancel below, so it only closes the dialog.
                    myDialog.dismiss();
                }

                @Override
                public void dialogPhoto() {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    // The picked image's content URI comes back in the result intent and goes to
                    // the crop step.
                    startActivityForResult(photoPickerIntent, CHOOSE_PICTURE);
                }

                @Override
                public void dialogCarmera() {
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full photo to this fixed file on external storage
                    // instead of returning it in the intent, so the TAKE_PICTURE result reads the
                    // path back from uritempFile.
                    uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                    startActivityForResult(openCameraIntent, TAKE_PICTURE);
                }
            });
            myDialog.setTitle("上传图片");
            myDialog.setmBtnOk("取消");
            myDialog.setText("选择本地图片", "选择相机拍照");
            myDialog.show();
        }
    }

    protected void startPhotoZoom(Uri uri) {
        uritempFile = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect of 512:512 reduces to a 1:1 square crop, and the output is scaled to 256 by
        // 256.
        intent.putExtra("aspectX", 512);
        intent.putExtra("aspectY", 512);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        // The crop writes to small.jpg on external storage, replacing the source URI stored just
        // above; the CROP_SMALL_PICTURE result decodes this file.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // For a gallery pick the chosen image's URI is in the returned intent.
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }

                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // No data is read here, because the photo is in the file set when the camera
                    // was started.
                    startPhotoZoom(uritempFile);
                }

                break;
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap = null;
                        // The stream is closed in finally even if decoding throws.
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        // If the file cannot be decoded, the slot and the server stay untouched.
                        if (bitmap == null) {
                            break;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes at JPEG quality 100. The resulting bytes, not the file, are
                        // Base64 encoded, and the DEFAULT flag inserts line breaks into the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.JPEG,  100, baos);
                        baos.flush();
                        baos.close();
                        byte[] bitmapByte = baos.toByteArray();
                        byte[] encode = android.util.Base64.encode(bitmapByte, android.util.Base64.DEFAULT);
                        String encodedImage =new String(encode);
                        // The crop appears in the tapped slot before the upload finishes. If the
                        // upload fails, the view shows the new image while the slot's URL keeps
                        // its old value.
                        if (pic == 1) {
                            ivPic1.setImageBitmap(bitmap);
                        } else if (pic == 2) {
                            ivPic2.setImageBitmap(bitmap);
                        } else if (pic == 3) {
                            ivPic3.setImageBitmap(bitmap);
                        } else if (pic == 4) {
                            ivPic4.setImageBitmap(bitmap);
                        } else if (pic == 5) {
                            ivPic5.setImageBitmap(bitmap);
                        }
                        upload(encodedImage);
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

    private void permissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested permission, so granting several of them
        // calls showChoosePicDialog several times. Its isShowing check keeps a dialog that is
        // already visible from being replaced.
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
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


    private void upload(String encodedImage) {
        showLoadingDialog();
        // The base64 flag marks upfile as Base64 text rather than a file part.
        OkHttpUtils.post().url("https://www.shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", encodedImage)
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
                dismissLoadingDialog();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    // getString throws JSONException if state or url is missing, and the catch
                    // below turns that into an error toast.
                    String status = object.getString("state");
                    String url = object.getString("url");
                    // Success requires state to be exactly "SUCCESS" and url to be non-empty.
                    if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                        showToast("成功");
                        // pic is read when the response arrives, so it names whichever slot was
                        // tapped last.
                        if (pic == 1) {
                            pic1= url;
                        } else if (pic == 2) {
                            pic2= url;
                        } else if (pic == 3) {
                            pic3= url;
                        } else if (pic == 4) {
                            pic4= url;
                        } else if (pic == 5) {
                            pic5= url;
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

    private void getImage() {
        // Sends the account key and user id together with common_id; the response's common image
        // then fills slot 1.
        OkHttpUtils.post().url("https://www.shop.example/?ctl=App_Seller_Goods&met=editGoodsImageManage&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u",AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("common_id",common_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e===",e.toString());
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("获取副图===",response);
                dismissLoadingDialog();
                if(ParseJsonUtils.getInstance(response).parseStatus()){
                    ImageBean bean= JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), ImageBean.class);
                    pic1=bean.getCommon_image();

                    // The response may arrive after the screen has closed, and Glide rejects loads
                    // for a destroyed activity, so each load is skipped in that case.
                    if (!isDestroyed()) {
                        Glide.with(GoodsImageActivity.this).load(pic1).into(ivPic1);
                    }
                    // Slots 2 to 5 are filled only when exactly five goods images come back, and
                    // element 0 is not read. With any other count these slots keep their earlier
                    // values; for example, a list of 3 leaves pic2 to pic5 unchanged.
                    if(bean.getGoods_images()!=null&&bean.getGoods_images().size()==5){
                        pic2=bean.getGoods_images().get(1).getImages_image();
                        pic3=bean.getGoods_images().get(2).getImages_image();
                        pic4=bean.getGoods_images().get(3).getImages_image();
                        pic5=bean.getGoods_images().get(4).getImages_image();

                        // An empty URL leaves the slot's current image in place.
                        if(!StringUtils.isEmpty(pic2) && !isDestroyed()){
                            Glide.with(GoodsImageActivity.this).load(pic2).into(ivPic2);
                        }
                        if(!StringUtils.isEmpty(pic3) && !isDestroyed()){
                            Glide.with(GoodsImageActivity.this).load(pic3).into(ivPic3);
                        }
                        if(!StringUtils.isEmpty(pic4) && !isDestroyed()){
                            Glide.with(GoodsImageActivity.this).load(pic4).into(ivPic4);
                        }
                        if(!StringUtils.isEmpty(pic5) && !isDestroyed()){
                            Glide.with(GoodsImageActivity.this).load(pic5).into(ivPic5);
                        }
                    }

                }
            }
        });
    }


    private void updateImage() {
        Map<String, String> params = new HashMap<>();
        LogUtils.LogMy("pic1===",pic1);
        LogUtils.LogMy("pic2===",pic2);
        LogUtils.LogMy("pic3===",pic3);
        LogUtils.LogMy("common_id===",getIntent().getStringExtra("common_id"));
        // common_id is read from the intent again here, not from the field.
        params.put("common_id",getIntent().getStringExtra("common_id"));
        // Slot 1 is sent as image and slots 2 to 5 as image1 to image4; slots never filled are
        // sent with their current value.
        params.put("is_color","0");
        params.put("image",pic1);
        params.put("image1",pic2);
        params.put("image2",pic3);
        params.put("image3",pic4);
        params.put("image4",pic5);
        showLoadingDialog();
        ((PostFormBuilder) OkHttpUtils.post().url("https://www.shop.example/?ctl=App_Seller_Goods&met=saveGoodsImage&typ=json")).params(params)
                .addParams("k", AccountUtils.getKey())
                .addParams("u",AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e===",e.toString());
                dismissLoadingDialog();
                showToast("发布失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("发布副图===",response);
                dismissLoadingDialog();
                if(ParseJsonUtils.getInstance(response).parseStatus()){
                    showToast("发布成功");
                    // Subscribers on the default EventBus receive RefreshEvent(4). finish runs
                    // only on success, so after a failure the screen stays open for another try.
                    EventBus.getDefault().post(new RefreshEvent(4));
                    finish();
                }else{
                    showToast("发布失败");
                }
            }
        });
    }
}
