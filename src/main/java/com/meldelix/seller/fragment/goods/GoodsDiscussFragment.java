/*
 * Hosts five review tabs over a ViewPager; each page is a GoodsDiscussDetailsFragment filtered by
 * "all", "1", "2", "3" or "4". The tab highlight and the pager position stay in step both ways: a
 * tap highlights the tab and moves the pager, and a swipe highlights through onPageSelected. A
 * separate request for a one-item first page is used only for its counts, which label the five
 * tabs.
 */
package com.meldelix.seller.fragment.goods;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.bean.GoodsDiscussBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class GoodsDiscussFragment extends BaseFragment {


    @BindView(R.id.tv_dis_all)
    TextView tvDisAll;
    @BindView(R.id.tv_dis_good)
    TextView tvDisGood;
    @BindView(R.id.tv_dis_middle)
    TextView tvDisMiddle;
    @BindView(R.id.tv_dis_bad)
    TextView tvDisBad;
    @BindView(R.id.tv_dis_image)
    TextView tvDisImage;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The tabs are kept in the same order as fragments, because one index picks both the
     * highlighted tab and the pager page.
     */
    private List<TextView> tabList;

    /**
     * Five pages are added in initView; index 0 shows all reviews and indexes 1 to 4 use the
     * numeric types.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter mAdapter;

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_goods_detail_discuss;
    }

    @Override
    protected void initView() {
        // The order here must match the fragments added below and the positions chosen in
        // onViewClicked.
        tabList = Arrays.asList(tvDisAll, tvDisGood, tvDisMiddle, tvDisBad, tvDisImage);
        fragments.add(new GoodsDiscussDetailsFragment("all"));
        fragments.add(new GoodsDiscussDetailsFragment("1"));
        fragments.add(new GoodsDiscussDetailsFragment("2"));
        fragments.add(new GoodsDiscussDetailsFragment("3"));
        fragments.add(new GoodsDiscussDetailsFragment("4"));
        // The child fragment manager is used because these pages are nested inside this fragment.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // Of the three callbacks only page selection is used, so a swipe updates the tab
        // highlight.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Only the count block of the response is used, so one item from page 1 is enough. A network
     * error is ignored and the tabs keep their layout text.
     */
    @Override
    protected void initProData() {
        //请求评论标签
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Goods_Goods&met=getGoodsEvaluationList&typ=json")
                .addParams("goods_id", getActivity().getIntent().getStringExtra("goods_id"))
                .addParams("type", "all")
                .addParams("curpage", "1")
                .addParams("page", "1")
                .addParams("sou", "wap")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            GoodsDiscussBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsDiscussBean.class);
                            GoodsDiscussBean.CountBean countBean = bean.getCount();
                            // With no count block, the labels are left unchanged. Otherwise each
                            // label is its title plus the number; for example, a good_count of 12
                            // gives "好评 12".
                            if (countBean != null) {
                                tvDisAll.setText("全部 " + countBean.getAll_count());
                                tvDisGood.setText("好评 " + countBean.getGood_count());
                                tvDisMiddle.setText("中评 " + countBean.getMiddle_count());
                                tvDisBad.setText("差评 " + countBean.getBad_count());
                                tvDisImage.setText("带图评价 " + countBean.getImg_count());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_dis_all, R.id.tv_dis_good, R.id.tv_dis_middle, R.id.tv_dis_bad, R.id.tv_dis_image})
    public void onViewClicked(View view) {
        // -1 means no tab matched. Each of the five ids listed in @OnClick maps to a position from
        // 0 to 4, in tabList order.
        int position = -1;
        switch (view.getId()) {
            case R.id.tv_dis_all:
                position = 0;
                break;
            case R.id.tv_dis_good:
                position = 1;
                break;
            case R.id.tv_dis_middle:
                position = 2;
                break;
            case R.id.tv_dis_bad:
                position = 3;
                break;
            case R.id.tv_dis_image:
                position = 4;
                break;

        }
        if (position != -1) {
            // The highlight is set here directly, and the pager is then moved to the same index.
            resetButton(position);
            mViewPager.setCurrentItem(position);
        }

    }

    /**
     * The tab at position gets red text on a red outline, and every other tab gets black text on a
     * gray outline. A position outside 0 to 4 leaves every tab unhighlighted.
     */
    private void resetButton(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            if (i == position) {
                tabList.get(i).setTextColor(getResources().getColor(R.color.red_button));
                tabList.get(i).setBackgroundResource(R.drawable.bg_red_hollow_8_radius);
            } else {
                tabList.get(i).setTextColor(getResources().getColor(R.color.black_title));
                tabList.get(i).setBackgroundResource(R.drawable.bg_gray_hollow_8_radius);
            }
        }
    }
}
