/*
 * Single-choice list of names with matching ids, plus three fixed shortcut views, tv1 to tv3, that
 * pick the first three entries. Every choice goes to DialogCallBack and closes the dialog. The
 * host activity is dimmed from the constructor and restored in dismiss, and this dialog neither
 * resizes its layout nor registers with EventBus.
 */
package com.meldelix.seller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.seller.R;
import com.meldelix.seller.adapter.DataListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：类型
 */

public class DataMoreDialog extends Dialog {
    @BindView(R.id.lv_data)
    ListView listData;
    private List<String> strList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    private DataListAdapter dataListAdapter;
    private Activity activity;
    private WindowManager.LayoutParams mLp;
    private DialogCallBack dialogCallBack;

    public interface DialogCallBack {
        void getText(String id, String name);
    }

    /**
     * idList and strList must line up, with an id and its name at the same index.
     */
    public DataMoreDialog(Activity context, List<String> idList,List<String> strList, DialogCallBack mdialogCallBack) {
        super(context, R.style.dialog);
        this.activity = context;
        this.idList = idList;
        this.strList = strList;
        this.dialogCallBack = mdialogCallBack;
        // Dims from the constructor, before show.
        setBackGroundToGrey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_data_more);
        ButterKnife.bind(this);
        adapterScreen();
        dataListAdapter = new DataListAdapter(strList);
        listData.setAdapter(dataListAdapter);
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's id and name go back to the caller.
                dialogCallBack.getText(idList.get(i), strList.get(i));
                dismiss();
            }
        });
        // tv1, tv2 and tv3 are fixed to indices 0, 1 and 2, so both lists need at least three
        // entries before these views are tapped, or get throws IndexOutOfBoundsException.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.getText(idList.get(0), strList.get(0));
                dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.getText(idList.get(1), strList.get(1));
                dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.getText(idList.get(2), strList.get(2));
                dismiss();
            }
        });
    }

    /**
     * No sizing is applied here, so linearLayout keeps the size from its layout resource.
     */
    private void adapterScreen() {
    }

    /*
    让背景变暗
    */
    public void setBackGroundToGrey() {
        // Reads the activity window's params, lowers alpha to 0.6 and turns on FLAG_DIM_BEHIND.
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
        // Alpha returns to 1 on the params object captured when dimming; the add-then-clear leaves
        // FLAG_DIM_BEHIND cleared.
        mLp.alpha = 1f;
        activity.getWindow().setAttributes(mLp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Drops the activity reference once the window is restored.
        activity = null;
    }



}
