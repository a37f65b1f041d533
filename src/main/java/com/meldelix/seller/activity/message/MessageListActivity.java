/*
 * Lists one type of seller message, ten per page, with pull-to-refresh and load-more paging. The
 * type id and screen title come from the intent extras set by the opening screen. initData shows a
 * loading dialog and fetches page zero, and both refresh listeners move firstRow before calling
 * getMessage. firstRow is shared between the request and its callback: zero means the reply
 * replaces mList, and any higher value appends to it. A failed page steps firstRow back, so the
 * next load-more asks for the same page again.
 */
package com.meldelix.seller.activity.message;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.MessageAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.MessageBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageListActivity extends BaseStatueActivity {
    @BindView(R.id.listView)
    ListView lvMessage;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    /**
     * Backing list the adapter was built over; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<MessageBean.ItemsBean> mList=new ArrayList<>();
    /**
     * Page index sent as "page", not a row offset. Refresh resets it to 0 and each load-more adds
     * 1, so page 2 is the third block of ten.
     */
    private int firstRow=0;
    @Override
    public int getLayoutId() {
       return R.layout.activity_message_list;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        adapter=new MessageAdapter(this,mList);
        lvMessage.setAdapter(adapter);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Jumps to the top, because a successful refresh clears every row before the first
                // page is added.
                lvMessage.setSelection(0);
                firstRow=0;
                getMessage();
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request is sent. If it fails, the callback lowers it again, so
                // 2 becomes 3 and falls back to 2.
                firstRow=firstRow+1;
                getMessage();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        getMessage();
    }
    /**
     * Sends the user id, key, message type from the extras and the current page. All list and
     * refresh-layout changes happen in the callback, which branches on firstRow.
     */
    private void getMessage(){
        LogUtils.LogMy("id===",getIntent().getStringExtra("id"));
        OkHttpUtils.post().url("https://www.mall.example/?ctl=Seller_Message&met=getSellerMsg&typ=json").addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("type","update")
                .addParams("id",getIntent().getStringExtra("id"))
                .addParams("page", ""+firstRow)
                .addParams("pagesize","10")
                .build().execute(new StringCallback() {
            // Errors close the dialog and end the animation. The list is left as it is, and a
            // failed load-more page index is stepped back.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.LogMy("e===",e.toString());
                dismissLoadingDialog();
                if (firstRow==0){
                    refreshLayout.finishRefresh();
                }else {
                    firstRow=firstRow-1;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("消息===",response);
                // Any reply hides the status view first; showEmpty below can bring it back.
                hideStatueView();
                dismissLoadingDialog();
                // Only a successful status is parsed into MessageBean; its data section holds the
                // page's items.
                if (ParseJsonUtils.getInstance(response).parseStatus()){
                    MessageBean messageBean=JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(),MessageBean.class);
                    List<MessageBean.ItemsBean> mList=new ArrayList<>();
                    //加载更多 刷新

                    if (firstRow==0){
                        // Qualified with the class name because a local list with the same name is
                        // declared just above. A refresh clears the old rows and turns load-more
                        // back on, since an earlier empty page may have turned it off.
                        MessageListActivity.this.mList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.setEnableLoadmore(true);
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadmore();
                    }
                    // An empty load-more page disables load-more and shows a toast. An empty first
                    // page skips this and reaches the empty-state check below.
                    if (messageBean.getItems().size()!=0){
                        MessageListActivity.this.mList.addAll(messageBean.getItems());
                        adapter.notifyDataSetChanged();
                    }else {
                        if (firstRow!=0){
                            refreshLayout.setEnableLoadmore(false);
                            showToast("没有更多数据了");
                        }
                    }
                    // Checked after appending, so the empty view appears only when no rows remain
                    // at all, for example after a refresh that returns zero items.
                    if (MessageListActivity.this.mList.size()==0){
                        showEmpty("暂无消息");
                    }
                }else {
                    // A failed status shows the server's message as the empty state. The rows are
                    // not touched; the animation ends and a failed load-more page index is stepped back.
                    if (firstRow==0){
                        refreshLayout.finishRefresh();
                    }else {
                        firstRow=firstRow-1;
                        refreshLayout.finishLoadmore();
                    }
                    showEmpty(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }


    @OnClick(R.id.right_img)
    public void onViewClicked(View view) {
        view.getId();
    }
}
