/*
 * Shows one product's details. onCreate copies productId into ProductDetailsActivity, inflates the
 * layout, and reads the product extras from the Intent and the uid, user name and points from
 * UserPrefs. After binding the views it starts UserStateCheckTask with the uid, the
 * PasswordEncryptor.encrypt result and the device id, and WeekendDetailLoadTask with the product
 * id and uid. The coupon row is hidden when the Intent says there is no coupon. The share button
 * opens the same two-row share popup as the vote screens, and onResume recomputes uid, token and
 * channelId.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixvitro.yldsports.CryptoUtil;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SysApplication;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class WeekendAvtivity extends FragmentActivity {
	private View sharePopupView;
	private PopupWindow sharePopup;

	RelativeLayout receiveCouponLayout;
	private RelativeLayout loadingProgress;
	private ProgressWheel loadingSpinner;
	RelativeLayout discovery;
	TextView productName, couponsName, detailsTitle, groupPrice, detailsText,
			emptyText, nowPrice, lineText, subheadingName;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	LinearLayout leilLayout,orderIdLayout, familyLayout, detailsLayout, lineLayout, circleFriends,
			friends;

	ListView commentList;
	ImageView shareButton;
	Button backButton;
	FrameLayout slideshowLayout;

	float startX = 0, startY = 0;

	SharedPreferences userPrefs;
	private Context context;
	/**
	 * Static and public, so a second instance overwrites the value for all readers.
	 */
	public static String productId;

	CourseFragment sectionAdapter; // 课程
	CostFragment fragmentAdapter; // 费用

	PagerSlidingTabStrip tabStrip;
	String userId = "", productImagePath, token = "", channelId = "",
			accountName = "", orderDate = "", participantName = "",
			participants = "", orderState = "", orderCode = "", orderNumber = "",
			orderRemark = "", orderPrice = "", marketPrice,
			discountPrice, eventDate = "", hasCoupon,
			hasPromotion, delURL = "", orderNo = "", product_Name = "",
			status = "", title, type, vendorId, vendorName, shareUrl,
			couponId = "";
	String unusedTextQ, unusedTextR, unusedTextS;
	Bundle extras;
	@SuppressLint("HandlerLeak")
	Handler handler = new WeekendTabsHandler(this);

	DisplayMetrics displayMetrics;
	/**
	 * Unlike in the vote screens, these are per-instance fields and come from DisplayMetrics in
	 * onCreate.
	 */
	int screenWidth, screenHeight;

	private String serverAddress;

	private List loadedItems, pendingItems;

	final void updateViews() {
	}

	void showSharePopup(int screenWidth, int screenHeight) {
		sharePopupView = LayoutInflater.from(context).inflate(
				R.layout.share_it, null);
		sharePopupView.getBackground().setAlpha(100);
		circleFriends = (LinearLayout) sharePopupView
				.findViewById(R.id.Circle_friends);
		friends = (LinearLayout) sharePopupView.findViewById(R.id.Friends);

		// With a 1080x1920 display, share_width is 384 and the popup is 576x384. It is offset 480
		// px right of discovery and 20 px up.
		int share_width = screenHeight / 5;
		sharePopup = new PopupWindow(sharePopupView,
				(int) (share_width * 1.5),
				share_width, true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.showAsDropDown(discovery, screenWidth
				- (int) (screenWidth / 1.8), -20);
		sharePopup.update();
		circleFriends.setOnClickListener(new WeekendShareSessionListener(this));
		friends.setOnClickListener(new WeekendShareTimelineListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		productId = intent.getStringExtra("product_id");
		// Assigned before setContentView, so the value is already in place when the layout is
		// inflated.
		ProductDetailsActivity.productId = productId; // 商品图片 (布局里的 ProductDetailsSlideShowView) 读取的商品
		
		setContentView(R.layout.product_details);
		SysApplication.getInstance().addActivity(this);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		context = this;
		// The display size in pixels is measured once here and kept in the fields.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		loadedItems = new ArrayList();
		pendingItems = new ArrayList();
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		// The field keeps the raw userInfo preferences; the local UserPrefs declared below shadows
		// that name for the rest of onCreate.
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	
		type = intent.getStringExtra("type");
		// 产品名称
		title = intent.getStringExtra("title");
		// 产品status
		status = intent.getStringExtra("Status");
		// 产品所属商家
		vendorId = intent.getStringExtra("product_vendorid");
		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		// A null or empty uid becomes "0" before it is sent to either task.
		if (userId == null || userId.equals("")) {
			userId = "0";
		}
		token = userPrefs.getUserName();
		// channelId is derived from this activity and passed to UserStateCheckTask as its second
		// argument.
		channelId = PasswordEncryptor.encrypt(WeekendAvtivity.this);
		accountName = userPrefs.getPoints();

		// Prices and the coupon and promotion flags stay as strings from the Intent, and only
		// hasCoupon is tested in onCreate.
		marketPrice = intent.getStringExtra("productmarketprice");
		discountPrice = intent.getStringExtra("product17dongprice");
	
		hasCoupon = intent.getStringExtra("producthascoupon");
	
		hasPromotion = intent.getStringExtra("producthaspromotion");
		
		productName = (TextView) findViewById(R.id.product_name);
		groupPrice = (TextView) findViewById(R.id.yiqiPrice);
		nowPrice = (TextView) findViewById(R.id.shicPrice);

		backButton = (Button) findViewById(R.id.backBtn);
		subheadingName = (TextView) findViewById(R.id.Subheading_name);
		lineText = (TextView) findViewById(R.id.line_x);
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		detailsTitle = (TextView) findViewById(R.id.Details_title);
		emptyText = (TextView) findViewById(R.id.emptyView);
		couponsName = (TextView) findViewById(R.id.coupons_name);
		commentList = (ListView) findViewById(R.id.listcomment);
		detailsText = (TextView) findViewById(R.id.fuei_xiangqing);
		slideshowLayout = (FrameLayout) findViewById(R.id.slideshowimg);
		discovery = (RelativeLayout) findViewById(R.id.Discovery);
		orderIdLayout = (LinearLayout) findViewById(R.id.id_order_id);
		shareButton = (ImageView) findViewById(R.id.Share_it);
		// The share button is visible only when getWxApi reports its app installed.
		if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			shareButton.setVisibility(View.VISIBLE);
		}else{
			shareButton.setVisibility(View.GONE);
		}
		lineLayout = (LinearLayout) findViewById(R.id.line);
		familyLayout = (LinearLayout) findViewById(R.id.quanjia);
		leilLayout = (LinearLayout) findViewById(R.id.leil);
		detailsLayout = (LinearLayout) findViewById(R.id.fuei_lin);
		receiveCouponLayout = (RelativeLayout) findViewById(R.id.receive_coupon);

		// Both tasks receive the current strings when execute is called, so userId and channelId
		// must be set before these lines.
		new UserStateCheckTask(this, context).execute(new String[] {
				userId,
				channelId,
				CryptoUtil
						.getDeviceId(context)});
		new WeekendDetailLoadTask(this).execute(productId, userId);
		// Only a case-insensitive "false" hides the coupon row and its divider. Null or any other
		// value leaves both visible, and calling equalsIgnoreCase on the literal cannot throw for
		// a null extra.
		if ("false".equalsIgnoreCase(hasCoupon)) {
			receiveCouponLayout.setVisibility(View.GONE);
			lineLayout.setVisibility(View.GONE);
		}

		// Back goes through WeekendFinishListener and the share button through
		// WeekendCheckedClickListener, each holding this activity.
		backButton.setOnClickListener(new WeekendFinishListener(this));
		shareButton.setOnClickListener(new WeekendCheckedClickListener(this));

	}

	@Override
	protected void onDestroy() {

		System.gc();
		super.onDestroy();
		finish();
	};

	@Override
	protected void onResume() {
		// Repeats the onCreate user lookup, including the "0" default, so the fields hold the
		// current user after returning to this screen. accountName is left as set in onCreate.
		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		if (userId == null || userId.equals("")) {
			userId = "0";
		}
		token = userPrefs.getUserName();
		channelId = PasswordEncryptor.encrypt(WeekendAvtivity.this);
		super.onResume();
	}

}
