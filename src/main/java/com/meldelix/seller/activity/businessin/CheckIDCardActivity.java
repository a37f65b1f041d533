/*
 * Shows a seller's real-name verification form and submits it with uploaded front and back
 * document photos. The status label comes from AccountUtils.getIdentityStatus(), and the fields
 * are pre-filled from the UserInfoBean in the launching intent. Tapping a photo view sets type,
 * opens ChoosePhotoDialog, asks for permissions and starts the gallery or the camera.
 * onActivityResult then sends the image to a crop activity, decodes the cropped file and passes it
 * to update, which uploads it as Base64 and stores the returned URL in zheng or fan. type and
 * tempUri carry state across these asynchronous steps, and the submit button runs checkInput
 * before posting the form.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.StoreBean;
import com.meldelix.seller.bean.UserInfoBean;
import com.meldelix.seller.dialog.ChoosePhotoDialog;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.StatueLayout;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckIDCardActivity extends BaseStatueActivity {
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.user_name)
    EditText etName;
    @BindView(R.id.et_idnum)
    EditText etIDNum;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.iv_zheng_add)
    ImageView ivZhengAdd;
    @BindView(R.id.iv_fan_add)
    ImageView ivFanAdd;
    /**
     * Set once in initView and never refreshed, so both date pickers open on the date the screen
     * was created.
     */
    private Calendar now;
    private StoreBean storeBean;
    private UserInfoBean userInfoBean;
    /**
     * Static and reused across steps: it first holds the camera output (image.jpg), then
     * startPhotoZoom replaces it with the crop output (small.jpg), which is what the
     * CROP_SMALL_PICTURE branch reads.
     */
    protected static  Uri tempUri;
    /**
     * Request codes let onActivityResult tell apart the gallery, camera and crop results.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Upload URL for the front (face) photo and the back (font) photo. An empty string means no
     * image yet, and checkInput rejects the form while either one is empty.
     */
    private String zheng = "";
    private String fan = "";
    /**
     * 0 means the front photo and 1 the back. It is set on tap and read only when the upload
     * response arrives, so it reflects the last photo view tapped.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_idcard;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
        setRightImg(R.mipmap.icon_help);
        now = Calendar.getInstance();
        // initData calls methods on userInfoBean without a null check, so callers must put a
        // UserInfoBean under this key.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");


    }

    @Override
    protected void initData() {
        // Status codes: empty or "0" hides the label; "1" is under review and relabels the button
        // to edit; "2" is verified; "3" is rejected and relabels the button to resubmit. Any other
        // value leaves the label as the layout defines it.
        if (StringUtils.isEmpty(AccountUtils.getIdentityStatus())||"0".equals(AccountUtils.getIdentityStatus()))
            tv_status.setVisibility(View.GONE);
        else if ("1".equals(AccountUtils.getIdentityStatus())){
            tv_status.setText("审核中");
            tv_sub.setText("修改");
        }
        else if ("2".equals(AccountUtils.getIdentityStatus())){
            tv_status.setText("已实名");
        }else if ("3".equals(AccountUtils.getIdentityStatus())){
            tv_status.setText("审核未通过");
            tv_sub.setText("重新提交");
        }

        tvName.setText(userInfoBean.getUser_nickname());
        tvPhone.setText(userInfoBean.getUser_mobile());
        etName.setText(userInfoBean.getUser_realname());
        etIDNum.setText(userInfoBean.getUser_identity_card());
        tvStartDate.setText(userInfoBean.getUser_identity_start_time());
        tvEndDate.setText(userInfoBean.getUser_identity_end_time());

        LogUtils.LogMy("font===",userInfoBean.getUser_identity_font_logo());
        // Existing URLs are kept in fan and zheng, so a resubmission without new photos still
        // passes checkInput. The add placeholder is hidden once an image is shown.
        if (!StringUtils.isEmpty(userInfoBean.getUser_identity_font_logo())){
            fan = userInfoBean.getUser_identity_font_logo();
            ImageLoader.getInstance().displayImage(fan, ivFan);
            ivFanAdd.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(userInfoBean.getUser_identity_face_logo())){
            zheng = userInfoBean.getUser_identity_face_logo();
            ImageLoader.getInstance().displayImage(zheng, ivZheng);
            ivZhengAdd.setVisibility(View.GONE);
        }
    }

    /**
     * All four photo views open the same picker dialog. Each _add placeholder sets the same type
     * as the image view it covers.
     */
    @OnClick({R.id.right_img, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_sub ,R.id.iv_zheng,R.id.iv_fan,R.id.iv_zheng_add,R.id.iv_fan_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_start_date:
                // 选择日期
                DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int iyear, int monthOfYear, int dayOfMonth) {
                        datePicker.getMaxDate();
                        datePicker.getYear();// 获取年
                        datePicker.getMonth();// 获取月
                        datePicker.getDayOfMonth();// 获取日
                        // monthOfYear is zero-based, hence the +1. The text has no zero padding,
                        // which matches the yyyy-M-d pattern that isStartAfterEnd parses.
                        tvStartDate.setText(iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, now.get(now.YEAR), now.get(now.MONTH), now.get(now.DAY_OF_MONTH));
                dp.show();
                break;
            case R.id.tv_end_date:
                // 选择日期
                DatePickerDialog dp1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int iyear, int monthOfYear, int dayOfMonth) {
                        datePicker.getMaxDate();
                        datePicker.getYear();// 获取年
                        datePicker.getMonth();// 获取月
                        datePicker.getDayOfMonth();// 获取日
                        tvEndDate.setText(iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, now.get(now.YEAR), now.get(now.MONTH), now.get(now.DAY_OF_MONTH));
                dp1.show();
                break;
            case R.id.tv_sub:
                check();
                break;
            case R.id.iv_zheng:
                // type must be set before the dialog opens, because the upload callback uses it to
                // decide which side receives the image.
                type = 0;
                ChoosePhotoDialog discountBottom=new ChoosePhotoDialog(this);
                discountBottom.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {

                    @Override
                    public void dialogOk() {
                        discountBottom.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic( CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera( TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom);
                discountBottom.show();
                break;
            case R.id.iv_fan:
                type = 1;
                ChoosePhotoDialog discountBottom1=new ChoosePhotoDialog(this);
                discountBottom1.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {

                    @Override
                    public void dialogOk() {
                        discountBottom1.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic( CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera( TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom1);
                discountBottom1.show();
                break;
            case R.id.iv_zheng_add:
                type = 0;
                ChoosePhotoDialog discountBottom11=new ChoosePhotoDialog(this);
                discountBottom11.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {

                    @Override
                    public void dialogOk() {
                        discountBottom11.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic( CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera( TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom11);
                discountBottom11.show();
                break;
            case R.id.iv_fan_add:
                type = 1;
                ChoosePhotoDialog discountBottom12=new ChoosePhotoDialog(this);
                discountBottom12.setDialogCallback(new ChoosePhotoDialog.Dialogcallback() {

                    @Override
                    public void dialogOk() {
                        discountBottom12.dismiss();
                    }

                    @Override
                    public void dialogPhoto() {
                        takePictureByPic( CHOOSE_PICTURE);
                    }

                    @Override
                    public void dialogCarmera() {
                        takePictureByCamera( TAKE_PICTURE);
                    }
                });
                InitView.initBottomDialog(discountBottom12);
                discountBottom12.show();
                break;
        }
    }

    private void check() {
        if (checkInput()) {
            showLoadingDialog();
            String url = "https://paycenter.marketplace.example/?ctl=App_User_Info&met=editCertification&typ=json";
            // This local type shadows the field, so submitting leaves the photo side untouched.
            // The spinner text maps ID card to "1", passport to "2" and anything else to "0".
            String type = "0";
            if ("身份证".equals(spinner.getSelectedItem().toString().trim())) {
                type = "1";
            } else if ("护照".equals(spinner.getSelectedItem().toString().trim())) {
                type = "2";
            }
            // u and user_id both carry the account id. The dates are sent exactly as the text
            // views display them, and the two logo params are the uploaded URLs, not image data.
            OkHttpUtils.post().url(url)
                    .addParams("k", AccountUtils.getUserKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("user_id", AccountUtils.getUserId())
                    .addParams("user_realname", etName.getText().toString().trim())
                    .addParams("user_identity_type", type)
                    .addParams("user_identity_card", etIDNum.getText().toString().trim())
                    .addParams("user_identity_start_time", tvStartDate.getText().toString().trim())
                    .addParams("user_identity_end_time", tvEndDate.getText().toString().trim())
                    .addParams("user_identity_face_logo", zheng)
                    .addParams("user_identity_font_logo", fan)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("请求失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.LogMy("实名===", response);
                    dismissLoadingDialog();
                    // A success status closes the screen. Otherwise the server's message is shown
                    // and the form stays open for correction.
                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        finish();
                    } else {
                        showToast(ParseJsonUtils.getInstance(response).parseMsg());
                    }
                }
            });
        }

    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * The placeholder texts for start and end time count as unset, and the ID-number format is
     * checked only when the spinner selects an ID card.
     */
    private boolean checkInput() {
        String name = etName.getText().toString().trim();
        String idNum = etIDNum.getText().toString().trim();
        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(idNum)||TextUtils.isEmpty(zheng)||TextUtils.isEmpty(fan))
        {
            showToast("请补全信息");
        }else if ("身份证".equals(spinner.getSelectedItem().toString().trim())&&!StringUtils.checkIDCard(idNum)){
            showToast("请输入正确的身份证号码");
        }else if (tvStartDate.getText().equals("开始时间")||TextUtils.isEmpty(tvStartDate.getText()))
        {
            showToast("请选择正确的证件有效期");
        }else if (tvEndDate.getText().equals("截止时间")||TextUtils.isEmpty(tvEndDate.getText()))
        {
            showToast("请选择正确的证件有效期");
        }else if (isStartAfterEnd(tvStartDate.getText().toString(), tvEndDate.getText().toString()))
        {
            showToast("请选择正确的证件有效期");
        }else {
            return true;
        }
        return false;
    }

    /**
     * 按日期比较有效期起止时间，无法解析时按字符串比较
     */
    private boolean isStartAfterEnd(String start, String end) {
        // The pattern also accepts zero-padded text. Equal start and end dates are not "after", so
        // a same-day range passes. When either text fails to parse, the fallback is a plain
        // lexicographic string comparison.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
        try {
            return format.parse(start).after(format.parse(end));
        } catch (ParseException e) {
            return start.compareTo(end) > 0;
        }
    }

    /**
     * 本页面的     获取上传的相片
     */
    private void takePictureByPic(final int requestCode) {
        // requestEach emits one Permission per requested name. Only the READ_EXTERNAL_STORAGE
        // grant opens the picker, so at most one picker launches per request. On a permanent
        // denial of a storage permission the app settings page opens; a camera denial only shows
        // the toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 打开相册选择图片
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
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
                    // 打开手机里 app 应用详情界面，方便用户去给应用开启权限：
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } }}); }
    public void takePictureByCamera( final int requestCode) {
        // Only the CAMERA grant launches capture. The photo is written to image.jpg in external
        // storage through a file Uri, and that Uri is kept in tempUri because the TAKE_PICTURE
        // result is cropped from it. Denials here never open settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        // 调用相机拍照
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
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
                } }}); }
    /**
     * The id_zheng drawable is decoded only for its width, which sets both the aspect ratio and
     * the output size. Height is width/1.58 truncated: a width of 316 gives 200. A null uri is
     * only logged and the crop is still started.
     */
    protected void startPhotoZoom(Uri uri) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.id_zheng);
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", bitmap.getWidth());
        intent.putExtra("aspectY", (int)(bitmap.getWidth()/1.58));
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", bitmap.getWidth());
        intent.putExtra("outputY", (int)(bitmap.getWidth()/1.58));
        // Overwrites the tempUri set just above: from here on tempUri names the crop output,
        // small.jpg, which the CROP_SMALL_PICTURE branch opens.
        tempUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small" + ".jpg");
        intent.putExtra("output", tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }
    /**
     * Flow: a gallery result crops the picked Uri, a camera result crops tempUri (image.jpg), and
     * a crop result decodes tempUri (small.jpg) and uploads it. Any non-OK result deletes both
     * temporary files.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results only remove the temporary images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    if (data!=null&&data.getData()!=null)
                        startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    // The capture intent was given EXTRA_OUTPUT, so the image is taken from the
                    // stored tempUri instead of from data.
                    startPhotoZoom(tempUri); // 开始对图片进行裁剪处理
                    break;
                case CROP_SMALL_PICTURE:
                    // data may be null. The image itself comes from tempUri, the crop
                    // output.
                    if (tempUri != null) {
                        Bitmap bitmap = null;
                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(tempUri);
                            bitmap = BitmapFactory.decodeStream(in);
                            if (bitmap != null) {
                                update(bitmap);
                            }
                        } catch (IOException e) {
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
                    // Runs after decoding, because the bitmap is already in memory and update
                    // works only on it. Gallery and camera results skip this step, since the crop
                    // still needs those files.
                    deleteTempImages();
                    break;
                default:
                    break;
            }
        } else {
            deleteTempImages();
        } }

    /**
     * Deletes by fixed names in the external storage root, matching the paths used for capture and
     * crop. A missing file is ignored because delete's return value is not checked.
     */
    private void deleteTempImages() {
        File dir = Environment.getExternalStorageDirectory();
        new File(dir, "small.jpg").delete();
        new File(dir, "image.jpg").delete();
    }
    /**
     * The bitmap is compressed to JPEG at quality 100 and Base64-encoded with DEFAULT flags (which
     * wrap lines). It is then posted as upfile with base64=1. The loading dialog is dismissed in
     * every callback path.
     */
    private void update(final Bitmap bitmap) throws IOException {
        showLoadingDialog();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baos.flush();
        baos.close();
        byte[] bytes = baos.toByteArray();
        byte[]encode = Base64.encode(bytes, Base64.DEFAULT);
        String base641 = new String(encode);
        OkHttpUtils.post().url("https://www.marketplace.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", base641)
                .addParams("base64", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                showToast("提交失败！");
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("图片=="+response);
                dismissLoadingDialog();
                try {
                    JSONObject result = new JSONObject(response);
                    // getString throws JSONException when state or url is missing, which the catch
                    // below turns into an error toast. Success needs state "SUCCESS" and a
                    // non-empty url.
                    String state = result.getString("state");
                    String url = result.getString("url");
                    if ("SUCCESS".equals(state)&&url!=null&&!TextUtils.isEmpty(url))
                    {
                        showToast("成功");
                        // The local preview uses the in-memory bitmap, while the stored URL is
                        // what check() later submits.
                        if (type==0){
                            ivZheng.setImageBitmap(bitmap);
                            ivZhengAdd.setVisibility(View.GONE);
                            zheng = url;
                            LogUtils.LogMy("zheng===",zheng);
                        }else if (type==1){
                            ivFan.setImageBitmap(bitmap);
                            ivFanAdd.setVisibility(View.GONE);
                            fan = url;
                            LogUtils.LogMy("fan===",fan);
                        }
                    }else {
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

}
