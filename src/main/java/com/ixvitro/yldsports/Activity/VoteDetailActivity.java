/*
 * Shows the detail of one vote option. onCreate reads the option id, description and video from
 * the Intent, the uid from UserPrefs and the server address from shared preferences. It then binds
 * the views and starts OptionDetailTask with the option id and uid. The share button is shown only
 * when getWxApi reports its app installed. showSharePopup opens a small popup under the Discovery
 * bar and wires its two rows to the share listeners. screenWidth and screenHeight are static, so
 * every instance shares the values measured by the latest onCreate.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

public class VoteDetailActivity extends BaseActivity {

	private View sharePopupView;
	private PopupWindow sharePopup;
	GridView photoGrid;
	ArrayList items;
	ScrollView scrollView;

	RelativeLayout discovery;
	LinearLayout friends, circleFriends;

	RelativeLayout loadingProgress;
	ProgressWheel loadingSpinner;

	TextView optionName, voteText, peopleNum, briefIntroduction;
	ImageView shareButton;
	Button backButton;

	String voptId, userId, optionDescription, optionVideo;

	private String serverAddress;

	private Context context;
	public static int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.votedetail_list);
		context = VoteDetailActivity.this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);

		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();

		Intent intent = getIntent();
		voptId = intent.getStringExtra("VoptID");
		optionDescription = intent.getStringExtra("vote_option_description");
		optionVideo = intent.getStringExtra("vote_option_video");
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));

		items = new ArrayList();

		backButton = (Button) findViewById(R.id.backBtn);
		// 初始Gridview对象
		photoGrid = (GridView) findViewById(R.id.photograph_gv);

		optionName = (TextView) findViewById(R.id.option_name);
		peopleNum = (TextView) findViewById(R.id.people_num);
		voteText = (TextView) findViewById(R.id.vote_tv);
		shareButton = (ImageView) findViewById(R.id.Share_it);
		if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			shareButton.setVisibility(View.VISIBLE);
		}else{
			shareButton.setVisibility(View.GONE);
		}
		discovery = (RelativeLayout) findViewById(R.id.Discovery);
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		briefIntroduction = (TextView) findViewById(R.id.Brief_introduction);

		scrollView = (ScrollView) findViewById(R.id.pull_refresh_scrollview);
		// An empty uid is sent to the task as "0". This must run before the execute call below,
		// which reads userId.
		if (userId.equals("")) {
			userId = "0";
		}
		new OptionDetailTask(this, context, false, true, false).execute(voptId,
				userId);
		backButton.setOnClickListener(new VoteDetailCloseListener(
				VoteDetailActivity.this));
	}

	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	void showSharePopup(int screenWidth, int screenHeight) {
		// Each call inflates a fresh view and builds a fresh popup, replacing the ones stored by
		// the previous call.
		sharePopupView = LayoutInflater.from(context).inflate(
				R.layout.share_it, null);
		sharePopupView.getBackground().setAlpha(100);
		circleFriends = (LinearLayout) sharePopupView
				.findViewById(R.id.Circle_friends);
		friends = (LinearLayout) sharePopupView.findViewById(R.id.Friends);

		// Size and position come from the screen. With a 1080x1920 screen, share_width is 1920/5 =
		// 384 and the popup is 576x384. It drops below discovery, shifted right by 1080 -
		// (int)(1080/1.8) = 1080 - 600 = 480 px and up by 20 px.
		int share_width = screenHeight / 5;
		sharePopup = new PopupWindow(sharePopupView,
				(int) (share_width * 1.5),
				share_width, true);
		// Without a background drawable a PopupWindow may ignore outside touches; setting one lets
		// a tap outside close it.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.showAsDropDown(discovery, screenWidth
				- (int) (screenWidth / 1.8), -20);
		sharePopup.update();
		circleFriends.setOnClickListener(new VoteDetailShareListener(this));
		friends.setOnClickListener(new VoteDetailShareListener2(this));
	}
}
