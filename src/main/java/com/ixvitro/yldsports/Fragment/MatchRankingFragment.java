/*
 * Shows the standings screen: a banner slideshow sized to a third of the screen width, above a tab
 * host whose own tab strip is hidden and replaced by three text views. Clicking the first two text
 * views switches the tab host to tab 0 or 1 and recolours the labels. The third opens a separate
 * selection screen instead of switching tabs. Label text follows the app language, both on the
 * first build and whenever MatchRankingLanguageReceiver gets the language broadcast, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixvitro.yldsports.Activity.SelectActivity;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.IntegralSiyslSlideShowview;

import java.util.ArrayList;
import java.util.List;

public class MatchRankingFragment extends Fragment implements View.OnClickListener {
    public int screenHeight;
    public int screenWidth;
    private LocalBroadcastManager broadcastManager;
    /*轮播图*/
    private IntegralSiyslSlideShowview slideShow;
    /**
     * Label texts per language, in the same order as tabViews and tabClasses: standings, scorers,
     * filter.
     */
    private String[] localizedTitles = {"积分榜", "射手榜", "筛选"};
    private String[] englishTitles = {"Standing", "Statistics", "Filter"};
    private LinearLayout tabsLayout;
    private FragmentTabHost tabHost;
    /**
     * Tab content classes, one per tab, in the order the tabs are added.
     */
    private Class<?>[] tabClasses = {ActivityListFragment.class,
            ShooterListFragment.class, SelectActivity.class};
    private int currentTab = 0;
    private TextView integralTab;
    private TextView shooterTab;
    private TextView selectTab;
    /**
     * The three label text views, in tab order; highlightTab and updateTitles index into this
     * list, so it must be filled before either runs.
     */
    private List tabViews;

    private int unselectedColor = Color.parseColor("#6D6D6D");
    private int selectedColor = Color.parseColor("#000000");

    private View rootView;

    private BroadcastReceiver languageReceiver = new MatchRankingLanguageReceiver(
            this);

    /**
     * Gives the label at currentIndex the selected colour and every other label the unselected
     * one.
     */
    private void highlightTab(int currentIndex) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == currentIndex) {
                ((TextView) tabViews.get(i)).setTextColor(selectedColor);
            } else {
                ((TextView) tabViews.get(i)).setTextColor(unselectedColor);
            }
        }
    }

    private void initViews(View v) {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        slideShow = (IntegralSiyslSlideShowview) rootView
                .findViewById(R.id.slideshowimg);
        // Banner height is a third of the screen width, truncated: a 1080-pixel-wide screen gives
        // 359.
        int hight = (int) (screenWidth * 0.33333);
        ViewGroup.LayoutParams para = slideShow.getLayoutParams();
        para.height = hight;
        slideShow.loadData("2");

        /*初始化fragmentTabhost*/
        tabHost = (FragmentTabHost) v
                .findViewById(R.id.id_match_agenda_tabhost);
        // The tab host uses the child fragment manager, so the tab fragments belong to this
        // fragment.
        tabHost.setup(getActivity(), getChildFragmentManager(),
                android.R.id.content);
        // Each tab is tagged and labelled with its English title; that label is never seen,
        // because the tab widget is hidden below.
        for (int i = 0; i < tabClasses.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(englishTitles[i]).setIndicator(
                    englishTitles[i]);
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }

        tabHost.setCurrentTab(currentTab);

        tabViews = new ArrayList();
        tabHost.getTabWidget().setVisibility(View.GONE);
        tabsLayout = (LinearLayout) v.findViewById(R.id.id_tabs);
        // 积分榜
        integralTab = (TextView) v.findViewById(R.id.id_Integral);
        // 射手榜
        shooterTab = (TextView) v.findViewById(R.id.id_Shooter);
        // 筛选
        selectTab = (TextView) v.findViewById(R.id.id_select);

        tabViews.add(integralTab);
        tabViews.add(shooterTab);
        tabViews.add(selectTab);

        // Titles and highlight are applied only after all three labels are in tabViews.
        updateTitles(IncoolApplication.getLanguage());
        highlightTab(currentTab);

        for (int i = 0; i < tabViews.size(); i++) {
            ((TextView) tabViews.get(i)).setOnClickListener(this);
        }
    }

    /**
     * 根据语言设置标题内容
     */
    final void updateTitles(int tag) {
        // Tag 0 selects the English titles and 1 the localized ones; any other value leaves the
        // labels as they are.
        switch (tag) {
            case 0:
                for (int index = 0; index < englishTitles.length; index++) {
                    ((TextView) tabViews.get(index))
                            .setText(englishTitles[index]);
                }
                break;
            case 1:
                for (int index = 0; index < localizedTitles.length; index++) {
                    ((TextView) tabViews.get(index))
                            .setText(localizedTitles[index]);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The filter label changes neither the current tab nor the highlight; it starts the
        // selection activity with a tag naming the calling list.
        switch (v.getId()) {
            case R.id.id_Integral:
                currentTab = 0;
                tabHost.setCurrentTab(currentTab);
                highlightTab(currentTab);
                break;
            case R.id.id_Shooter:
                currentTab = 1;
                tabHost.setCurrentTab(currentTab);
                highlightTab(currentTab);
                break;
            case R.id.id_select:
                Intent intent = new Intent(getActivity(),
                        SelectActivity.class);
                intent.putExtra("tag", "MatchRankingListFragment");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter accepts both the order-update action and the language action; the receiver
        // itself decides which one to act on.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvitro.yldsports.Fragment.update_receiver");
        filter.addAction("update_ui_by_language");
        broadcastManager.registerReceiver(languageReceiver, filter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused on later calls and is first detached from its previous
        // parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.match_ranking_list_layout,
                    container, false);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(languageReceiver);
    }

}
