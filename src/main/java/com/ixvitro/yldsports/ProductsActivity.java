/*
 * Shows a screen titled "比赛报名" with entry tiles and a share button. Each is wired to its own click
 * listener, and each listener receives this activity. showSharePopup inflates the share layout
 * into a focusable popup anchored below the discovery tile. On every resume the gift code is
 * re-read, and when it is "0" or empty the second topics tile is given visibility 8.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.GifView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

public class ProductsActivity extends BaseActivity {
	RelativeLayout discoveryLayout;
	RelativeLayout voteLayout;
	RelativeLayout specialTopicsLayout;
	RelativeLayout specialTopics2Layout;
	RelativeLayout movableLayout;
	RelativeLayout signUpLayout;
	ImageView shareButton;
	TextView titleText;
	private Context context;
	String userToken;
	LinearLayout circleFriendsLayout;
	LinearLayout friendsLayout;
	String userGroup;
	private GifView giftGif;
	String deviceId;
	private PopupWindow sharePopup;
	private View shareView;
	/**
	 * Static, so the values measured in onCreate are shared by all instances and remain after
	 * onCreate returns.
	 */
	static int screenWidth, screenHeight;

	// 分享弹出
	void showSharePopup(int width, int weight) {
		// Each call builds a new view and a new popup. The popup is focusable, so it takes touch
		// and key input while it is shown.
		shareView = LayoutInflater.from(context).inflate(R.layout.share_it,
				null);
		circleFriendsLayout = (LinearLayout) this
				.findViewById((R.id.Circle_friends));
		friendsLayout = (LinearLayout) findViewById(R.id.Friends);
		// The height is three quarters of weight using integer division: weight 1280 gives 960,
		// and weight 3 gives 2.
		sharePopup = new PopupWindow(shareView, width,
				weight * 3 / 4, true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		// Shown 5 px to the right of and 1 px below the discovery tile.
		sharePopup.showAsDropDown(discoveryLayout, 5, 1);
		sharePopup.update();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fenlei);
		this.context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);
		this.movableLayout = (RelativeLayout) this.findViewById(R.id.Movable);
		this.signUpLayout = (RelativeLayout) this.findViewById(R.id.Sign_up);
		this.voteLayout = (RelativeLayout) this.findViewById(R.id.Vote);
		this.specialTopicsLayout = (RelativeLayout) this
				.findViewById(R.id.Specialtopics);
		this.specialTopics2Layout = (RelativeLayout) this
				.findViewById(R.id.Specialtopics2);
		this.discoveryLayout = (RelativeLayout) this
				.findViewById(R.id.Discovery);
		this.shareButton = (ImageView) this.findViewById(R.id.Share_it);
		this.giftGif = ((GifView) this.findViewById(R.id.Expiry_gif));
		this.giftGif.setMovieResource(R.drawable.gift);
		this.titleText = (TextView) this.findViewById(R.id.fen_name);
		this.titleText.setText("比赛报名");
		this.voteLayout.setOnClickListener(new ProductsVoteClickListener(this));
		this.movableLayout.setOnClickListener(new ProductsNoOpClickListener(this));
		this.specialTopicsLayout.setOnClickListener(new ProductsSpecialtopicsClickListener(this));
		this.specialTopics2Layout.setOnClickListener(new ProductsExpirydateClickListener(this));
		this.signUpLayout.setOnClickListener(new ProductsCompetitionClickListener(this));
		this.shareButton.setOnClickListener(new ProductsActionClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Read on every resume rather than in onCreate, so a gift code changed on another screen
		// takes effect when the user returns here.
		UserPrefs localUserPrefs = new UserPrefs(getApplicationContext());
		this.userToken = localUserPrefs.getUid();
		this.deviceId = PasswordEncryptor.encrypt(this);
		this.userGroup = localUserPrefs.getGiftCode();
		// Nothing here restores the visibility. After one resume with an empty or "0" code, the
		// tile stays that way for the life of this activity.
		if (("0".equals(this.userGroup)) || ("".equals(this.userGroup))) {
			this.specialTopics2Layout.setVisibility(8);
		}
		super.onResume();
	}
}
