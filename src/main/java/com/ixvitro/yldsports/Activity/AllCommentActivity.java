/*
 * Lists the comments for one product, with three read-only rating bars and four tabs for comment
 * levels. onCreate reads the user id, the user name (stored as token) and an encrypted device id,
 * takes the product and vendor ids from the intent, and binds the count and label views. It then
 * starts a CommentListTask for the product and wires the tabs, arrows and back button to listener
 * objects that receive this activity. initList runs last and builds the pull-to-refresh list,
 * whose adapter is given the comments list. onResume starts the same task again and re-reads the
 * user fields.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CommentAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity {

	LinearLayout lnTabLayout, goodTabLayout, allCommentLayout,
			allTabLayout, differenceTabLayout, pinxingLayout;
	ImageView arrowDown, arrowUp;
	Context context;
	private String serverAddress = "";
	RatingBar satisfactionBar, teachingBar, facilitiesBar;
	PullToRefreshListView refreshList;
	ListView listView;
	List comments;
	CommentAdapter adapter;
	TextView commentCountText, goodCountText, allCountText, goodRateText,
			moderateCountText, poorCountText, allLabelText,
			goodLabelText, moderateLabelText, poorLabelText;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	String userId = "";
	String token = "";
	String deviceId = "";
	String productId = "", vendorId = "";
	String lnRateText = "", differenceRateText = "",
			lnCountText = "", differenceCountText = "";
	String defaultTabText = "";
	/**
	 * Starts at "2", the same level value that the first load passes as its fourth argument.
	 */
	String selectedLevel = "2";
	int goodCount, moderateCount, poorCount, totalCount;
	String commentTime, commentContent, commentScore1, commentScore2, commentScore3, commentUserName, commentLevel, commentUserAvatar;
	String pageSize = "2";
	/**
	 * One page counter per tab; each starts at zero.
	 */
	int allPage = 0, goodPage = 0, lnPage = 0, differencePage = 0;
	int ratingLimit = 5;
	Button backButton;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;

	/**
	 * Created with this activity during field initialisation, so the handler exists before
	 * onCreate runs. The lint warning about a non-static handler is suppressed.
	 */
	@SuppressLint("HandlerLeak")
	Handler commentHandler = new CommentListHandler(this);

	/**
	 * Must run after comments is created in onCreate, because the adapter is given that list. The
	 * empty-list message is a TextView built in code and centred; the pull-to-refresh widget shows
	 * it when it has no rows.
	 */
	private void initList(){
		TextView emptyView = new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(context.getString(R.string.noCommentContent));
         refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		   refreshList.setOnRefreshListener(new CommentRefreshListener(this));
			// The inner ListView is the one that gets the adapter and is registered for the
			// context menu.
			listView = refreshList.getRefreshableView();
			refreshList.setEmptyView(emptyView);
			adapter = new CommentAdapter(this, this.comments);
			listView.setAdapter(adapter);
		registerForContextMenu(listView);
			
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_comment);
		// Initialises the shared ImageLoader singleton with default settings on each create;
		// onDestroy clears its memory cache.
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		// Created before initList runs at the end of onCreate, which hands this list to the
		// adapter.
		comments = new ArrayList();
		final UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		token = userPrefs.getUserName();
		// The device id is the result of PasswordEncryptor.encrypt called with this activity.
		deviceId = PasswordEncryptor.encrypt(this);
		productId = getIntent().getStringExtra("product_id");
		vendorId = getIntent().getStringExtra("product_vendorid");
		commentCountText = (TextView) findViewById(R.id.comment_num);
		goodCountText = (TextView) findViewById(R.id.goog_comment);
		allCountText = (TextView) findViewById(R.id.all_comment);
		goodRateText = (TextView) findViewById(R.id.good_comment);
		moderateCountText = (TextView) findViewById(R.id.ln_comment);
		allLabelText = (TextView) findViewById(R.id.all_commentname);
		goodLabelText = (TextView) findViewById(R.id.good_commentname);
		moderateLabelText = (TextView) findViewById(R.id.ln_commentname);
		poorLabelText = (TextView) findViewById(R.id.difference_commentname);
		backButton = (Button) findViewById(R.id.backBtn);
		arrowDown = (ImageView) findViewById(R.id.arrowdown_img);
		arrowUp = (ImageView) findViewById(R.id.arrowup_img);
		poorCountText = (TextView) findViewById(R.id.difference_comment);
		satisfactionBar = (RatingBar) findViewById(R.id.Satisfaction);
		teachingBar = (RatingBar) findViewById(R.id.teaching);
		facilitiesBar = (RatingBar) findViewById(R.id.Facilities);
		pinxingLayout = (LinearLayout) findViewById(R.id.pinxing);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		allCommentLayout = (LinearLayout) findViewById(R.id.comment_all);
		allTabLayout = (LinearLayout) findViewById(R.id.allcomment_l);
		goodTabLayout = (LinearLayout) findViewById(R.id.goodcomment_l);
		lnTabLayout = (LinearLayout) findViewById(R.id.lncomment_l);
		differenceTabLayout = (LinearLayout) findViewById(R.id.differencecomment_l);
		// Starts the first comment load. Its arguments are two "0" strings, the product id and
		// level "2"; the three boolean flags are false, true, false.
		new CommentListTask(this, context, false, true, false).execute(new String[] { "0",
				"0", productId, "2" });
		backButton.setOnClickListener(new AllCommentCloseListener(this));
		arrowDown.setOnClickListener(new CommentTabClickListener(this)); // 关闭展开
		arrowUp.setOnClickListener(new AllCommentClickListener(this));	// 点评栏
		// Indicator mode makes the three rating bars display-only, so touches do not change them.
		satisfactionBar.setIsIndicator(true);
		teachingBar.setIsIndicator(true);
		facilitiesBar.setIsIndicator(true);
		// Each of the four tab layouts gets its own listener class.
		allTabLayout.setOnClickListener(new CommentLevel2TabListener(this));
		goodTabLayout.setOnClickListener(new CommentLevel1TabListener(this));
		lnTabLayout.setOnClickListener(new CommentLevel0TabListener(this));
		differenceTabLayout.setOnClickListener(new CommentLevelNegTabListener(this));
		initList();
	}

	@Override
	protected void onDestroy() {
		// Frees the bitmaps that the shared ImageLoader holds in memory before the activity goes
		// away.
		imageLoader.clearMemoryCache();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Reloads the comments each time the screen returns to the foreground. On first launch
		// this runs right after onCreate, so the same request is started twice. The user fields
		// below are refreshed after the task is started.
		new CommentListTask(this, context, false, true, false).execute(new String[] { "0",
				"0", productId, "2" });
		final UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		token = userPrefs.getUserName();
		deviceId = PasswordEncryptor.encrypt(this);
		super.onResume();
	}

}
