/*
 * Full-screen viewer for goods images and an optional video, opened with an image list, a start
 * position and a video address in the intent extras. initView builds the pages for a ViewPager: a
 * video player page only when a video address is given, then an image carousel page. The top tab
 * bar is shown only with the video. Swipes and tab taps both go through setSelect, which recolours
 * the tabs and resumes or pauses the video. Tapping an image or the close control finishes the
 * activity, and pausing the activity releases all video players.
 */
package com.meldelix.seller.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class ShowBigImgActivity extends BaseActivity {
    @BindView(R.id.line_banner)
    View lineBanner;
    @BindView(R.id.line_video)
    View lineVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages in ViewPager order. With a video, index 0 is the player and index 1 is the carousel;
     * without one, the carousel is the only page, at index 0.
     */
    private List<View> viewList = new ArrayList<>();
    private JCVideoPlayerStandard videoPlayer;
    private BGABanner banner;
    private ArrayList<String> banList;
    /**
     * One ImageView for each banList entry, in the same order, passed to the carousel as its
     * pages.
     */
    private List<View> bannerViewList = new ArrayList<>();
    private String commonVideo;
    /**
     * -1 opens the viewer on the first page; any other value is an index into banList for the
     * carousel.
     */
    private int mPosition;
    private View goodsVideo;
    private View goodsBanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_big_img;
    }

    @Override
    protected void initView() {
        Bundle mBundle = getIntent().getExtras();
        banList = mBundle.getStringArrayList("imgList");
        mPosition = mBundle.getInt("position");
        commonVideo = mBundle.getString("common_video");
        hideTitle();

        // Both pages are inflated without a parent; the pager adapter adds them to the ViewPager
        // when they are paged in.
        goodsVideo = getLayoutInflater().inflate(R.layout.view_goods_video, null);
        goodsBanner = getLayoutInflater().inflate(R.layout.view_goods_banner, null);

        banner = (BGABanner) goodsBanner.findViewById(R.id.shop_first_banner);
        videoPlayer = (JCVideoPlayerStandard) goodsVideo.findViewById(R.id.videoPlayer);

        // A video page is added only for a non-null, non-empty address. Its thumbnail is banList's
        // first entry, so the image list must have at least one element in this case.
        if (commonVideo != null && !commonVideo.equals("")) {
            llTop.setVisibility(View.VISIBLE);
            viewList.add(goodsVideo);
            videoPlayer.setUp(commonVideo, 0, "");
            Glide.with(this).load(banList.get(0)).into(videoPlayer.thumbImageView);
        } else {
            llTop.setVisibility(View.GONE);
        }
        viewList.add(goodsBanner);
        // There are at most two pages and the limit is 2, so once both pages are created neither
        // is destroyed while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the page view itself, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 将页面填充到容器中
                viewPager.addView(viewList.get(position));
                // Returning the view itself is what lets isViewFromObject's identity check match.
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // 将页面从容器中删除
                viewPager.removeView(viewList.get(position));
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab styling and video control only through this call.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        for (int i = 0; i < banList.size(); i++) {
            ImageView bannerView = new ImageView(getApplicationContext());
            bannerView.setImageResource(R.mipmap.empty_no_data);
            bannerViewList.add(bannerView);
            bannerViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            if (banList.get(i) != null && (banList.get(i).startsWith("http") || banList.get(i).startsWith("file://"))) {
                Glide.with(this).load(banList.get(i)).into((ImageView) bannerViewList.get(i));
            }
        }
        banner.setFocusableInTouchMode(true);
        banner.setPageChangeDuration(2000);
        banner.setData(bannerViewList);
        // For example, a position of 3 selects page 1 and then shows the fourth image in the
        // carousel; -1 stays on page 0.
        if (mPosition != -1) {
            viewPager.setCurrentItem(1);
            banner.setCurrentItem(mPosition);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void setSelect(int position) {
        // Position 0 styles the video tab and resumes the video; any other position styles the
        // image tab and pauses it.
        if (position == 0) {
            startVideo();
            tvVideo.setTextColor(getResources().getColor(R.color.red_button));
            lineVideo.setBackgroundColor(getResources().getColor(R.color.red_button));
            tvBanner.setTextColor(getResources().getColor(R.color.black_title));
            lineBanner.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            pauseVideo();
            tvVideo.setTextColor(getResources().getColor(R.color.black_title));
            lineVideo.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvBanner.setTextColor(getResources().getColor(R.color.red_button));
            lineBanner.setBackgroundColor(getResources().getColor(R.color.red_button));
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Tab taps move the pager and call setSelect directly, so the styling does not depend on the
     * page-change callback.
     */
    @OnClick({R.id.rl_banner, R.id.tv_close, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_banner:
                viewPager.setCurrentItem(1);
                setSelect(1);
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.rl_video:
                viewPager.setCurrentItem(0);
                setSelect(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The video player gets to handle Back first, and the activity closes only when the player
        // does not consume it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player when the screen goes to the background stops playback.
        JCVideoPlayer.releaseAllVideos();
    }

    // 暂停状态时点击开始按钮继续播放
    private void startVideo() {
        if (videoPlayer.currentState == 5) {
            videoPlayer.startButton.performClick();
        }
    }

    // 播放状态时点击开始按钮暂停
    private void pauseVideo() {
        if (videoPlayer.currentState == 2) {
            videoPlayer.startButton.performClick();
        }
    }
}
