/*
 * Lists the options of one vote in a grid inside a pull-to-refresh scroll view. onCreate reads the
 * vote id, name, date, status and descriptions from the Intent and allocates the lists. initViews
 * then binds views, text and listeners, and VoteOptionListTask is started with the vote id, "0",
 * the uid and sortType. onResume repeats that request with a freshly read uid. populateCategories
 * refills four sort labels and opens them in a drop-down list sized to the screen, and the share
 * button uses the same popup layout as the other screens.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.VoteOptionAdapter;
import com.ixvitro.yldsports.adapter.VoteOptionAdapter2;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class VoteoPtionActivity extends BaseActivity {

	RelativeLayout loadingProgress, discovery;
	ProgressWheel loadingSpinner;

	private ArrayList categories;
	private View sharePopupView;
	private PopupWindow sharePopup;

	LinearLayout circleFriends, friends;

	/**
	 * Sort key sent as the fourth task argument. It starts at "0" and is sent as is by both
	 * onCreate and onResume.
	 */
	String sortType = "0";

	String userId, voteName, voteDate, status = "", briefDescription,
			placeholderText, voteId, shareVoteCount = "", voteDescription = "";

	/**
	 * Process-wide ImageLoader singleton. onCreate initialises it with the default configuration,
	 * and Back clears its memory cache.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();

	// 菜单的PopupWindow
	PopupWindow categoryPopup;
	LinearLayout categoryLayout, filterButton, intelligentButton;
	ListView categoryList;
	FrameLayout childLayout;

	private String serverAddress;

	TextView projectTitle, voteNameText, sponsorLink, voteDateText,
			sponsorText, briefIntroText, intelligentText, pictureViewText;

	VoteOptionAdapter2 adapter;

	Button backButton;
	PullToRefreshScrollView pullToRefreshScrollView;
	ScrollView scrollView;

	GridView voteGrid;
	List options, extraList;

	ImageView shareButton;
	@SuppressLint("HandlerLeak")
	Handler handler = new VoteListHandler2(this);
	ImageView arrowImage;

	Context context;
	/**
	 * Static, so populateCategories and every instance see the size measured by the latest
	 * onCreate.
	 */
	public static int screenWidth, screenHeight;

	void showSharePopup(int screenWidth, int screenHeight) {
		sharePopupView = LayoutInflater.from(context).inflate(
				R.layout.share_it, null);
		sharePopupView.getBackground().setAlpha(100);
		circleFriends = (LinearLayout) sharePopupView
				.findViewById(R.id.Circle_friends);
		friends = (LinearLayout) sharePopupView.findViewById(R.id.Friends);

		// With a 1080x1920 screen, share_width is 384 and the popup is 576x384. It is shown under
		// discovery at x offset 1080 - 600 = 480 and y offset -20.
		int share_width = screenHeight / 5;
		sharePopup = new PopupWindow(sharePopupView,
				(int) (share_width * 1.5),
				share_width, true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.showAsDropDown(discovery, screenWidth
				- (int) (screenWidth / 1.8), -20);
		sharePopup.update();
		circleFriends.setOnClickListener(new VoteListShareAltListener(this));
		friends.setOnClickListener(new VoteListShareDefaultListener(this));
	}

	private void showCategoryPopup(int screenWidth, int screenHeight) {
		categoryLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.popup_category, null);
		childLayout = (FrameLayout) categoryLayout
				.findViewById(R.id.child_lay);
		categoryList = (ListView) categoryLayout
				.findViewById(R.id.childcategory);
		// Each row gets a fourteenth of the screen height, capped at three quarters. With 4 labels
		// and height 1920, 4 * 137 = 548 < 1440, so the popup is 548 tall. The cap only applies
		// from 11 rows up (11 * 137 = 1507).
		int list_height = categories.size() * (screenHeight / 14);
		if (list_height < screenHeight * 3 / 4) {
			categoryPopup = new PopupWindow(categoryLayout, screenWidth,
					list_height, true);
		} else {
			categoryPopup = new PopupWindow(categoryLayout, screenWidth,
					screenHeight * 3 / 4, true);
		}

		// As with the share popup, the background drawable lets outside taps close it.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		categoryPopup.showAsDropDown(filterButton, 5, 1);
		categoryPopup.update();

		// The adapter is set after showing, and categories must already hold the labels, which
		// populateCategories adds first.
		categoryList.setAdapter(new VoteOptionAdapter(context, categories));

		categoryList.setOnItemClickListener(new SortItemClickListener(this));
	}

	private void initViews() {

		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

		backButton = (Button) findViewById(R.id.backBtn);

		projectTitle = (TextView) findViewById(R.id.project_title);
		voteNameText = (TextView) findViewById(R.id.vote_name);
		shareButton = (ImageView) findViewById(R.id.Share_it);
		if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			shareButton.setVisibility(View.VISIBLE);
		}else{
			shareButton.setVisibility(View.GONE);
		}
		voteDateText = (TextView) findViewById(R.id.vote_date);
		sponsorText = (TextView) findViewById(R.id.Sponsor);
		intelligentText = (TextView) findViewById(R.id.zhineng);
		pictureViewText = (TextView) findViewById(R.id.tupian_view);
		arrowImage = (ImageView) findViewById(R.id.arrow);

		voteGrid = (GridView) findViewById(R.id.vote_grid);

		discovery = (RelativeLayout) findViewById(R.id.Discovery);
		filterButton = (LinearLayout) findViewById(R.id.sxuan);
		intelligentButton = (LinearLayout) findViewById(R.id.Intelligent);
		briefIntroText = (TextView) findViewById(R.id.Brief_introduction);

		// These texts come from the Intent extras, so initViews must run after onCreate has read
		// them. A missing extra leaves the view empty.
		voteNameText.setText(voteName);
		voteDateText.setText(voteDate);
		briefIntroText.setText(briefDescription);

		backButton.setOnClickListener(new CloseClickListener6(this));

		sponsorLink = (TextView) findViewById(R.id.Sponsor2);
		sponsorLink.setVisibility(View.VISIBLE);

		sponsorLink.setOnClickListener(new UploadClickListener(this));

		shareButton.setOnClickListener(new VoteListShareButtonListener(this));

		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		// BOTH enables refresh from the top and from the bottom; setupRefreshLabels then labels
		// each end separately.
		pullToRefreshScrollView.setMode(Mode.BOTH);

		setupRefreshLabels();

		pullToRefreshScrollView
				.setOnRefreshListener(new VoteListRefreshListener(this));

		// scrollView is the inner ScrollView of the pull-to-refresh wrapper, and the scroll calls
		// below act on it.
		scrollView = pullToRefreshScrollView.getRefreshableView();
		adapter = new VoteOptionAdapter2(VoteoPtionActivity.this, options);

		voteGrid.setHorizontalSpacing(10);
		voteGrid.setVerticalSpacing(10);
		voteGrid.setAdapter(adapter);

		// Scrolls the outer view and the grid back to the start once the views are set up.
		scrollView.smoothScrollTo(0, 0);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
		voteGrid.setSelection(0);
		voteGrid.setOnItemClickListener(new VoteItemClickListener3(this));

		intelligentButton
				.setOnClickListener(new ReloadClickListener(this));
	}

	private void setupRefreshLabels() {

		// getLoadingLayoutProxy(true, false) gives the layout shown when pulling from the start,
		// and (false, true) the one at the end. Only the pull label differs between the two.
		// context must be set before this runs, since it supplies every string.
		LoadingLayout startLabels = pullToRefreshScrollView
				.getLoadingLayoutProxy(true,
						false);
		startLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		startLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));

		LoadingLayout endLabels = pullToRefreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label2));
		endLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		endLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));

	}

	/**
	 * Clears before adding, so repeated calls keep exactly four labels, then opens the popup with
	 * the static screen size.
	 */
	final void populateCategories() {
		categories.clear();
		categories.add(context.getString(R.string.zhineng));
		categories.add(context.getString(R.string.rqi));
		categories.add(context.getString(R.string.xuhao));
		categories.add(context.getString(R.string.sueiji));
		int screenWidth = VoteoPtionActivity.screenWidth;
		int screenHeight = VoteoPtionActivity.screenHeight;

		showCategoryPopup(screenWidth, screenHeight);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voteactivity_option);

		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// context must be set here, before initViews, which reads it in setupRefreshLabels.
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);

		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));

		Intent intent = getIntent();
		voteId = intent.getStringExtra("VID");
		voteName = intent.getStringExtra("VoteName");
		voteDate = intent.getStringExtra("Date");
		status = intent.getStringExtra("Status");
		voteDescription = intent.getStringExtra("vote_description");
		shareVoteCount = intent.getStringExtra("vote_countwhenshare");

		briefDescription = intent.getStringExtra("description");

		// All three lists are allocated before initViews, which hands options to the adapter; a
		// null list there would reach the adapter.
		options = new ArrayList();
		extraList = new ArrayList();
		categories = new ArrayList();
		initViews();
		// Applied after initViews but before the task, which is the only reader of userId in
		// onCreate.
		if (userId.equals("")) {
			userId = "0";
		}
		new VoteOptionListTask(this, context, false, true, false).execute(
				voteId, String.valueOf(0), userId, sortType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes every key in the screenInfo preferences file when the activity is destroyed;
		// commit writes synchronously.
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"screenInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.clear();
		mEditor.commit();
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the image loader's memory cache and finishes, and the event still goes to
		// super afterwards.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 处理 Back键
			imageLoader.clearMemoryCache();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Reads the uid again, so a login change made while this screen was hidden is used for the
		// reload. onResume also runs right after onCreate.
		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		new VoteOptionListTask(this, context, false, true, false).execute(
				voteId, String.valueOf(0), userId, sortType);
		super.onResume();

	}

}
