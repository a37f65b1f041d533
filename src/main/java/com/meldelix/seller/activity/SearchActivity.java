/*
 * Search entry screen that loads hot keywords from the server, shows the locally stored search
 * history, and opens a result screen for a chosen term. Every path that picks a term (hot label,
 * hot list item, history item or the typed query) does the same three things. It records the term
 * with writeHistory, starts GoodsClassifyActivity or StoreListActivity depending on type with the
 * term in the search_value extra, then calls readHistory to rebuild the history list. The Pop menu
 * changes type through onClick. Both the error and response callbacks in initData call
 * readHistory, so history and the empty state are shown whether the keyword request succeeds or
 * fails.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.store.StoreListActivity;
import com.meldelix.seller.adapter.SearchAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.views.HorizontalListView;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.Pop;
import com.meldelix.seller.views.StatueLayout;
import com.donkingliang.labels.LabelsView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：查询界面
 */
public class SearchActivity extends BaseStatueActivity implements Pop.OnClick {

    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.hot_labels)
    LabelsView hotLabels;
    @BindView(R.id.hot_lists)
    HorizontalListView hotListView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Hot keywords from getSearchKeyList with spaces removed; filled only in initData's response
     * and given to both the label view and hotAdapter.
     */
    private ArrayList<String> hotList = new ArrayList<>();

    /**
     * Newest-first, de-duplicated history capped at 20 entries; readHistory clears and refills
     * this same list object rather than replacing it, keeping the one that was handed to
     * historyAdapter.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchAdapter hotAdapter;
    private SearchAdapter historyAdapter;


    /**
     * Changed only by onClick from the Pop menu; every launch path maps "1" to
     * GoodsClassifyActivity and any other value to StoreListActivity.
     */
    private String type = "1";//1代表宝贝，2代表店铺

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        hideTitle();
        if (type.equals("1")){
            tv_type.setText("宝贝");
        }else{
            tv_type.setText("店铺");
        }
        // The label cloud shows hot keywords while there is no history; readHistory swaps it for
        // hotListView once history exists, so both views carry the same click behaviour.
        hotLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                writeHistory(labelText);
                Intent intent;
                if (type.equals("1")) {
                    intent = new Intent(SearchActivity.this, GoodsClassifyActivity.class);
                } else {
                    intent = new Intent(SearchActivity.this, StoreListActivity.class);
                }
                intent.putExtra("search_value", labelText);
                startActivity(intent);
                readHistory();
            }
        });
        // The position indexes hotList directly, the list that was handed to hotAdapter.
        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = hotList.get(position).toString();
                writeHistory(str);
                Intent intent;
                if (type.equals("1")) {
                    intent = new Intent(SearchActivity.this, GoodsClassifyActivity.class);
                } else {
                    intent = new Intent(SearchActivity.this, StoreListActivity.class);
                }
                intent.putExtra("search_value", str);
                startActivity(intent);
                readHistory();
            }
        });
        // Tapping an entry writes it again at the head of the stored string. For example,
        // "a&-&-&-&b&-&-&-&" becomes "b&-&-&-&a&-&-&-&b&-&-&-&", and readHistory's de-duplication
        // turns that into [b, a].
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = historyList.get(position).toString();
                writeHistory(str);
                Intent intent;
                if (type.equals("1")) {
                    intent = new Intent(SearchActivity.this, GoodsClassifyActivity.class);
                } else {
                    intent = new Intent(SearchActivity.this, StoreListActivity.class);
                }
                intent.putExtra("search_value", str);
                startActivity(intent);
                readHistory();
            }
        });
    }

    /**
     * The loading state stays up until one of the callbacks calls hideStatueView.
     */
    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Index&met=getSearchKeyList&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideStatueView();
                readHistory();
                llHot.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                hideStatueView();
                try {
                    JSONObject object = new JSONObject(response);
                    // The reply is accepted only when status is the string "200"; the keywords are
                    // then read from data.list, and any other status hides the hot section.
                    if (object.optString("status").equals("200")) {
                        JSONObject object2 = object.optJSONObject("data");
                        JSONArray array = object2.optJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            // Spaces are stripped, so "red dress" becomes "reddress", matching how
                            // the typed query is cleaned.
                            String s = array.optString(i).replaceAll(" ", "");
                            hotList.add(s);
                        }
                        // With no keywords the hot section stays hidden; otherwise both hot views
                        // get the same list, and readHistory then decides which of them is
                        // visible.
                        if (hotList.size() == 0) {
                            llHot.setVisibility(View.GONE);
                        } else {
                            llHot.setVisibility(View.VISIBLE);
                            hotLabels.setLabels(hotList);
                            // The adapter is built on the first non-empty reply and only notified
                            // after that.
                            if (hotAdapter == null) {
                                hotAdapter = new SearchAdapter(SearchActivity.this, hotList, 0);
                                hotListView.setAdapter(hotAdapter);
                            } else {
                                hotAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        llHot.setVisibility(View.GONE);
                    }
                    // Runs after hotList is filled, so the empty check in readHistory sees both
                    // lists. A JSONException thrown before this line reaches the catch, which
                    // calls it there.
                    readHistory();
                } catch (JSONException e) {
                    // A body that is not valid JSON hides the hot section but the history is still
                    // shown.
                    e.printStackTrace();
                    llHot.setVisibility(View.GONE);
                    readHistory();
                }
            }
        });

    }

    /**
     * Rebuilds historyList from the stored string, where writeHistory puts each new term in front
     * followed by the separator. "bag&-&-&-&shoes&-&-&-&bag&-&-&-&" splits into [bag, shoes, bag],
     * since String.split drops the trailing empty piece, and the list becomes [bag, shoes]. The
     * method then switches the hot section between the label cloud and the horizontal list.
     */
    private void readHistory() {
        historyList.clear();
        String history = SPUtils.get("history_record", "").toString();
        // A string without the separator, including an empty one, leaves the list empty; every
        // writeHistory call appends the separator, so any stored term passes this check.
        if (history.contains("&-&-&-&")) {
            String[] arr = history.split("&-&-&-&");
            for (int i = 0; i < arr.length; i++) {
                if (!historyList.contains(arr[i])) {
                    historyList.add(arr[i]);
                }
                // The check follows the add, so the list stops at exactly 20 distinct terms; older
                // terms stay in storage but are not shown.
                if (historyList.size() >= 20) {
                    break;
                }
            }
        }
        if (historyList.size() == 0) {
            llHistory.setVisibility(View.GONE);
            hotListView.setVisibility(View.GONE);
            hotLabels.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new SearchAdapter(SearchActivity.this, historyList, 1);
                listView.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
            hotListView.setVisibility(View.VISIBLE);
            hotLabels.setVisibility(View.GONE);
        }
        // hotList is still empty until initData's reply fills it, so a call from onError shows the
        // empty state whenever there is also no history.
        if (historyList.size() == 0 && hotList.size() == 0) {
            statueLayout.showEmpty("暂无浏览记录");
        }
    }

    /**
     * Prepends without de-duplicating or trimming; duplicates and the 20-entry cap are handled
     * only when readHistory parses the string. Writing "bag" over "shoes&-&-&-&" stores
     * "bag&-&-&-&shoes&-&-&-&".
     */
    private void writeHistory(String str) {
        String history = SPUtils.get("history_record", "").toString();
        SPUtils.put("history_record", str + "&-&-&-&" + history);
    }

    @OnClick({R.id.btn_back, R.id.tv_search, R.id.ll_clear, R.id.ll_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_search:
                // -1 means no network connection
                if (CommonTools.getNetwork(SearchActivity.this) != -1) {
                    // Spaces are removed first; an empty result is not written to history but
                    // still starts the result screen with an empty search_value.
                    String str = editQuery.getText().toString().replaceAll(" ", "");
                    if (str.length() > 0) {
                        writeHistory(str);
                    }
                    Intent intent;
                    if (type.equals("1")) {
                        intent = new Intent(SearchActivity.this, GoodsClassifyActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, StoreListActivity.class);
                    }
                    intent.putExtra("search_value", str);
                    startActivity(intent);
                    readHistory();
                } else {
                    showToast("网络断开");
                }

                break;
            case R.id.ll_clear:
                final InquiryDialog inquiryDialog = new InquiryDialog(this);
                inquiryDialog.setTitle("确定清空历史记录?");
                inquiryDialog.setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // With the key removed, readHistory finds no separator, hides the history
                        // section and brings back the label cloud.
                        SPUtils.remove("history_record");
                        readHistory();
                        inquiryDialog.dismiss();
                    }
                });
                inquiryDialog.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        inquiryDialog.dismiss();
                    }
                });
                inquiryDialog.show();
                break;
            case R.id.ll_switch:
                // The titles passed here are the strings onClick compares against, so both places
                // must use identical text.
                Pop pop = new Pop(SearchActivity.this, new int[]{R.mipmap.icon_goods, R.mipmap.icon_shop}, new String[]{"宝贝", "店铺"},this);
                pop.show(ll_switch,false,false);
                break;
        }
    }

    /**
     * Called by Pop with the chosen title; any other title leaves type and the label unchanged.
     * Only searches started after this use the new type.
     */
    @Override
    public void onClick(String title) {
        switch (title){
            case "宝贝":
                type = "1";
                tv_type.setText("宝贝");
                break;
            case "店铺":
                type = "2";
                tv_type.setText("店铺");
                break;
        }
    }

}
