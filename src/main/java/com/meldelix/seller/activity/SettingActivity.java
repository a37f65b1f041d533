/*
 * Settings screen showing the shop's certification state and cache size, and offering cache
 * clearing, notification sound and vibration switches, logout and links to other screens. A switch
 * flips its icon and flag at once, stores the server column name in field, and calls editNotify,
 * which posts the new value. When the reply or error arrives, both icons are redrawn from the
 * voice_status and vibrate_status values in SPUtils, so the stored settings decide what the user
 * ends up seeing. logout posts to the user centre and, on success, clears SPUtils and hands over
 * to ChooseActivity.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CacheUtil;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.NotificationsUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.iv_vibrate)
    ImageView ivVibrate;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_wipe_cache)
    RelativeLayout rlWipeCache;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    /**
     * On/off state of each switch, seeded from SPUtils in initData and reread from SPUtils after
     * editNotify errors or succeeds, so a local flip lasts only until the server answers.
     */
    private boolean voiceStatus = false;
    private boolean vibrateStatus = false;
    /**
     * Server column name for the pending editNotify call, set by the click handler just before the
     * request is built.
     */
    private String field;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitle("设置");
        if (AccountUtils.checkLogin()) {
            tvLogout.setVisibility(View.GONE);
        } else {
            tvLogout.setVisibility(View.VISIBLE);
        }
        // Only shop state "3" counts as certified; any other value, including null, shows 未认证.
        if ("3".equals(AccountUtils.getShopState()))
            tvStatus.setText("已认证商家");
        else
            tvStatus.setText("未认证");
        // A failure while measuring the cache is printed and leaves the text view unchanged.
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void initData() {
        // keep the toggle state in line with the stored settings
        voiceStatus = (Boolean) SPUtils.get("voice_status", false);
        vibrateStatus = (Boolean) SPUtils.get("vibrate_status", false);

        if ((Boolean) SPUtils.get("voice_status", false))
            ivVoice.setImageResource(R.mipmap.discount_open);
        else
            ivVoice.setImageResource(R.mipmap.discount_close);

        if ((Boolean) SPUtils.get("vibrate_status", false))
            ivVibrate.setImageResource(R.mipmap.discount_open);
        else
            ivVibrate.setImageResource(R.mipmap.discount_close);
    }

    @OnClick({R.id.rl_wipe_cache, R.id.rl_notifications, R.id.rl_password, R.id.rl_about_us, R.id.tv_logout, R.id.iv_voice, R.id.iv_vibrate,R.id.rl_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wipe_cache:
                final InquiryDialog dialog = new InquiryDialog(this);
                dialog.setTitle("你确定要清空缓存吗？");
                dialog.setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The size is measured again after clearing so the label shows what
                        // remains.
                        CacheUtil.clearAllCache(SettingActivity.this);
                        showToast("清除成功");
                        try {
                            tvCache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_voice:
                field = "app_notify_voice";
                // The icon and flag change before the request; editNotify's callbacks then redraw
                // from storage. Example: stored voice is false, the tap sets voiceStatus true and
                // sends update "1"; if the reply's data has app_notify_voice "1" the icon stays
                // open, otherwise it returns to closed.
                if (voiceStatus) {
                    voiceStatus = false;
                    ivVoice.setImageResource(R.mipmap.discount_close);
                    editNotify("0");
                } else {
                    voiceStatus = true;
                    ivVoice.setImageResource(R.mipmap.discount_open);
                    editNotify("1");
                }
                break;
            case R.id.iv_vibrate:
                field = "app_notify_vibrate";
                // Same flow as the voice switch but for app_notify_vibrate; both switches share
                // field, which is read when editNotify builds its request.
                if (vibrateStatus) {
                    vibrateStatus = false;
                    ivVibrate.setImageResource(R.mipmap.discount_close);
                    editNotify("0");
                } else {
                    vibrateStatus = true;
                    ivVibrate.setImageResource(R.mipmap.discount_open);
                    editNotify("1");
                }
                break;
            case R.id.tv_logout:
                showLoadingDialog();
                logout();
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, AlterPasswordActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_notifications:
                NotificationsUtils.openPush(this);
                break;
        }
    }

    /**
     * Posts update ("1" on, "0" off) for the column named in field. The callbacks redraw both
     * icons, not only the tapped one, because a success reply carries both settings.
     */
    private void editNotify(String status) {
        LogUtils.LogMy("k==", AccountUtils.getUserId());
        showLoadingDialog();
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=App_App_Notify&met=editNotify&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("field", field)
                .addParams("update", status)
                .addParams("debug", String.valueOf(true))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e==", e.toString());
                showToast("失败");
                dismissLoadingDialog();
                // Nothing is written to storage on failure, so rereading SPUtils restores the
                // values from before the tap.
                voiceStatus = (Boolean) SPUtils.get("voice_status", false);
                vibrateStatus = (Boolean) SPUtils.get("vibrate_status", false);
                if ((Boolean) SPUtils.get("voice_status", false))
                    ivVoice.setImageResource(R.mipmap.discount_open);
                else
                    ivVoice.setImageResource(R.mipmap.discount_close);

                if ((Boolean) SPUtils.get("vibrate_status", false))
                    ivVibrate.setImageResource(R.mipmap.discount_open);
                else
                    ivVibrate.setImageResource(R.mipmap.discount_close);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("通知==", response);
                dismissLoadingDialog();
                // On success the data object holds both settings; each is stored as true only when
                // its value is exactly "1", so a missing key stores false.
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    try {
                        JSONObject object = new JSONObject(ParseJsonUtils.getInstance(response).parseData());
                        SPUtils.put("voice_status", object.optString("app_notify_voice").equals("1"));
                        SPUtils.put("vibrate_status", object.optString("app_notify_vibrate").equals("1"));
                        voiceStatus = (Boolean) SPUtils.get("voice_status", false);
                        vibrateStatus = (Boolean) SPUtils.get("vibrate_status", false);

                    } catch (JSONException e) {
                        // Storage is left untouched here, so the redraw below shows the previously
                        // stored values.
                        e.printStackTrace();
                    }
                } else {
                    // A rejected update shows the server's message and rolls both flags back to
                    // the stored values.
                    showToast(ParseJsonUtils.getInstance(response).parseMsg());
                    voiceStatus = (Boolean) SPUtils.get("voice_status", false);
                    vibrateStatus = (Boolean) SPUtils.get("vibrate_status", false);
                }
                if ((Boolean) SPUtils.get("voice_status", false))
                    ivVoice.setImageResource(R.mipmap.discount_open);
                else
                    ivVoice.setImageResource(R.mipmap.discount_close);

                if ((Boolean) SPUtils.get("vibrate_status", false))
                    ivVibrate.setImageResource(R.mipmap.discount_open);
                else
                    ivVibrate.setImageResource(R.mipmap.discount_close);
            }
        });
    }

    /**
     * Only the session key k is sent.
     */
    private void logout() {
        showLoadingDialog();
        OkHttpUtils.post().url("https://ucenter.mall.example/index.php?ctl=Login&met=logout&typ=json")
                .addParams("k", AccountUtils.getKey()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("请求失败");
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    showToast("退出成功");

                    SPUtils.clear();
                    // Written after clear so that the clear does not remove this value.
                    SPUtils.put("FIRST_OPEN", false);
                    // Closes MainActivity before this screen hands over to ChooseActivity and
                    // closes.
                    EventBus.getDefault().post(new RefreshEvent(119));
                    Intent intent = new Intent(SettingActivity.this, ChooseActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("退出失败");
                }
            }
        });
    }

    /**
     * Only ever makes the logout button visible, when checkLogin is false; it never hides it, so
     * initView alone decides the hidden case.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AccountUtils.checkLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        }
    }
}
