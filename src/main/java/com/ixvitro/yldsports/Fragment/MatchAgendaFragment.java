/*
 * Shows the match schedule as a sectioned list under five tabs: the first four set a tab type from
 * "1" to "4" and start a CompetitionListTask, while the fifth opens SelectActivity for filtering.
 * Filter choices held by IncoolApplication are flattened into parallel comma-separated category
 * and location id lists before a full refresh. Results come back through uiHandler, and
 * groupMatches splits a match list into KeyValueList sections in groupList, which EventAdapter
 * shows along with itemList. A local broadcast receiver lives from onCreate to onDestroy, and the
 * inflated root view is cached so later onCreateView calls reuse it.
 */
package com.ixvitro.yldsports.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.Activity.SelectActivity;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.EventAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.IntegralSiyslSlideShowview;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.KeyValueList;
import com.ixvitro.yldsports.util.ProductInfo;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 赛程列表
 * */
public class MatchAgendaFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Cached across onCreateView calls so views, adapter and loaded data survive the fragment's
	 * view being recreated.
	 */
	private View rootView;
	private ViewGroup parentLayout;
	private TextView emptyText;
	private IntegralSiyslSlideShowview slideShow;
	public int screenWidth;
	public int screenHeight;
	/**
	 * Index 0 to 3 of the active data tab; the filter tab never sets it, so it still names the
	 * last data tab when SelectActivity opens.
	 */
	private int currentTab = 0;
	
	/**
	 * Holds the five tab TextViews in the same order as the name arrays, so list index, tab index
	 * and name index agree.
	 */
	private List tabViews;
	private TextView todayTab;
	private TextView resultTab;
	private TextView agendaTab;
	private TextView attentionTab;
	private TextView selectTab;
	private View line1,line2,line3,line4;
	
	private String[] tabNamesChs = new String[] { "今日", "赛果", "赛程", "关注", "筛选" };
	private String[] tabNamesEng = new String[] { "Today", "Results", "Schedule","Favorite", "Filter" };
	
	PullToRefreshListView pullRefreshListView;
	ListView listView;
	EventAdapter adapter;
	
	ArrayList matchList = new ArrayList();
	/**
	 * groupList and itemList are the lists handed to EventAdapter in initViews; groupMatches
	 * appends sections to groupList.
	 */
	ArrayList groupList = new ArrayList();
	ArrayList bannerList = new ArrayList();
	ArrayList itemList = new ArrayList();
	
	private int normalColor = Color.parseColor("#757779");
	private int selectedColor = Color.parseColor("#75A501");
	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver updateReceiver; 
	public int pageIndex = 0;
	public int pageSize = 20;
	String baseUrl;
	String categoryIds1;
	String categoryIds2;
	String deviceId;
	/**
	 * Tab type sent with each request; onClick maps tabs 0 to 3 onto "1" to "4".
	 */
	String tabType2 = "1";
	
	/**
	 * Overwritten from UserPrefs on every requestAgenda call, so these values only stand until the
	 * first request.
	 */
	private String accessToken = "true";
	private String userId = "";
	private String sessionId = "";

	LinearLayout noDataView;
	/**
	 * Built here so the receiver exists before onCreate registers it.
	 */
	public MatchAgendaFragment() {
		updateReceiver = new ScheduleUpdateReceiver(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration follows onCreate and onDestroy, not the view, so the receiver stays active
		// while the view is detached.
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.ixvitro.yldsports.Fragment.update_receiver");
		intentFilter.addAction("update_ui_by_language");
		broadcastManager.registerReceiver(updateReceiver, intentFilter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.match_agendar_layout, container, false);
			initViews(rootView);
			// This pass requests with showProgress false and refreshWithSelection at once requests
			// again with it true, so the first display starts two CompetitionListTasks and only
			// the second stays in loadTask.
			selectTab(currentTab, false,tabType2);
			refreshWithSelection();
		} else {
			// A cached view may still be attached to its old container, and a view with a parent
			// cannot be added to another, so it is detached before being returned.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}
	
	private void initViews(View rootView2) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		
		slideShow = (IntegralSiyslSlideShowview) rootView.findViewById(R.id.slideshowimg);
	    ViewGroup.LayoutParams layoutParams = slideShow.getLayoutParams();
	    // Banner height is one third of screen width, truncated: a 1080-pixel-wide screen gives
	    // 1080 * 0.33333 = 359.99, so 359.
	    int height = (int) (screenWidth * 0.33333);
	    layoutParams.height = height;
		slideShow.loadData("1");	
		
		tabViews = new ArrayList();
		UserPrefs mPrefs = new UserPrefs(getActivity().getApplicationContext());
		deviceId = mPrefs.getUid();
		
		todayTab = (TextView) rootView2.findViewById(R.id.id_today);
		resultTab = (TextView) rootView2.findViewById(R.id.id_result);
		agendaTab = (TextView) rootView2.findViewById(R.id.id_agenda);
		attentionTab = (TextView) rootView2.findViewById(R.id.id_attention);
		selectTab = (TextView) rootView2.findViewById(R.id.id_select);
		noDataView = (LinearLayout) rootView2.findViewById(R.id.no_data_view);
		emptyText = (TextView) rootView2.findViewById(R.id.no_data_tv);
		parentLayout = (ViewGroup) rootView2.findViewById(R.id.id_parent);
		line1 = rootView2.findViewById(R.id.line_1);
		line2 = rootView2.findViewById(R.id.line_2);
		line3 = rootView2.findViewById(R.id.line_3);
		line4 = rootView2.findViewById(R.id.line_4);
		
		pullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		setupPullLabels();
		listView = (ListView) pullRefreshListView.getRefreshableView();
		pullRefreshListView.setOnRefreshListener(new ScheduleRefreshListener(this));

		// An empty list is queued to uiHandler under what 1002; sendToTarget only enqueues it, so
		// it is not handled inside this call.
		Message message = uiHandler.obtainMessage(1002);
		ArrayList initList = new ArrayList();
		message.obj = initList;
		message.sendToTarget();
		adapter = new EventAdapter(getActivity(), groupList, itemList);
		listView.setAdapter(adapter);
		
		tabViews.add(todayTab);
		tabViews.add(resultTab);
		tabViews.add(agendaTab);
		tabViews.add(attentionTab);
		tabViews.add(selectTab);
		
		// Must follow the adds above, since updateTabTexts looks tabs up by index in tabViews.
		updateTabTexts(IncoolApplication.getLanguage());
		
		for (int i = 0; i < tabViews.size(); i++) {
			TextView textview = (TextView) tabViews.get(i);
			textview.setOnClickListener(this);
		}
	}
	
	
	/**
	 * Language values other than 0 and 1 leave the tab texts and empty-state text unchanged.
	 */
	void updateTabTexts(int language) {
		switch (language) {
			case 0:{// 英文
				for (int i = 0; i < tabNamesEng.length; i++) {
					TextView textView = (TextView) tabViews.get(i);
					textView.setText(tabNamesEng[i]);
					
					emptyText.setText("NO records to display");
				}
				break;
			}
	
			case 1:{// 中文
				for (int i = 0; i < tabNamesChs.length; i++) {
					TextView textView = (TextView) tabViews.get(i);
					textView.setText(tabNamesChs[i]);
					
					emptyText.setText("暂无信息,敬请期待");
				}
				break;
			}
		}
	}
	
	
	/**
	 * Index 4 only recolors the tabs; any other index starts a request, and needRequest arrives as
	 * requestAgenda's showProgress argument rather than deciding whether one is made.
	 */
	private void selectTab(int tabIndex, boolean needRequest,String tabType) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (i == tabIndex) {
				((TextView) tabViews.get(i)).setTextColor(selectedColor);
			} else
				((TextView) tabViews.get(i)).setTextColor(normalColor);
		}

		if (tabIndex != 4)
			requestAgenda(baseUrl, categoryIds1, categoryIds2, deviceId, tabType, true, needRequest);
	}
	
	public void requestAgenda(String baseUrl, String categoryIds1, String categoryIds2,String deviceId, String tabType, boolean showEmptyLayout, boolean showProgress) {
		// Each call builds a new task and replaces loadTask without cancelling the old one, so
		// onDestroy can cancel only the newest.
		loadTask = new CompetitionListTask(this,"", showProgress, getActivity(), parentLayout, showEmptyLayout);
		UserPrefs mPrefs = new UserPrefs(getActivity().getApplicationContext());
		accessToken = mPrefs.getCheckBoxState();
		userId = mPrefs.getStartDate();
		sessionId = mPrefs.getEndDate();
		// Empty filters fall back to category "3" and location "8"; only the local parameters
		// change, so the fields keep the raw joined strings.
		if(TextUtils.isEmpty(categoryIds1)){
			categoryIds1 = "3";
		}
		if(TextUtils.isEmpty(categoryIds2)){
			categoryIds2 = "8";
		}
		// The task reads this array by position: baseUrl, category ids, location ids, deviceId,
		// tabType, then the three preference values.
		loadTask.execute(new String[]{baseUrl, categoryIds1, categoryIds2, deviceId, tabType,
				accessToken,userId,sessionId});
		
	}
	private CompetitionListTask loadTask;
	
	// 若不是同一天的赛程,要显示一个头
	public void groupMatches(ArrayList matches, String now) {
		// Takes the first match's level, gathers every match with an equal level anywhere in the
		// list, removes them and adds one section keyed by that level with the first member's
		// rank, then recurses on the rest. Sections follow first appearance: levels A, B, A, C
		// give A with two items, then B, then C, and the caller's list ends empty. Recursion depth
		// equals the number of distinct levels.
		if (matches == null) {
			return;
		}

		int size = matches.size();
		if (size <= 0)
			return;
		ProductInfo item = (ProductInfo) matches.get(0);
		ArrayList group = new ArrayList();
		group.add(item);
		for (int i = 1; i < size; i++) {
			if (item.getLevel().equals(((ProductInfo) matches.get(i)).getLevel()))
				group.add((ProductInfo) matches.get(i));
		}
		// removeAll drops every element equal to a group member, which includes the first match,
		// so each call shrinks the list and the recursion ends.
		matches.removeAll(group);

		KeyValueList sectionedList = new KeyValueList();
		sectionedList.setItems(group);
		sectionedList.setKey(((ProductInfo) group.get(0)).getLevel());
		sectionedList.setValue(((ProductInfo) group.get(0)).getRank());
		groupList.add(sectionedList);

		// Per section, Chinese passes the first member's count and English its total to a
		// WeatherTask; any other language starts none.
		if ("zh".equals(NetworkUtils.getLanguage(getActivity()))) {
			WeatherTask weatherTask = new WeatherTask(this,
					getActivity(), true);
			weatherTask.execute(new String[]{getActivity().getString(R.string.siyslchina_default_url), ((ProductInfo) group.get(0)).getCount(), now});
		} else if ("en".equals(NetworkUtils.getLanguage(getActivity()))) {
			WeatherTask weatherTask = new WeatherTask(this,
					getActivity(), true);
			weatherTask.execute(new String[]{getActivity().getString(R.string.siyslchina_default_url), ((ProductInfo) group.get(0)).getTotal(), now});
		}

		groupMatches(matches, now);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_today:
			// Clicking the tab already shown does nothing; otherwise the underline moves, the tab
			// type changes and a request with progress starts.
			if (currentTab != 0) {
				currentTab = 0;

				line1.setVisibility(View.VISIBLE);line2.setVisibility(View.GONE);line3.setVisibility(View.GONE);line4.setVisibility(View.GONE);
				tabType2 = "1";
				
				selectTab(currentTab, true,tabType2);
			}
			break;
		case R.id.id_result:
			if (currentTab != 1) {
				currentTab = 1;
				
				line1.setVisibility(View.GONE);line2.setVisibility(View.VISIBLE);line3.setVisibility(View.GONE);line4.setVisibility(View.GONE);
				tabType2 = "2";
				
				selectTab(currentTab, true,tabType2);
			}
			break;
		case R.id.id_agenda:
			if (currentTab != 2) {
				currentTab = 2;
				
				line1.setVisibility(View.GONE);line2.setVisibility(View.GONE);line3.setVisibility(View.VISIBLE);line4.setVisibility(View.GONE);
				tabType2 = "3";
				
				selectTab(currentTab, true,tabType2);
			}
			break;
		case R.id.id_attention:
			if (currentTab != 3) {
				currentTab = 3;
								
				line1.setVisibility(View.GONE);line2.setVisibility(View.GONE);line3.setVisibility(View.GONE);line4.setVisibility(View.VISIBLE);
				tabType2 = "4";
				
				selectTab(currentTab, true,tabType2);
			}
			break;
		// The filter tab leaves currentTab unchanged and tells SelectActivity which data tab was
		// active.
		case R.id.id_select:
			Intent intent = new Intent(getActivity(), SelectActivity.class);
			intent.putExtra("tag", "MatchAgendaFragment");
			intent.putExtra("currentTabId", currentTab);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Each category key with a non-empty region set adds one pair per region, so the two strings
	 * stay parallel with the category id repeated: 3 → {8, 9} and 5 → {} give "3,3" and "8,9",
	 * with region order following the Set's iteration. No selection gives two empty strings, which
	 * requestAgenda replaces with its defaults.
	 */
	final void refreshWithSelection() {
		StringBuffer selectedCategoryIds = new StringBuffer();
		StringBuffer selectedLocationIds = new StringBuffer();

		SparseArray<Set<Integer>> selectedArray = IncoolApplication.getSelectedSparseArray();
		int size = selectedArray.size();

		for (int i = 0; i < size; i++) {
			final int key = selectedArray.keyAt(i);
			final Set<Integer> regionSet = selectedArray.get(key);
			if (regionSet == null || regionSet.isEmpty())
				// 如果该运动分类下已有被选地区,则选中了该分类
				// 如果该分类下没有被选地区,则没选中
				continue;
			for (int value : regionSet) {
				selectedCategoryIds.append(key).append(",");
				selectedLocationIds.append(value).append(",");
			}
		}
		// Drops the trailing comma left by the loop; skipped when nothing was appended.
		if (selectedCategoryIds.length() > 0) {
			selectedCategoryIds.deleteCharAt(selectedCategoryIds.length() - 1);
		}
		categoryIds1 = selectedCategoryIds.toString();
		if (selectedLocationIds.length() > 0) {
			selectedLocationIds.deleteCharAt(selectedLocationIds.length() - 1);
		}
		categoryIds2 = selectedLocationIds.toString();
		requestAgenda(baseUrl, categoryIds1, categoryIds2, deviceId, tabType2, true, true);
	}

	/**
	 * Created with the fragment instance, so it exists before initViews posts to it.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new ScheduleDataHandler(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		broadcastManager.unregisterReceiver(updateReceiver);
		
		// cancel(true) may interrupt the running request; clearing the reference keeps it from
		// being cancelled twice.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}
	
	/**
	 * The top and bottom label proxies share the refreshing and release texts and differ only in
	 * their pull label resource.
	 */
	private void setupPullLabels() {
		LoadingLayout startLabels = pullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getActivity().getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setRefreshingLabel(getActivity().getString(R.string.pull_to_refresh_pull_label));
		startLabels.setReleaseLabel(getActivity().getString(R.string.pull_to_refresh_release_label));

		LoadingLayout endLabels = pullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getActivity().getString(R.string.pull_to_refresh_refreshing_label2));
		endLabels.setRefreshingLabel(getActivity().getString(R.string.pull_to_refresh_pull_label));
		endLabels.setReleaseLabel(getActivity().getString(R.string.pull_to_refresh_release_label));
	}
}
