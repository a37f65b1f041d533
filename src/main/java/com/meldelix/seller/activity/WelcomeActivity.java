/*
 * Launch screen that picks between a delayed redirect and a privacy consent dialog, based on the
 * stored FIRST_OPEN flag. On later launches it waits 1500 ms and then opens ChooseActivity if
 * checkLogin is true, or MainActivity if it is not. On first launch, agreeing in the dialog stores
 * FIRST_OPEN as false and does the same redirect at once, while declining only finishes.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.utils.StatusBarUtil;
import com.meldelix.seller.views.InquiryDialog;

public class WelcomeActivity extends BaseActivity {

    /**
     * Held in a field so that the agree listener can dismiss the dialog it belongs to.
     */
    private InquiryDialog builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        hideTitle();
        StatusBarUtil.setStatusBarMode(this,false);

        // The default of true makes a fresh install with nothing stored count as a first open.
        boolean isFirstOpen = (boolean) SPUtils.get("FIRST_OPEN",true);

        if(!isFirstOpen){
            // The Handler is created in initView, so the runnable is posted to that thread and
            // runs 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(AccountUtils.checkLogin()){
                        startActivity(new Intent(WelcomeActivity.this,ChooseActivity.class));
                    }else{
                        startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    }
                    // Finishing the activity removes the welcome screen from the back stack, so
                    // pressing back from the next screen does not return here.
                    finish();
                }
            },1500);
        }else{
            View viewPrivate = LayoutInflater.from(this).inflate(R.layout.view_register_private,null);

            builder = new InquiryDialog(this);
            builder.setTitle("隐私政策")
                    .setCustomView(viewPrivate)
                    .setDialogHeight(false)
                    .setYesOnclickListener("同意并继续", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            builder.dismiss();
                            // The flag is written only on agreement, so declining leaves it true
                            // and the dialog appears again on the next launch.
                            SPUtils.put("FIRST_OPEN",false);

                            if(AccountUtils.checkLogin()){
                                startActivity(new Intent(WelcomeActivity.this,ChooseActivity.class));
                            }else{
                                startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                            }
                            finish();
                        }
                    })
                    .setNoOnclickListener("不同意", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Declining closes the screen without starting another activity.
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initData() {

    }
}
