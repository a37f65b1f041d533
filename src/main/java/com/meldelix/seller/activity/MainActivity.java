/*
 * Runs the seller app's main screen. initView sets the push alias, registers with EventBus, starts
 * the update check only when the launch intent carries a "tag" extra, and builds the three-page
 * pager. initData then requests the cart count for the badge. The update runs as a chain:
 * checkUpdate fetches the server version, showDialog compares it and asks the user, upgrade
 * downloads the package, and isSignedLikeThisApp must accept the file before the installer opens.
 * The EventBus registration in initView is released in onDestroy.
 */
package com.meldelix.seller.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.fragment.HomeFragment;
import com.meldelix.seller.fragment.MessageFragment;
import com.meldelix.seller.fragment.MyFragment;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.DownloadUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.NoSlideViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts three tab pages in a pager that is switched only from the radio group. It also closes
 * itself on a type 119 RefreshEvent, shows the cart badge, and can check for and install an update.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.home_container)
    NoSlideViewPager mViewPager;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.fl_tab_bar)
    FrameLayout flTabBar;
    @BindView(R.id.div_tab_bar)
    View divTabBar;
    @BindView(R.id.tv_main_cart_num)
    TextView tvMainCartNum;
    /**
     * Badge container for the cart count; setCartNumber toggles its visibility and fills
     * tvMainCartNum.
     */
    @BindView(R.id.rl_cart)
    LinearLayout rlCart;
    private FragmentAdapter mAdapter;
    /**
     * List order defines the pager indices: 0 is HomeFragment, 1 is MessageFragment and 2 is
     * MyFragment. The tab switch and onActivityResult both rely on these positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the 2000 ms window.
     */
    private long firstTime = 0;
    private String alias;
    /**
     * Sequence number passed to JPushInterface.setAlias to identify the alias request; it stays 1
     * on every call.
     */
    private int sequence = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        //极光推送的别名
        JPushInterface.setAlias(MainActivity.this, sequence, AccountUtils.getUserId());
        // Registration must happen before any RefreshEvent of type 119 can close this screen; it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);//注册EventBus
        // Only the presence of the extra matters. Its value is never read, and a missing extra
        // skips the update check.
        String tag = getIntent().getStringExtra("tag");
        if (tag != null) {
            checkUpdate();
        }
        hideTitle();
        initFragment();

    }

    private void initFragment() {
        fragments.add(new HomeFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setNoScroll(true);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        mViewPager.setOffscreenPageLimit(3);
        rgTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a fixed pager index (rb_classify selects index 1, the
                // MessageFragment). Passing false switches pages without a scroll animation, and
                // any unknown id is ignored.
                switch (checkedId) {
                    case R.id.rb_home:
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_classify:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_my:
                        mViewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
        getCartNum();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    /**
     * 检测更新
     */
    private void checkUpdate() {
        String url = "https://ucenter.seller-app.example/index.php?ctl=Login&met=getAppVerifyCode&typ=json";
        // Sends one empty-named parameter and expects JSON holding "status" and a "data" object.
        // onError is empty, so a network failure shows nothing to the user.
        OkHttpUtils.post()
                .url(url)
                .addParams("", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("在线升级== " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString converts a numeric status to text, so both 200 and "200"
                            // pass. A missing key throws JSONException, which is caught below, and
                            // no dialog appears.
                            if (jsonObject.getString("status").equals("200")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String app_version = data.getString("app_version");
                                String app_download_url = data.getString("app_download_url");
                                showDialog(app_version, app_download_url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns -1, 0 or 1. For example, "1.10" vs "1.9" compares 1=1 and then 10>9, giving 1; "2.0"
     * vs "2" gives 0 because the missing part counts as 0. A non-numeric part makes parseInt throw
     * NumberFormatException, and onResponse does not catch that type.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private void showDialog(String version, final String url) {
        final InquiryDialog dialog = new InquiryDialog(this);
        // Versions are compared part by part as integers, with missing parts read as 0. The
        // dialog appears only when the server version is greater than the installed one.
        if (compareVersions(version, CommonTools.getVersion(this)) > 0) {
            dialog.setTitle("检测到有新版本,是否升级?");
            dialog.setYesOnclickListener("升级", new InquiryDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog.dismiss();
                    // 1 表示 WiFi 网络
                    if (CommonTools.getNetwork(MainActivity.this) != 1) {
                        final InquiryDialog inquiryDialog = new InquiryDialog(MainActivity.this);
                        inquiryDialog.setTitle("当前处于移动网络数据,是否升级?");
                        inquiryDialog.setYesOnclickListener("是", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                inquiryDialog.dismiss();
                                upgrade(url);
                            }
                        });
                        inquiryDialog.setNoOnclickListener("否", new InquiryDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                inquiryDialog.dismiss();
                            }
                        });
                        inquiryDialog.show();
                    } else {
                        upgrade(url);
                    }
                }
            });
            dialog.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 下载更新
     *
     * @param url
     */
    private void upgrade(final String url) {
        // The bar runs from 0 to 100, matching the progress values from onDownloading. It becomes
        // non-cancelable after showing, so only the success or failure callback removes it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The downloaded file is saved under a fixed folder on external storage. Its final path
        // arrives in onDownloadSuccess.
        DownloadUtils.getInstance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/meldelixBBC/apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                File file = new File(path);
                // A package that fails the signature check is deleted and reported with the same
                // toast as a failed download, so it is never handed to the installer.
                if (!isSignedLikeThisApp(path)) {
                    file.delete();
                    MainActivity.this.showToast("下载失败,请重试");
                    return;
                }
                // The install runs as ACTION_VIEW on a file Uri with the package-archive MIME
                // type. NEW_TASK is added to the intent before startActivity.
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                // The failure toast appears only while the progress dialog is still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    MainActivity.this.showToast("下载失败,请重试");
                }
            }
        });
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, declares this
     * app's package name, and its signature array equals the installed one. Arrays.equals compares
     * the arrays element by element, so a different count or order gives false. If the installed
     * package cannot be found, the result is also false.
     */
    private boolean isSignedLikeThisApp(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment at index 0 (HomeFragment). The other two pages never
        // receive them from here.
        if (fragments.get(0) != null) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When isShow is false the whole badge is hidden and number is ignored.
     */
    public void setCartNumber(boolean isShow, String number) {
        if (isShow) {
            rlCart.setVisibility(View.VISIBLE);
            tvMainCartNum.setText(number);
        } else {
            rlCart.setVisibility(View.GONE);
        }
    }

    //收到类型为119的事件时关闭页面 (type 1 is the cart refresh of other screens)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Every other event type is ignored here.
        if (event.getType() == 119) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is never passed to super, so b stays false for it. For example, presses at
        // 10000 ms and 11500 ms finish the screen (1500 < 2000), while a second press at 12500 ms
        // shows the toast again and restarts the window.
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime < 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取购物车数量
     */
    private void getCartNum() {
        // Posts the account key and user id, then reads data.cart_count as an int. A count of 0 or
        // a network error hides the badge. A parse failure is caught as any Exception and leaves
        // the badge as it was.
        OkHttpUtils.post()
                .url("https://ucenter.seller-app.example/index.php?ctl=Login&met=getAppVerifyCode&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setCartNumber(false, "0");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.getJSONObject("data");
                            int cartNum = data.getInt("cart_count");
                            if (cartNum == 0) {
                                setCartNumber(false, "0");
                            } else {
                                setCartNumber(true, String.valueOf(cartNum));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
