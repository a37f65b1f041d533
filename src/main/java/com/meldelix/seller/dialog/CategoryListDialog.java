/*
 * Shows a half-screen, multi-select list of CategoryBean items over a dimmed activity and returns
 * the picked beans through DialogCallBack when tv_sure is clicked. The constructor dims the host
 * window before the dialog is shown. onCreate clears every bean's choose flag and wires the list,
 * and each tap toggles one bean's flag while adding it to or removing it from chooseCategoryBeans.
 * dismiss restores the window, drops the activity reference and unregisters from EventBus, pairing
 * with the register call in onCreate.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.adapter.CategoryListAdapter;
import com.meldelix.seller.bean.CategoryBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：类型
 */

public class CategoryListDialog extends Dialog {
    @BindView(R.id.lv_data)
    ListView listData;
    /**
     * Filled in onCreate with each bean's display name; the adapter itself is built from the
     * beans, not from this list.
     */
    private List<String> strList = new ArrayList<>();
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Picked beans in tap order, holding the same objects as categoryBeans, so a bean's choose
     * flag and its presence here change together; remove matches by equals.
     */
    private List<CategoryBean> chooseCategoryBeans = new ArrayList<>();
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private String catId = "", catName = "";
    private CategoryListAdapter dataListAdapter;
    private Activity activity;
    private WindowManager.LayoutParams mLp;
    private SweetAlertDialog dialog;
    private int type = 0;
    private DialogCallBack dialogCallBack;
    private TextView tvTitle;

    public interface DialogCallBack {
        void getText(List<CategoryBean> categoryBeans);
    }

    /**
     * The caller's list is kept by reference, so the flag changes made by onCreate and by taps are
     * made on the caller's beans too.
     */
    public CategoryListDialog(Activity context, List<CategoryBean> categoryBeans, DialogCallBack mdialogCallBack) {
        super(context, R.style.dialog);
        this.activity = context;
        this.categoryBeans = categoryBeans;
        this.dialogCallBack = mdialogCallBack;
        dialog = new SweetAlertDialog(activity);
        // Runs from the constructor, so the activity dims as soon as the dialog is built, before
        // show.
        setBackGroundToGrey();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_category_list);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        adapterScreen();

        // Resetting every flag makes each opening start with nothing checked, even if an earlier
        // dialog left flags set on the same beans.
        for (int i = 0; i < categoryBeans.size(); i++) {
            categoryBeans.get(i).setChoose(false);
            strList.add(categoryBeans.get(i).getCat_name_str());
        }
        dataListAdapter = new CategoryListAdapter(categoryBeans);
        listData.setAdapter(dataListAdapter);
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap toggles: tapping row 2 twice sets its flag and adds its bean, then clears
                // the flag and removes it, leaving the selection as it was; notifyDataSetChanged
                // redraws the rows from the flags.
                if (categoryBeans.get(i).isChoose()) {
                    categoryBeans.get(i).setChoose(false);
                    chooseCategoryBeans.remove(categoryBeans.get(i));
                } else {
                    categoryBeans.get(i).setChoose(true);
                    chooseCategoryBeans.add(categoryBeans.get(i));
                }
                dataListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Passes chooseCategoryBeans itself to the caller; tv_close dismisses without
                // calling back.
                dialogCallBack.getText(chooseCategoryBeans);
                dismiss();
                break;
        }
    }

    /*
   动态设置布局大小
    */
    private void adapterScreen() {
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(CommonTools.getScreenWidth(activity), CommonTools.getScreenHeight(activity) / 2);
        linearLayout.setLayoutParams(parm);
    }

    /*
    让背景变暗
    */
    public void setBackGroundToGrey() {
        mLp = activity.getWindow().getAttributes();
        mLp.alpha = 0.6f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /*
     * 消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha goes back to 1 on the same params object captured when dimming; adding and then
        // clearing FLAG_DIM_BEHIND leaves that flag cleared.
        mLp.alpha = 1f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = null;
        // Undoes the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        switch (event.getType()) {
            case 11:
                break;

        }
    }


}
