/*
 * Lets a seller submit a payment voucher image and an explanation for a company shop application.
 * On start, getStore loads the user's shop and company record, caches shop fields in preferences,
 * and fills in any voucher and explanation already on file. Tapping the image area opens a photo
 * dialog. The gallery pick or camera shot goes to the system crop activity, and the cropped file
 * is decoded, JPEG-encoded, Base64-encoded and uploaded, with the returned URL kept in pic.
 * Submitting posts pic with the shop id and explanation text, then opens the status screen. The
 * static tempUri is shared between the camera, crop and result steps, so results must arrive in
 * the order pick-or-shoot, then crop.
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
import com.bumptech.glide.Glide;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Null until getStore gets a successful response. Until then, and while it has no shop id,
     * next() returns without sending anything.
     */
    private StoreBean storeBean;
    /**
     * Request code passed when starting the address chooser. onActivityResult has no case for it,
     * so its result falls to the default branch.
     */
    private final int REQUEST_ADDRESS_LOCATION = 17;
    /**
     * URL of the voucher on the server. It starts empty, which next() treats as no voucher. It is
     * set by a successful upload in update() or copied from an existing voucher in getStore().
     */
    private String pic="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_store_money;
    }

    @Override
    protected void initView() {
        setTitle("企业开店");
        setRightImg(R.mipmap.icon_help);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the views are filled in later, when getStore's callback
        // runs, not during initData.
        getStore();
    }

    /**
     * Static, so every instance of this activity shares it. It holds the camera's target file
     * first, then the crop output file that the CROP_SMALL_PICTURE branch reads.
     */
    protected static Uri tempUri;
    /**
     * Both the iv and iv_add cases build the same photo dialog, so tapping the shown image
     * replaces it just as the add icon does.
     */
    @OnClick({R.id.right_img,R.id.iv,R.id.iv_add,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                next();
                break;
            case R.id.iv_add:
                final ChoosePhotoDialog  discountBottom = new ChoosePhotoDialog(this);
                // Only dialogOk dismisses the dialog here. The gallery and camera choices start
                // permission requests whose results return through onActivityResult with
                // CHOOSE_PICTURE or TAKE_PICTURE.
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
            case R.id.iv:
                final ChoosePhotoDialog  discountBottom1 = new ChoosePhotoDialog(this);
                discountBottom1.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {
                    @Override
                    public void dialogOk() {
                        discountBottom1.dismiss();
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
                InitView.initBottomDialog(discountBottom1);
                discountBottom1.show();
                break;
            case R.id.bank_address:
                // The address chooser is started with REQUEST_ADDRESS_LOCATION (17) as its request
                // code.
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS_LOCATION);
                break;
            case R.id.right_img:
                intent=new Intent(this,HelpActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * These three request codes must stay distinct, because onActivityResult tells the gallery,
     * camera and crop results apart by this value alone.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * requestEach emits one Permission per requested name, so accept runs three times. The gallery
     * opens only on the READ_EXTERNAL_STORAGE grant, whatever happens to the other two
     * permissions. Each denied permission shows its own toast.
     */
    private void takePictureByPic(final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name
                                    .equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                // Picks from external image media. The chosen item's content Uri
                                // comes back in the result intent, which the CHOOSE_PICTURE branch
                                // passes to startPhotoZoom.
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        "image/*");
                                startActivityForResult(intent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                            showToast("用户拒绝了该权限");

                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                return;
                            }

                            //引导用户到设置中去进行设置
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens this app's system settings page. This runs once for each
                            // permanently denied permission other than the camera.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }

                });
    }

    /**
     * Requests the same three permissions, but the camera opens only on the CAMERA grant. A
     * permanent denial here only shows a toast and never opens the settings page.
     */
    public void takePictureByCamera(final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name
                                    .equals(Manifest.permission.CAMERA)) {
                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The photo is written to image.jpg in the external storage root.
                                // Its file Uri is saved in tempUri because the TAKE_PICTURE branch
                                // reads the photo from there, not from the result intent.
                                tempUri = Uri
                                        .fromFile(new File(Environment
                                                .getExternalStorageDirectory(),
                                                "image.jpg"));
                                // 将拍照所得的相片保存到SD卡根目录
                                openCameraIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT, tempUri);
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
     * The bundled bitmap is decoded only for its width. That width sets both the aspect ratio and
     * the output size, with the height truncated from width / 1.58. For example, a width of 300
     * gives (int) 189.87 = 189, so the crop is 300x189. A null uri is only logged, and the crop is
     * still launched.
     */
    protected void startPhotoZoom(Uri uri) {
        Bitmap b = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_pay_money);
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 开启裁剪：
        intent.putExtra("crop", "true");
        // 裁剪宽高比
        intent.putExtra("aspectX", b.getWidth());
        intent.putExtra("aspectY", (int) (b.getWidth() / 1.58));
        // 裁剪图片宽高
        intent.putExtra("outputX", b.getWidth());
        intent.putExtra("outputY", (int) (b.getWidth() / 1.58));
        // The crop writes to small.jpg in the external storage root. Because this replaces
        // tempUri, the CROP_SMALL_PICTURE branch opens this file, not the source image.
        tempUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        // 裁剪结果的输出文件
        intent.putExtra("output", tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop result comes back with CROP_SMALL_PICTURE, which triggers the decode and
        // upload.
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored, so pic and the shown image
     * stay as they were. The normal flow is CHOOSE_PICTURE or TAKE_PICTURE, then startPhotoZoom,
     * then CROP_SMALL_PICTURE, then update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // A gallery result without a data Uri is dropped, and the crop is never
                    // started.
                    if (data != null && data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case TAKE_PICTURE:
                    // Uses tempUri because the camera was told to write to that file through
                    // EXTRA_OUTPUT.
                    startPhotoZoom(tempUri); // 开始对图片进行裁剪处理
                    break;
                case CROP_SMALL_PICTURE:
                    // The cropped image is read from tempUri (small.jpg), not from the returned
                    // intent. A non-null tempUri is the only gate.
                    if (tempUri != null) {
                        Bitmap photo = null;
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(tempUri);
                            // decodeStream returns null when the file is not a decodable image. In
                            // that case nothing is uploaded and no message is shown.
                            photo = BitmapFactory.decodeStream(in);
                            if (photo != null) {
                                update(photo);
                            }

                        } catch (IOException e) {
                            // An IOException from opening the file or from update() is only
                            // printed. The loading dialog may then already be showing with no
                            // request sent.
                            e.printStackTrace();
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }


                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog, compresses the bitmap to JPEG at quality 100, and Base64-encodes
     * the bytes with DEFAULT flags, which inserts line breaks. It posts the result as the upfile
     * form field, with base64=1 marking the encoding. The callbacks run after this method returns,
     * and both of them dismiss the dialog.
     */
    private void update(final Bitmap bitmap) throws IOException {
        showLoadingDialog();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baos.flush();
        baos.close();
        byte[] byteArray = baos.toByteArray();
        // The encoded bytes are ASCII, so building the String with the platform charset keeps them
        // intact.
        String byte64 = new String(Base64.encode(byteArray, Base64.DEFAULT));
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile",byte64)
                .addParams("base64","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("上传===", response);
                        dismissLoadingDialog();
                        try {
                            JSONObject object=new JSONObject(response);
                            // getString throws JSONException if state or url is absent. That case
                            // goes to the catch block and its error toast.
                            String status=object.getString("state");
                            String url=object.getString("url");
                            // Success needs state to be exactly "SUCCESS" and a non-empty url.
                            // Only then are the preview and pic updated, so the image view shows a
                            // cropped picture only after the server has accepted it.
                            if("SUCCESS".equals(status)&&url!=null&&!TextUtils.isEmpty(url)){
                                showToast("成功");
                                iv.setImageBitmap(bitmap);
                                ivAdd.setVisibility(View.GONE);
                                pic=url;
                            }else{
                                dismissLoadingDialog();
                                showToast("出错了，请重新提交");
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
     * Returns silently, with no toast, while store data is not yet loaded. It then requires pic,
     * either uploaded now or already on file. The explanation is sent as typed, and it may be
     * empty.
     */
    private void next() {
        // 店铺信息尚未加载完成时不提交
        if(storeBean==null||storeBean.getShop_info()==null||StringUtils.isEmpty(storeBean.getShop_info().getShop_id())){
            return;
        }
        if(StringUtils.isEmpty(pic)){
            showToast("请上传付款凭证");
            return;
        }
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=shopPaystatus&typ=json")
                .addParams("k",AccountUtils.getUserKey())
                .addParams("u",AccountUtils.getUserId())
                .addParams("user_id",AccountUtils.getUserId())
                .addParams("shop_id",storeBean.getShop_info().getShop_id())
                .addParams("payment_voucher",pic)
                .addParams("payment_voucher_explain",et.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("信息返回===" + response);
                        dismissLoadingDialog();
                        // On success this activity finishes and the status screen opens with
                        // storeBean as an extra, so StoreBean must be Serializable or Parcelable
                        // for that putExtra overload. On failure, the server's message is shown
                        // instead.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            finish();
                            showToast("成功!");
                            Intent intent=new Intent(StoreMoneyActivity.this,StoreStatusActivity.class);
                            intent.putExtra("storeBean",storeBean);
                            startActivity(intent);
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());

                        }
                    }
                });
    }

    /**
     * A failure is only logged, so storeBean stays null and next() keeps doing nothing. Unlike
     * next(), this request takes its k parameter from AccountUtils.getKey().
     */
    private void getStore() {
        OkHttpUtils
                .post()
                .url("https://www.seller-shop.example/?ctl=App_Shop_Info&met=getUserShopCompany&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("开店===", response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // storeBean is replaced only on a successful status. After that,
                            // next() can submit with this shop id.
                            storeBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), StoreBean.class);
                            // shop_state is cached only when shop_status is non-empty, and
                            // otherwise "-1" is stored. shop_business and shop_id are written only
                            // when non-empty, so earlier stored values stay in place when they are
                            // empty.
                            if(storeBean.getShop_info()!=null&&!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())){
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_status())) {
                                    SPUtils.put("shop_state", storeBean.getShop_info().getShop_status());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_business())) {
                                    SPUtils.put("shop_business", storeBean.getShop_info().getShop_business());
                                }
                                if (!StringUtils.isEmpty(storeBean.getShop_info().getShop_id())) {
                                    SPUtils.put("shop_id", storeBean.getShop_info().getShop_id());
                                }
                            }else{
                                SPUtils.put("shop_state","-1");
                            }
                            // An existing voucher is shown through Glide, and its URL goes into
                            // pic. This lets the user resubmit without uploading again, with the
                            // button reading 修改 instead of 提交.
                            if(storeBean.getShop_company()!=null&&!StringUtils.isEmpty(storeBean.getShop_company().getPayment_voucher())){
                                ivAdd.setVisibility(View.GONE);
                                // Glide.with throws if given a destroyed activity. The response
                                // can arrive after the user has left this screen, so the load is
                                // skipped then.
                                if (!isDestroyed()) {
                                    Glide.with(StoreMoneyActivity.this).load(storeBean.getShop_company().getPayment_voucher()).into(iv);
                                }
                                tv_next.setText("修改");
                                pic=storeBean.getShop_company().getPayment_voucher();
                            }else{
                                tv_next.setText("提交");
                            }

                            // Any explanation already on file is put in the text field, so
                            // resubmitting sends it again unless the user edits it.
                            if(storeBean.getShop_company()!=null&&!StringUtils.isEmpty(storeBean.getShop_company().getPayment_voucher_explain())){
                               et.setText(storeBean.getShop_company().getPayment_voucher_explain());
                            }
                            // When the stored shop state is "7", the status label is set and the
                            // button text replaces whatever the voucher branch chose above.
                            if("7".equals(AccountUtils.getShopState())){
                                tv_status.setText("审核未通过");
                                tv_next.setText("重新提交");
                            }

                        }
                    }
                });
    }
}
