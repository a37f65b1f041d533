/*
 * Shows four message-category rows; a tap stores a type id and title and opens MessageListActivity
 * with them as the "id" and "title" extras. Before any tap, the fields hold the first row's id and
 * a general title, which initView shows.
 */
package com.meldelix.seller.activity.message;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    /**
     * Last chosen type id; each tap overwrites it, and the title, before the intent is built.
     */
    private String id="4";
    private String title="消息";

    @Override
    public int getLayoutId() {
       return R.layout.activity_message;
    }
    @Override
    protected void initView() {
        setTitle(title);
    }
    @Override
    protected void initData() {
    }

    @OnClick({R.id.ll_message1, R.id.ll_message2, R.id.ll_message3, R.id.ll_message4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message1:
                id="4";
                title="系统消息";
                break;
            case R.id.ll_message2:
                id="1";
                title="订单消息";
                break;
            case R.id.ll_message3:
                id="6";
                title="商品消息";
                break;
            case R.id.ll_message4:
                id="7";
                title="结算消息";
                break;
        }
        Intent intent=new Intent(this,MessageListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        startActivity(intent);
    }
}
