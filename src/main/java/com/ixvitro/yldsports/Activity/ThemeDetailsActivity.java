/*
 * Shows one theme: a header image and title, with a list of the theme's items below it inside a
 * pull-to-refresh scroll view. onCreate resolves the subject id, then binds views, fills content
 * and wires listeners, in that order. Loading is done by a ThemeDetailTask started once at
 * creation and again on each pull. Tapping a row opens a product page or starts an activity-detail
 * request, depending on the row's type. A share popup can be shown under the Discovery layout.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ThemeActivityAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.OnRefreshListener;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.ListViewForScrollView;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.ThemeActivityBean;
import com.ixvitro.yldsports.util.bean.ThemeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, item-click and pull-to-refresh listener; each callback checks which view
 * fired it.
 */
public class ThemeDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnRefreshListener {
	private Button backButton;
	TextView titleText;
	PullToRefreshScrollView refreshScrollView;
	private ListViewForScrollView activityList;
	/**
	 * The same list object is handed to the adapter, so a row position in the list view indexes
	 * straight into it.
	 */
	List<ThemeActivityBean> activities;
	/**
	 * Replaced by a fresh task on every refresh, because an AsyncTask-style task can only be
	 * executed once.
	 */
	private ThemeDetailTask loadTask;
	ThemeActivityAdapter activityAdapter;
	ImageView themeImage;
	int screenWidth, screenHeight;
	private int imageHeight;
	ThemeBean theme;
	private int subjectId;
	private String subjectIdText;
	private PopupWindow sharePopup;
	private RelativeLayout discoveryLayout;
	private LinearLayout circleFriendsLayout;
	private LinearLayout friendsLayout;
	private TextView shareText;

	/**
	 * The screenHeight parameter hides the field of the same name, so the popup is sized from the
	 * argument. Each call inflates a new view and builds a new PopupWindow, then reassigns the two
	 * share layouts.
	 */
	@SuppressWarnings("deprecation")
	void showSharePopup(int x, int screenHeight) {
		View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.share_it, null);
		LinearLayout linearLayout = (LinearLayout) popupWindow_view.findViewById(R.id.share_ppw_view);
		circleFriendsLayout = (LinearLayout) popupWindow_view.findViewById(R.id.Circle_friends);
		friendsLayout = (LinearLayout) popupWindow_view.findViewById(R.id.Friends);
		// The width is 1.5 times the height: for screenHeight 1920, pHeight is 384 and pWidth is
		// 576.
		int pWidth = (int) ((screenHeight / 5) * 1.5);
		int pHeight = (screenHeight / 5);
		sharePopup = new PopupWindow(popupWindow_view, pWidth, pHeight, true);
		// A PopupWindow needs a background drawable set before touches outside it will dismiss it.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.share_bg2));
		// Alpha 100 of 255 makes the popup background partly transparent.
		popupWindow_view.getBackground().setAlpha(100);
		// The x offset moves the popup left of x: for x 540, 540 / 1.8 is 300, so the offset is
		// 240.
		sharePopup.showAsDropDown(discoveryLayout, x - (int) (x / 1.8), -20);
		sharePopup.update();
		circleFriendsLayout.setOnClickListener(new ThemeShareTimelineClickListener(this));
		friendsLayout.setOnClickListener(new ThemeShareSessionClickListener(this));
	}

	private void bindViews() {
		backButton = (Button) this.findViewById(R.id.backBtn);
		titleText = (TextView) this.findViewById(R.id.id_top_title);
		refreshScrollView = (PullToRefreshScrollView) this.findViewById(R.id.id_special_activity_scrollview);
		themeImage = (ImageView) this.findViewById(R.id.id_theme_detail_image);
		activityList = (ListViewForScrollView) this.findViewById(R.id.id_special_activity_listview);
		shareText = (TextView) findViewById(R.id.project_other);
		discoveryLayout = (RelativeLayout) this.findViewById(R.id.Discovery);
	}

	/**
	 * Needs bindViews to have run, since every view it touches is one of those fields.
	 */
	private void setupContent() {
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);
		// Keeps a 2.3:1 width-to-height ratio: a 1080-pixel-wide screen gives an image 469 pixels
		// tall.
		imageHeight = (int) (screenWidth * 1.0f / 2.3);
		ViewGroup.LayoutParams imgParams = themeImage.getLayoutParams();
		imgParams.width = screenWidth;
		imgParams.height = imageHeight;
		themeImage.setLayoutParams(imgParams);

		// The theme extra may be absent when a subject_id string was passed; then the title and
		// image keep their layout defaults.
		if (theme != null) {
			titleText.setText(TextUtils.isEmpty(theme.getSubject_name()) ? "" : theme.getSubject_name());
			if (!TextUtils.isEmpty(theme.getSubject_avatar()))
				ImageLoader.getInstance().displayImage(theme.getSubject_avatar(), themeImage);
		}

		activities = new ArrayList<ThemeActivityBean>();

		activityAdapter = new ThemeActivityAdapter(activities, this, screenWidth);
		activityList.setAdapter(activityAdapter);
		// Starts the scroll view at the top, so the header image shows first.
		ScrollView scroller = (ScrollView) refreshScrollView.getRefreshableView();
		scroller.smoothScrollTo(0, 0);

		// The first load passes true as the third argument and onRefresh passes false; otherwise
		// both requests send only the subject id.
		loadTask = new ThemeDetailTask(this, "loading...", true, this);
		loadTask.execute(new String[] { String.valueOf(subjectId) });

		// The share text is shown only when the Wx API reports its app installed; either way the
		// click listener is attached.
		if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			shareText.setVisibility(View.VISIBLE);
		} else {
			shareText.setVisibility(View.GONE);
		}
		shareText.setOnClickListener(new LoginGuardClickListener(this));
	}

	private void setupListeners() {
		backButton.setOnClickListener(this);
		refreshScrollView.setMode(Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(this);
		activityList.setOnItemClickListener(this);
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		loadTask = new ThemeDetailTask(this, "loading...", false, this);
		loadTask.execute(new String[] { String.valueOf(subjectId) });
	}

	/**
	 * Type 2 sends the object id to an ActivityDetailTask and type 1 opens ProductDetailsActivity
	 * with it as "product_id". Any other type does nothing, and the Intent built first is then
	 * left unused.
	 */
	protected void openActivity(ThemeActivityBean act) {
		Intent intent = new Intent();
		int type = act.getSubject_object_type();
		int id = act.getSubject_object_objectid();
		switch (type) {
		case 2:
			new ActivityDetailTask(ThemeDetailsActivity.this, "loading...", false, this)
					.execute(new String[] { new StringBuilder(String.valueOf(id)).toString() });
			break;

		case 1:
			intent.putExtra("product_id", String.valueOf(id));
			intent.setClass(ThemeDetailsActivity.this, ProductDetailsActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_details_layout);
		// A non-empty "subject_id" string wins over the serialized theme, and it must parse as an
		// int.
		theme = (ThemeBean) getIntent().getSerializableExtra("THEME_BEAN");
		subjectIdText = getIntent().getStringExtra("subject_id");
		if (subjectIdText == null || subjectIdText.equals("")) {
			subjectId = theme.getSubject_id();
		} else {
			subjectId = Integer.parseInt(subjectIdText);
		}
		bindViews();
		setupContent();
		setupListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View ele, int position, long id) {
		switch (listView.getId()) {
		case R.id.id_special_activity_listview:
			ThemeActivityBean act = activities.get(position);
			openActivity(act);
			break;
		}
	}
}
