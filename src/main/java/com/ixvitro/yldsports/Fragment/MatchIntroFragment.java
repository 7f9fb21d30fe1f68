/*
 * Shows a banner carousel and one article inside a pull-to-refresh scroll view. onCreate registers
 * for language broadcasts and sizes the banner from the screen width. onCreateView inflates the
 * layout once and calls initViews, then initData, which binds the adapter to the banners list and
 * starts AdsLoadTask and ArticleDetailTask. Auto-scroll runs through BannerHandler:
 * startAutoScroll posts a delayed message 291, the handler advances the pager and calls
 * startAutoScroll again, and stopAutoScroll breaks the cycle on pause and on refresh. showArticle
 * fills the title, the date line and the web view from the article field once that field is set.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.AdPagerAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class MatchIntroFragment extends Fragment implements ViewPager.OnPageChangeListener, OnRefreshListener {

    PullToRefreshScrollView scrollView;
    ViewPager bannerPager;
    private WebView contentWebView;
    /**
     * Banner items shared with the adapter. This field, bannerPager and currentPage are
     * package-visible so BannerHandler can advance the pager.
     */
    List banners;
    AdPagerAdapter pagerAdapter;
    private ArticleDetailTask articleTask;
    private AdsLoadTask adTask;
    private int viewportWidth;
    private int viewportHeight;
    /**
     * Delay between automatic banner moves, in milliseconds.
     */
    private int bannerIntervalMs = 5000;
    /**
     * Page last selected by the user or reached by auto-scroll. BannerHandler pre-increments it
     * before setting the pager, so it keeps growing while the loop runs.
     */
    int currentPage = 0;
    private TextView titleView;
    private TextView subTitleView;
    private LocalBroadcastManager broadcastManager;
    private LinearLayout indicatorLayout;
    private List indicatorViews;
    private ViewGroup parentView;
    private View rootView;
    private Handler autoScrollHandler = new BannerHandler(this);
    private BroadcastReceiver languageReceiver = new AdsLanguageReceiver(this);

    String adsListPath = "/api/v1.0/ads/list";
    String articleDetailPath = "/api/v1.0/article/detail";

    /**
     * Fixed ids, each sent as the only argument to the ad task and the article task respectively.
     */
    private String adsCategoryId = "3";
    private String articleId = "11";
    /**
     * Public and assigned from outside this class; showArticle does nothing while it is null.
     */
    public NewsModel article;


    /**
     * Must run after initViews, because it uses bannerPager and scrollView found there. The
     * adapter is built over the banners list, the same list that onPageSelected,
     * highlightIndicator and onResume check sizes against.
     */
    private void initData() {

        banners = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        pagerAdapter = new AdPagerAdapter(getChildFragmentManager(), banners, true);
        bannerPager.setAdapter(pagerAdapter);
        adTask = new AdsLoadTask(MatchIntroFragment.this,
                "",
                true,
                getActivity(),
                parentView);

        adTask.execute(new String[]{adsCategoryId});

        // Unlike the ad task, the article task receives no parent view.
        articleTask = new ArticleDetailTask(
                MatchIntroFragment.this,
                "",
                false,
                getActivity()
        );
        articleTask.execute(new String[]{articleId});

        scrollView.setOnRefreshListener(this);
        bannerPager.setOnPageChangeListener(this);

    }

    private void initViews(View view) {

        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.id_match_intro_pulltoscroller);
        parentView = (ViewGroup) view.findViewById(R.id.id_parent);
        bannerPager = (ViewPager) view.findViewById(R.id.id_match_intro_viewPager);
        titleView = (TextView) view.findViewById(R.id.id_match_title);
        subTitleView = (TextView) view.findViewById(R.id.id_match_sub_title);
        contentWebView = (WebView) view.findViewById(R.id.id_match_intro_webview);

        // clearCache(true) also drops cached files on disk. Pinch zoom stays enabled, while
        // setDisplayZoomControls(false) hides the on-screen zoom buttons.
        contentWebView.clearHistory();
        contentWebView.clearCache(true);
        contentWebView.getSettings().setAllowFileAccess(true);
        contentWebView.getSettings().setSupportZoom(true);
        contentWebView.getSettings().setBuiltInZoomControls(true);
        contentWebView.getSettings().setDisplayZoomControls(false);

        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();

        indicatorLayout = (LinearLayout) view.findViewById(R.id.id_tabs);

        // Sizes the pager to the full screen width and a third of it as height. Both values are
        // computed in onCreate, which runs before onCreateView.
        layoutParams.width = viewportWidth;
        layoutParams.height = viewportHeight;
        bannerPager.setLayoutParams(layoutParams);
    }

    /**
     * Removing any pending 291 first keeps at most one tick queued. Calling this again, as
     * BannerHandler does after every move, therefore never speeds up the rotation.
     */
    final void startAutoScroll() {
        autoScrollHandler.removeMessages(291);
        autoScrollHandler.sendEmptyMessageDelayed(291, bannerIntervalMs);
    }

    private void stopAutoScroll() {
        autoScrollHandler.removeMessages(291);
    }

    /**
     * Rebuilds j dots, each 10 density-independent pixels square (30 px on a 480 dpi screen), all
     * drawn unselected; highlightIndicator then marks the current one.
     */
    final void buildIndicators(int j) {

        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        int i = (10 * UiUtils.getScreenDensityDpi(getActivity())) / 160;
        for (int k = 0; k < j; k++) {
            ImageView imageview = new ImageView(getActivity());
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(i, i);
            layoutparams.leftMargin = 5;
            imageview.setLayoutParams(layoutparams);
            imageview.setImageResource(R.drawable.select02);
            indicatorLayout.addView(imageview);
            indicatorViews.add(imageview);
        }
    }

    /**
     * Sets every dot to select02 except index k, which gets select01. Returns early when no dots
     * were built or there are no banners.
     */
    final void highlightIndicator(int k) {

        if (indicatorViews == null || indicatorViews.size() == 0)
            return;
        if (banners == null || banners.size() == 0)
            return;
        for (int i = 0; i < banners.size(); i++)
            if (i == k)
                ((ImageView) indicatorViews.get(i)).setImageResource(R.drawable.select01);
            else
                ((ImageView) indicatorViews.get(i)).setImageResource(R.drawable.select02);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public void onPageSelected(int i) {

        // Stored before the empty check so auto-scroll continues from the page the user moved to.
        currentPage = i;
        if (banners.size() == 0) {
            return;
        } else {
            // Because auto-scroll keeps increasing the page index, it is reduced modulo the banner
            // count; page 7 with 3 banners highlights dot 1.
            highlightIndicator(i % banners.size());
            return;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        // Auto-scroll is stopped while the banners reload; onResume starts it again when banners
        // exist.
        stopAutoScroll();
        adTask = new AdsLoadTask(MatchIntroFragment.this,
                "",
                false,
                getActivity(),
                parentView);
        adTask.execute(new String[]{adsCategoryId});
        articleTask = new ArticleDetailTask(
                MatchIntroFragment.this,
                "",
                false,
                getActivity()
        );
        articleTask.execute(new String[]{articleId});
    }

    /**
     * 0 selects the _eng content and title, and 1 selects the _chs ones. Any other value leaves
     * both empty, which blanks the web view and the title. Empty or null fields are replaced by ""
     * before display.
     */
    public void showArticle(int i) {
        if (article != null) {
            String s = "";
            String s1 = "";
            switch (i) {
                case 0:
                    s = article.getArticle_content_eng();
                    s1 = article.getArticle_title_eng();
                    break;
                case 1:
                    s = article.getArticle_content_chs();
                    s1 = article.getArticle_title_chs();
                    break;
            }
            // Loaded as HTML with a null base URL, so relative links in the content have no base
            // to resolve against.
            contentWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(s) ? "" : s, "text/html", "utf-8", null);
            String s2;
            if (TextUtils.isEmpty(s1))
                s2 = "";
            else
                s2 = s1;
            titleView.setText(s2);
            String s3;
            if (TextUtils.isEmpty(article.getArticle_createtime()))
                s3 = "";
            else
                s3 = article.getArticle_createtime();
            subTitleView.setText(s3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter("update_ui_by_language");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(languageReceiver, intentFilter);
        viewportWidth = UiUtils.getScreenWidth(getActivity());
        // Banner height is one third of the screen width; for example, 1080 px wide gives 360 px.
        viewportHeight = (int) ((float) viewportWidth * 1f / 3f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated. On later calls it is detached from
        // its old parent, because a view that already has a parent cannot be added to a new
        // container, and initData does not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.match_introduce_layout, container, false);
            initViews(rootView);
            initData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        broadcastManager.unregisterReceiver(languageReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();

        stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the banner loop only when banners exist, so an empty carousel gets no timer.
        if (banners.size() > 0)
            startAutoScroll();
    }

}
