/*
 * Shows a two-pane category browser: a left list of top-level categories whose first row is built
 * locally for brands, and a right area that shows either a brand grid or a list of subcategory
 * groups. initProData starts the top-level category request, and on success that request also
 * fetches brands, prepends the brand row and fills the left list. Selecting a left row stores its
 * index in the table adapter's selectIndex, then fetches either brands (row 0) or that category's
 * subtree. Each response callback compares selectIndex with the row it was fetched for and drops
 * answers for rows no longer selected. Tapping a brand or a subcategory opens
 * GoodsClassifyActivity with the matching id.
 */
package com.meldelix.seller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsClassifyActivity;
import com.meldelix.seller.activity.SearchActivity;
import com.meldelix.seller.adapter.ClassifyBandAdapter;
import com.meldelix.seller.adapter.ClassifyTableAdapter;
import com.meldelix.seller.adapter.ClassifyTitleAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.ClassifyDetailsBean;
import com.meldelix.seller.bean.ClassifyTableBean;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.lv_classify)
    ListView lvClassify;
    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.gv_classify)
    GridView gvClassify;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Adapters are created once in initView, and the network callbacks only refresh them
     * afterwards.
     */
    private ClassifyTableAdapter tableAdapter;
    private ClassifyBandAdapter bandAdapter;
    private ClassifyTitleAdapter titleAdapter;
    /**
     * Index 0 is the locally built brand row, so entry N of this list (N ≥ 1) is server item N-1;
     * getDetailsData relies on this when it reads cat_id by click position.
     */
    private List<ClassifyTableBean.ItemsBean> tableList = new ArrayList<>();
    /**
     * detailsList feeds the brand grid; childList feeds the subcategory list, and after filtering
     * in getDetailsData each of its groups has a nonempty getChild() list.
     */
    private List<ClassifyDetailsBean.ItemsBean> detailsList = new ArrayList<>();
    private List<ClassifyDetailsBean.ItemsBean> childList = new ArrayList<>();


    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView() {


        // The lists are handed over here and are afterwards changed only in place with clear, add
        // or addAll, each change followed by notifyDataSetChanged.
        tableAdapter = new ClassifyTableAdapter(getContext(), tableList);
        lvTable.setAdapter(tableAdapter);
        bandAdapter = new ClassifyBandAdapter(getContext(), detailsList);
        gvClassify.setAdapter(bandAdapter);
        titleAdapter = new ClassifyTitleAdapter(getContext(), childList);
        lvClassify.setAdapter(titleAdapter);
        // position indexes childList and childPosition indexes that group's getChild(); state 1
        // goes with cat_id here, while the brand grid sends state 0 with brand_id.
        titleAdapter.setOnChildClickListener(new ClassifyTitleAdapter.OnChildClickListener() {
            @Override
            public void onClick(int position, int childPosition) {
                Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                intent.putExtra("cat_id", childList.get(position).getChild().get(childPosition).getCat_id());
                intent.putExtra("state", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectIndex is set before any request starts, so the callbacks can later check
                // whether their row is still the selected one.
                tableAdapter.selectIndex = position;
                tableAdapter.notifyDataSetChanged();
                // Row 0 has only a name set, so it is routed to the brand request; any other row
                // is a server category whose cat_id is read by the same position.
                if (position == 0) {
                    getBrandData();
                } else {
                    getDetailsData(position);
                }
            }
        });
        gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                intent.putExtra("brand_id", detailsList.get(position).getBrand_id());
                intent.putExtra("state", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initProData() {
        getData();
    }

    //获取数据
    private void getData() {
        // The request is sent only when getNetwork does not return -1; otherwise nothing is shown
        // or changed.
        if (CommonTools.getNetwork(getHoldingActivity()) != -1) {
            showLoadingDialog();
            OkHttpUtils
                    .post()
                    .url("https://www.store.example/index.php?ctl=Goods_Cat&met=cat&typ=json")
                    .addParams("cat_parent_id", "0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            // The retry handler switches the layout back to loading and repeats
                            // the whole request.
                            statueLayout.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statueLayout.showLoading();
                                    getData();
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            // A response with a failed status neither hides the status layout nor
                            // fills the list; on success the brand request is fired before the
                            // left list is built.
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                getBrandData();
                                ClassifyTableBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), ClassifyTableBean.class);
                                ClassifyTableBean.ItemsBean itemsBean = new ClassifyTableBean.ItemsBean();
                                itemsBean.setName("品牌推荐");
                                tableList.add(itemsBean);
                                // Items are appended rather than replacing existing rows, so 5
                                // server categories give 6 rows including the brand row.
                                tableList.addAll(bean.getItems());
                                tableAdapter.notifyDataSetChanged();
                                statueLayout.hide();
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_back:
                mActivity.finish();
                break;
        }
    }

    /***
     * 品牌信息
     */
    private void getBrandData() {

        OkHttpUtils
                .post()
                .url("https://www.store.example/index.php?ctl=Goods_Brand&met=lists&typ=json")
                .addParams("", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the empty hint appears; the grid or list keeps what it
                        // showed before.
                        dismissLoadingDialog();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // Ignore answers that arrive after another row was selected.
                        if (tableAdapter.selectIndex != 0) {
                            return;
                        }
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            ClassifyDetailsBean beanList = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), ClassifyDetailsBean.class);
                            // A missing or empty item list leaves the previous grid contents in
                            // place and shows the empty hint.
                            if (beanList.getItems() != null && beanList.getItems().size() != 0) {
                                detailsList.clear();
                                detailsList.addAll(beanList.getItems());
                                bandAdapter.notifyDataSetChanged();
                                // Grid and subcategory list share the right area; this swap shows
                                // the grid and hides the list, and runs only while the grid is
                                // hidden.
                                if (gvClassify.getVisibility() == View.GONE) {
                                    gvClassify.setVisibility(View.VISIBLE);
                                    lvClassify.setVisibility(View.GONE);
                                }
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getDetailsData(int position) {
        // position comes from a click on lvTable, so it is a valid index into tableList, and it is
        // not 0 because row 0 goes to getBrandData.
        OkHttpUtils
                .post()
                .url("https://www.store.example/index.php?ctl=Goods_Cat&met=tree&typ=json")
                .addParams("cat_parent_id", tableList.get(position).getCat_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading dialog is dismissed before the stale check, so it closes
                        // even for dropped answers; for example, tapping row 3 then row 5 leaves
                        // selectIndex at 5, and the row-3 answer is ignored.
                        dismissLoadingDialog();
                        // Ignore answers for a row that is no longer selected.
                        if (tableAdapter.selectIndex != position) {
                            return;
                        }
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            ClassifyDetailsBean beanList = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), ClassifyDetailsBean.class);
                            if (beanList.getItems() != null && beanList.getItems().size() != 0) {
                                // drop categories that have no children
                                for (int i = beanList.getItems().size() - 1; i >= 0; i--) {
                                    // Walking from the last index down means removing index i
                                    // never shifts an index not yet checked; for example, three
                                    // groups with 2, 0 and null children lose indexes 2 then 1,
                                    // leaving one group.
                                    if (beanList.getItems().get(i).getChild() == null || beanList.getItems().get(i).getChild().size() == 0) {
                                        beanList.getItems().remove(i);
                                    }
                                }
                                // If every group was dropped, control falls through to the empty
                                // hint below, while childList keeps its previous groups.
                                if (beanList.getItems().size() > 0) {


                                    childList.clear();
                                    childList.addAll(beanList.getItems());
                                    titleAdapter.notifyDataSetChanged();
                                    if (lvClassify.getVisibility() == View.GONE) {
                                        lvClassify.setVisibility(View.VISIBLE);
                                        gvClassify.setVisibility(View.GONE);
                                    }
                                    tvEmpty.setVisibility(View.GONE);
                                    // The return skips the empty-hint line that every other
                                    // outcome reaches.
                                    return;
                                }
                            }
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

}
