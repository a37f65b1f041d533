/*
 * Lists four message categories; a tap stores the category's id and title in the fields and opens
 * MessageListActivity with them as the "id" and "title" extras.
 */
package com.meldelix.seller.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.message.MessageListActivity;
import com.meldelix.seller.base.BaseFragment;

/**
 * 消息
 */

public class Message2Fragment extends BaseFragment {

    /**
     * Overwritten by each tap before use, since the click handler is bound only to the four ids
     * the switch covers, so the defaults here are never sent.
     */
    private String id = "4";//1订单消息，4系统消息，6商品消息，7结算消息

    private String title = "消息";

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_message2;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initProData() {

    }

    @OnClick({R.id.ll_message1, R.id.ll_message2, R.id.ll_message3, R.id.ll_message4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message1:
                id = "4";
                title = "系统消息";
                break;
            case R.id.ll_message2:
                id = "1";
                title = "订单消息";
                break;
            case R.id.ll_message3:
                id = "6";
                title = "商品消息";
                break;
            case R.id.ll_message4:
                id = "7";
                title = "结算消息";
                break;
        }
        // The intent is built after the switch, so all four categories share one launch path.
        Intent intent = new Intent(mContext, MessageListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }


}
