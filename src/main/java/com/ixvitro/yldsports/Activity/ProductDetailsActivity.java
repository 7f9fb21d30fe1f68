/*
 * Shows one product's detail screen. onCreate reads the product id and related values from the
 * launching Intent and loads the user's identity from preferences. It then binds the layout's
 * views to fields, starts a product-details load and a user-state request, and attaches click
 * listeners, each built with this activity. Those listeners, the tasks and the dialog methods
 * therefore share the view and string fields declared here. The dialog methods open full-screen
 * AlertDialogs whose WebViews render the HTML held in courseHtml, costHtml and notesHtml, and
 * showSharePopup anchors a PopupWindow under one of two views.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.ixvitro.yldsports.ActionCallback;
import com.ixvitro.yldsports.CryptoUtil;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.InsideViewPager;
import com.ixvitro.yldsports.toosl.PagerSlidingTabStrip;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SysApplication;
import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends FragmentActivity implements ActionCallback {
/**
 * Filled from the "product_id" extra in onCreate. Because it is static, one value is shared by
 * every instance and is replaced each time another instance is created.
 */
public static String productId;
LinearLayout orderIdLayout,
	introLayout, familyLayout, gameTimeLayout, lineLayout, descriptionLayout,
	priceLayout, costLayout, notesButton, followButton, paymentButton,
	leiLayout, projectLayout, addressl, Startingl, lineZLayout, projectLayout2, feiLayout;
FrameLayout slideshowFrame;
RelativeLayout consultationLayout, commentLayout, discoveryLayout, receiveCouponLayout;
TextView productNameView, groupPriceView, marketPriceView, priceView, 
	addressView, projectView, registrationButton, subheadingView, titleView,
	lineX, courseView, buyTextView, processView, shoppingProcessView, projecttv, addresstv, Startingtv, starting, 
	priceTextView, couponsName, kechentv, notesTextView,
	noticeView, notesTimeView, emptyView,followTextView;
Bundle extras;
Button backButton;
ProgressWheel loadingWheel;
RelativeLayout loadingLayout;
CourseFragment detailsFragment;
CostFragment commentFragment;
PrecautionsFragment couponFragment;
PagerSlidingTabStrip tabStrip;
List<ActivityItem> productList; List commentList;
ListView commentListView;
SharedPreferences userPrefs;
LinearLayout shareFriends, shareCircle;
DisplayMetrics dm;
int widthPixels, heightPixels;
ImageView icon1View, icon3View, is_wx_app_install, share_img, buyIcon;
private PopupWindow pw;
private View v, v_share;
WebView paymentWebView, details_web, cost_webView, notes_webView;
AlertDialog.Builder builder;
AlertDialog dialog, dialogcost, dialognotes, diago;
Context context;
LinearLayout bottomView, invitation_button;
private String serverAddress;
TextView  share_price, comment_denum, seckillStatusView,
		kechentv2, registration_button, fuei_tv, comment_goods;
String speakerId, productMarketPrice, product17DongPrice, hasCoupon, hasPromotion;
String title;
String productType;
/**
 * onCreate and onResume replace a null or empty stored uid with "0", so the tasks started with it
 * always receive a non-empty id.
 */
String userId = "";
String userName = "";
String accessToken = "";
String userPhone = "";
String p_userId = "";
String p_accessToken = "";
String pendingPayUrl = "", pendingShareUrl = "", noticeText="";
String startTime = "", endTime = "", productAddress = "", marketPrice = "",
	couponId = "", seckillStatus = "", followStatus = "", shareUrl = "";
String shareTitle, shareContent;
public InsideViewPager contentPager;
String number_tshines = "";
String vendorId, overviewHtml,
	costHtml,notesHtml, courseHtml, product_detailsHtml, introductionHtml, 
			feeHtml,times,courseHtml2,timesTwo,pendingSubtitle;
String notes, descriptionHtml, pendingPriceText, pendingTitle, pendingAddressText, scheduleHtml, refundHtml;
String pendingOrderId, pendingCourseId, pendingCoachId, pendingVenueId, pendingStatusText, pendingCouponId, pendingDateText, pendingTimeText;

/**
 * Process-wide singleton. onCreate initializes it with a default configuration, and the back key
 * clears its memory cache.
 */
public ImageLoader imageLoader = ImageLoader.getInstance();
float swipeStartX = 0;
float swipeStartY = 0;
/**
 * The Handler is a TabsHandler constructed around this activity; the lint suppression silences the
 * handler-leak warning for a Handler held in an activity field.
 */
@SuppressLint("HandlerLeak")
Handler messageHandler = new TabsHandler(this);


/**
 * 分享的二级菜单
 * */
void showSharePopup(int widthPixels2, int hanght2, int index) {
	// index chooses the layout: 1 inflates share_it and 2 inflates share_it2. v_share is
	// reassigned on each call, so the lookups below read the newly inflated view.
	if(index==1){
		v_share = LayoutInflater.from(context).inflate(R.layout.share_it, null);
	}else if(index==2){
		v_share = LayoutInflater.from(context).inflate(R.layout.share_it2, null);
	}
    LinearLayout dtView = (LinearLayout) v_share.findViewById(R.id.share_ppw_view);
    shareCircle = (LinearLayout) v_share.findViewById(R.id.Circle_friends);
    shareFriends = (LinearLayout) v_share.findViewById(R.id.Friends);
    // Popup size follows the passed height. With hanght2 = 1920 the popup is 384 px tall and 576
    // px wide, since the width is 1.5 times the height.
    int hanght = hanght2/5;
    int widhts = (int) (hanght *1.5);
    pw = new PopupWindow(v_share, widhts, hanght, true);
    // A PopupWindow needs a background drawable for outside touches and the back key to dismiss it
    // on older platform versions, so an empty BitmapDrawable is set.
    pw.setBackgroundDrawable(new BitmapDrawable());
      
    // Horizontal offset for index 1. With widthPixels2 = 1080, aa = 600, so the popup is shifted
    // 480 px right of discoveryLayout's left edge and 20 px up over it.
    int	aa = (int) (widthPixels2/1.8);
    if(index==1){
    	 dtView.setBackgroundDrawable(getResources()
    			.getDrawable(R.drawable.share_bg2));
       // An alpha of 100 out of 255 is applied to the inflated root view's background drawable.
       v_share.getBackground().setAlpha(100);// 透明度
       // 显示的位置
       pw.showAsDropDown(discoveryLayout,widthPixels2-aa, -20);
    }else if(index==2){
    	dtView.setBackgroundDrawable(getResources()
    			.getDrawable(R.drawable.share_bg3));
    	v_share.getBackground().setAlpha(100);// 透明度
    	// Index 2 anchors the popup below the bottom bar, 20 px in from its left edge, with no
    	// vertical shift.
    	pw.showAsDropDown(bottomView, 20, 0);
    }
    
    pw.update();

    // Both share targets get their listeners after the popup is shown, and each listener is
    // constructed with this activity.
    shareCircle.setOnClickListener(new ShareProductListener(this));
    shareFriends.setOnClickListener(new ShareProductAlternateListener(this));


}
/**
 * 类型类型判断 
 * @param status
 */
final String getCourseTypeName(String status) {
	String string = "";
	// Maps a numeric type code to a localized label, from "1" (peixuen) through "7" (Summer_Camp).
	// Any other code returns the empty string. status must be non-null because equals is called on
	// it, and context must already be set by onCreate.
	if (status.equals("1")) {
		string = context.getString(R.string.peixuen);
	} else if (status.equals("2")) {
		string = context.getString(R.string.lyou);
	} else if (status.equals("3")) {
		string = context.getString(R.string.tiyan);
	} else if (status.equals("4")) {
		string = context.getString(R.string.huodong);
	} else if (status.equals("5")) {
		string = context.getString(R.string.shangcheng);
	} else if (status.equals("6")) {
		string = context.getString(R.string.jiaolian);
	} else if (status.equals("7")) {
	    string = context.getString(R.string.Summer_Camp);
	}
	return string;
}

final ArrayList buildTabFragments() {
	// The tab set depends on the on-screen title text, so this must run after titleView has been
	// filled. A title equal to the huodong string gives two tabs; any other title gives three.
	String title = titleView.getText().toString().trim();
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	if(title.equals(context.getString(R.string.huodong))){
	// Fragments are cached in fields and created only once, so repeated calls return lists holding
	// the same instances.
	if (detailsFragment == null) {
		detailsFragment = new CourseFragment();
	}
	if (commentFragment == null) {
		commentFragment = new CostFragment();
	}
	fragments.add(detailsFragment);
	fragments.add(commentFragment);
	}else{
		if (detailsFragment == null) {
			detailsFragment = new CourseFragment();
		}
		if (commentFragment == null) {
			commentFragment = new CostFragment();
		}
		if (couponFragment == null) {
			couponFragment = new PrecautionsFragment();
		}
		fragments.add(detailsFragment);
		fragments.add(commentFragment);
		fragments.add(couponFragment);
	}
	// Only the details fragment gets this activity, through the ActionCallback it implements, as
	// its load listener.
	detailsFragment.setLoadListener(this);
	return fragments;
}
/**
 * 返回传递参数的Bundle
 * @return bundle
 * */
public Bundle getExtraBundle() {
	return extras;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The product id is read before the layout is set and is later passed to the details load
	// task.
	productId = getIntent().getStringExtra("product_id");
	setContentView(R.layout.product_details);
	// 添加Activity到堆栈
	SysApplication.getInstance().addActivity(this);
	// The shared ImageLoader is initialized with a default configuration each time this screen is
	// created.
	imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	// context must be set before the helper methods run, because they read strings and inflate
	// layouts through it.
	context = this;
	DisplayMetrics dm = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	// Only the pixel width and height are kept. The full-screen dialogs and the share popup sizing
	// use them.
	widthPixels = dm.widthPixels;
	heightPixels = dm.heightPixels;
	// When no ServerAddress preference is stored, the defaultServerAddress string resource is
	// passed as the fallback.
	serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress)); // 服务器地址

	userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	productList = new ArrayList<>();
	commentList = new ArrayList<>(); //评论
	// 从其他页面传来的参数
	Intent intent = getIntent();
	productType = intent.getStringExtra("type");
	title = intent.getStringExtra("title");
	number_tshines = intent.getStringExtra("Status");
	vendorId = intent.getStringExtra("product_vendorid");

	// 从SharedPreferences读取用户信息
	UserPrefs prefs = new UserPrefs(getApplicationContext());
	userId = prefs.getUid();
	// A null or empty uid becomes "0", so both requests below always receive a value.
	if (userId == null || userId.equals("")  ) {
		userId = "0";
	}
	userPhone = prefs.getUserName();
	// The token is produced by PasswordEncryptor from this context, not read directly from the
	// preference object.
	accessToken = PasswordEncryptor.encrypt(this);
	userName = prefs.getPoints();
	productMarketPrice  = getIntent().getStringExtra("productmarketprice");
	product17DongPrice = getIntent().getStringExtra("product17dongprice");
    hasCoupon = getIntent().getStringExtra("producthascoupon");
	hasPromotion = getIntent().getStringExtra("producthaspromotion");
	// 从布局文件中获取组件
	icon1View = (ImageView) findViewById(R.id.product_details_icon1);
	icon3View = (ImageView) findViewById(R.id.product_details_icon3);
	productNameView = (TextView) findViewById(R.id.product_name);
	groupPriceView = (TextView) findViewById(R.id.yiqiPrice);
	marketPriceView = (TextView) findViewById(R.id.shicPrice);
	priceView = (TextView) findViewById(R.id.shiage);
	addressView = (TextView) findViewById(R.id.address);
	projectView = (TextView) findViewById(R.id.project);
	courseView = (TextView) findViewById(R.id.kechen);
	buyTextView = (TextView) findViewById(R.id.buy2);
	backButton = (Button) findViewById(R.id.backBtn);
	registrationButton = (TextView) findViewById(R.id.movearound_time);
	gameTimeLayout = (LinearLayout) findViewById(R.id.Game_time);
	subheadingView = (TextView) findViewById(R.id.Subheading_name);
	lineX = (TextView) findViewById(R.id.line_x);
	loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
	loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
	comment_goods = (TextView) findViewById(R.id.comment_good);
	titleView = (TextView) findViewById(R.id.Details_title);
	projecttv = (TextView) findViewById(R.id.projecttv);
	addresstv = (TextView) findViewById(R.id.addresstv);
	starting = (TextView) findViewById(R.id.Starting);
	Startingtv = (TextView) findViewById(R.id.Startingtv);
	priceTextView = (TextView) findViewById(R.id.shiagetv);
	emptyView = (TextView) findViewById(R.id.emptyView);
	noticeView = (TextView) findViewById(R.id.zhuyi);
	couponsName = (TextView) findViewById(R.id.coupons_name);
	commentListView = (ListView) findViewById(R.id.listcomment);
	comment_denum = (TextView) findViewById(R.id.comment_denum);
	seckillStatusView = (TextView) findViewById(R.id.seckillstatus_tv);
	processView = (TextView) findViewById(R.id.liucheng);
	fuei_tv = (TextView) findViewById(R.id.fuei_xiangqing);
	slideshowFrame = (FrameLayout) findViewById(R.id.slideshowimg);

	discoveryLayout = (RelativeLayout) findViewById(R.id.Discovery);

	orderIdLayout = (LinearLayout) findViewById(R.id.id_order_id);
	is_wx_app_install = (ImageView) findViewById(R.id.Share_it);
	share_img = (ImageView) findViewById(R.id.share_img);
	share_price = (TextView) findViewById(R.id.share_price);
	bottomView = (LinearLayout) findViewById(R.id.bottom_view);
	invitation_button = (LinearLayout) findViewById(R.id.invitation_button);
	registration_button = (TextView) findViewById(R.id.registration_button);
	followButton = (LinearLayout) findViewById(R.id.follow_product);
	followTextView = (TextView) findViewById(R.id.follow_product_tv);

	// 判断手机是否安装微信
	if (IncoolApplication.getWxApi().isWXAppInstalled()) {
		// 显示微信按钮
		is_wx_app_install.setVisibility(View.VISIBLE);
		// Both share images follow the same install check, so they appear or disappear together.
		share_img.setVisibility(View.VISIBLE);
	} else {
		// 隐藏微信按钮
		is_wx_app_install.setVisibility(View.GONE);
		share_img.setVisibility(View.GONE);
	}
	consultationLayout = (RelativeLayout) findViewById(R.id.Consultationl);
	projectLayout = (LinearLayout) findViewById(R.id.projectl);
	projectLayout2 = (LinearLayout) findViewById(R.id.projectl2);
	lineZLayout = (LinearLayout) findViewById(R.id.line_z);
	addressl = (LinearLayout) findViewById(R.id.addressl);
	Startingl = (LinearLayout) findViewById(R.id.Startingl);
	lineLayout = (LinearLayout) findViewById(R.id.line);
	introLayout = (LinearLayout) findViewById(R.id.jiashao);
	familyLayout = (LinearLayout) findViewById(R.id.quanjia);
	priceLayout = (LinearLayout) findViewById(R.id.shiagel);
	leiLayout = (LinearLayout) findViewById(R.id.leil);
	feiLayout = (LinearLayout) findViewById(R.id.fuei_lin);
	commentLayout = (RelativeLayout) findViewById(R.id.comment);

	receiveCouponLayout = (RelativeLayout) findViewById(R.id.receive_coupon);
	buyIcon = (ImageView) findViewById(R.id.buy);
	paymentButton = (LinearLayout) findViewById(R.id.Payment);
	costLayout = (LinearLayout) findViewById(R.id.cost);
	notesButton = (LinearLayout) findViewById(R.id.notes);
	descriptionLayout = (LinearLayout) findViewById(R.id.description);

	// 获取商品信息
	new ProductDetailsLoadTask(this, context, true).execute(productId, userId);
	// 获取用户状态信息
	new UserStateTask(this, context).execute(new String[] {userId, accessToken,CryptoUtil.getDeviceId(context)});
	consultationLayout.setOnClickListener(new ConsultationClickListener(this));
	// Description, payment, cost and notes each get their own listener instance, constructed with
	// this activity.
	descriptionLayout.setOnClickListener(new LoginRequiredFirstListener(this));
	paymentButton.setOnClickListener(new LoginRequiredSecondListener(this));
	// 按钮功能
	backButton.setOnClickListener(new CloseActivityListener(this));

	costLayout.setOnClickListener(new LoginRequiredThirdListener(this));
	notesButton.setOnClickListener(new LoginRequiredFourthListener(this));
	commentLayout.setOnClickListener(new OpenAllCommentsListener(this));

	// The share icon, visible only when the install check passed, gets a SubmitOrderListener.
	is_wx_app_install.setOnClickListener(new SubmitOrderListener(this));
	invitation_button.setOnClickListener(new BuyClickListener(this));
	followButton.setOnClickListener(new FollowClickListener(this));
	
}

@Override
protected void onDestroy() {
	System.gc();
	super.onDestroy();
	finish();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back clears the image memory cache and finishes, and the event still reaches
	// super.onKeyDown, whose result is returned.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		imageLoader.clearMemoryCache();
		// 结束Activity&从堆栈中移除
		finish();
	}
	return super.onKeyDown(keyCode, event);
}

@Override
protected void onResume() {
	// 从SharedPreferences读取用户信息
	UserPrefs prefs = new UserPrefs(getApplicationContext());
	// Identity is re-read on every resume, so a uid, phone or token stored while this screen was
	// hidden reaches later requests. userName is not refreshed here.
	userId = prefs.getUid();
	if (userId == null || userId.equals("") ) {
		userId = "0";
	}
	userPhone = prefs.getUserName();
	accessToken = PasswordEncryptor.encrypt(this);
	super.onResume();
}
//显示支付的dialog
final void showPaymentDialog() {
	 // Each dialog method reassigns v and creates a new AlertDialog.Builder, so these shared
	 // fields always refer to the most recently opened dialog.
	 v = getLayoutInflater().inflate(
			R.layout.payment_process,null);
     paymentWebView = (WebView) v.findViewById(R.id.myPayment);
    

    // The payment-process request is keyed only by productType; paymentWebView is already assigned
    // when it starts.
    new PaymentProcessTask(this, context).execute(new String[] {productType});
        ImageView backImg = (ImageView) v
                .findViewById(R.id.backimg);
        shoppingProcessView = (TextView) v.findViewById(R.id.shopping_process_tv);
        builder = new AlertDialog.Builder(this);
        builder.setView(v);
		 // The next line's setLayout comes after show(), because a dialog window's size takes
		 // effect only once it is displayed. The dialog then fills widthPixels by heightPixels.
		 dialog = builder.show();
        // 设置dialog的宽高为屏幕的宽高
         dialog.getWindow().setLayout(widthPixels, heightPixels);
        // The back image closes this dialog through a listener constructed with this activity.
        backImg.setOnClickListener(new DismissDialogClickListener(this));
}
//商品介绍dialog
final void showCourseDialog() {
	v = getLayoutInflater().inflate(
			R.layout.course_introduction,null);
    ImageView backimg = (ImageView) v.findViewById(R.id.backimg);
    details_web = (WebView) v.findViewById(R.id.course_tv);
    
    kechentv2 = (TextView) v.findViewById(R.id.kechentev);
	kechentv = (TextView) v.findViewById(R.id.kechentv);
	String String = titleView.getText().toString().trim();
	// The header depends on the title shown on screen, and kechentv and kechentv2 always receive
	// the same text. A title matching none of the category strings leaves both with their layout
	// text.
	if (String.equals(context.getString(R.string.lyou))) {																		
		kechentv.setText("行程特色");
		kechentv2.setText("行程特色");
	} else if (String.equals(context.getString(R.string.Competition))) {																		
		kechentv.setText("比赛特色");
		kechentv2.setText("比赛特色");																																														
	} else if (String.equals(context.getString(R.string.tiyan))) {																		
		kechentv2.setText(context.getString(R.string.shitjs));	
		kechentv.setText(context.getString(R.string.shitjs));
	} else if (String.equals(context.getString(R.string.huodong))) {																		
		kechentv.setText("活动特色");	
		kechentv2.setText("活动特色");
	} else if (String.equals(context.getString(R.string.shangcheng))) {																		
		kechentv2.setText(context.getString(R.string.spjis));
		kechentv.setText(context.getString(R.string.spjis));
	} else if (String.equals(context.getString(R.string.peixuen))) {																		
		kechentv.setText("课程特色");	
		kechentv2.setText("课程特色");
	} else if (String.equals(context.getString(R.string.jiaolian))) {																		
		kechentv.setText("教练特色");
		kechentv2.setText("教练特色");
	} else if (String.equals(context.getString(R.string.Summer_Camp))) {																		
		   kechentv.setText("行程特色");
		   kechentv2.setText("行程特色");
		}
   
    // Browsing history and the WebView cache, including its disk files since the flag is true, are
    // cleared before the new HTML is loaded.
    details_web.clearHistory();// halfway through clear browsing history

	details_web.clearCache(true);// deleted buffer files ( missing pages )

	WebSettings settings = details_web.getSettings();
	settings.setAllowFileAccess(true);// access to sd card

	details_web.getSettings().setSupportZoom(true);// support zoom

	details_web.getSettings().setBuiltInZoomControls(true);// zoom

	details_web.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮

	// courseHtml is rendered from a string with no base URL, so relative links or image paths
	// inside it have nothing to resolve against.
	details_web.loadDataWithBaseURL(null, courseHtml,
			"text/html", "utf-8", null);
    builder = new AlertDialog.Builder(this);
    builder.setView(v);
	// Kept in diago, separate from the payment, cost and notes dialog fields, so each dialog type
	// has its own reference.
	diago = builder.show();
    // 设置dialog的宽高为屏幕的宽高
     diago.getWindow().setLayout(widthPixels, heightPixels);
    backimg.setOnClickListener(new EnableAndDismissFirstListener(this));
}
//费用说明dialog
final void showCostDialog() {
	v = getLayoutInflater().inflate(R.layout.cost,
			null);
   ImageView backImg = (ImageView) v
           .findViewById(R.id.backimg);
   cost_webView = (WebView) v.findViewById(R.id.costtv);
   

   cost_webView.clearHistory();// halfway through clear browsing history

   cost_webView.clearCache(true);// deleted buffer files ( missing pages )

   WebSettings settings = cost_webView.getSettings();
   settings.setAllowFileAccess(true);// access to sd card

   cost_webView.getSettings().setSupportZoom(true);// support zoom

   cost_webView.getSettings().setBuiltInZoomControls(true);// zoom

   cost_webView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮

   // costHtml is rendered in the same way as the course text: cleared WebView, zoom enabled, no
   // base URL.
   cost_webView.loadDataWithBaseURL(null, costHtml,
			"text/html", "utf-8", null);
   builder = new AlertDialog.Builder(this);
   builder.setView(v);
   // The shown dialog is stored in dialogcost, and the window is then resized to the full screen.
   dialogcost = builder.show();
   // 设置dialog的宽高为屏幕的宽高
    dialogcost.getWindow().setLayout(widthPixels, heightPixels);
   backImg.setOnClickListener(new EnableAndDismissSecondListener(this));
}

final void showNotesDialog() {
	v = getLayoutInflater().inflate(R.layout.notes,
			null);
     ImageView backimg = (ImageView) v.findViewById(R.id.backimg);
     notes_webView = (WebView) v.findViewById(R.id.notestv);
     notesTimeView = (TextView) v.findViewById(R.id.notes_time);
     notesTextView = (TextView) v.findViewById(R.id.notes_tv);
     notes_webView.clearHistory();// halfway through clear browsing history

     notes_webView.clearCache(true);// deleted buffer files ( missing pages )

     WebSettings settings = notes_webView.getSettings();
     settings.setAllowFileAccess(true);// access to sd card

     notes_webView.getSettings().setSupportZoom(true);// support zoom

     notes_webView.getSettings().setBuiltInZoomControls(true);// zoom

     notes_webView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮

     // notesHtml is loaded before the labels are set, and a null base URL applies here as well.
     notes_webView.loadDataWithBaseURL(null, notesHtml,
  			"text/html", "utf-8", null);
     // The header labels follow the title. jiaolian and peixuen share one literal; Competition,
     // huodong, lyou and Summer_Camp share another; tiyan uses the jyis resource. Other titles,
     // including shangcheng, keep the layout text.
     String String = titleView.getText().toString().trim();
     if (String.equals(context.getString(R.string.tiyan))) {																		
 		notesTimeView.setText(context.getString(R.string.jyis));	
 		notesTextView.setText(context.getString(R.string.jyis));	
 	}else if (String.equals(context.getString(R.string.Competition))) {																		
		notesTimeView.setText("注意事项");																		
		notesTextView.setText("注意事项");	
	}else if (String.equals(context.getString(R.string.huodong))) {																		
		notesTimeView.setText("注意事项");																		
		notesTextView.setText("注意事项");
	}else if (String.equals(context.getString(R.string.lyou))) {																		
		notesTimeView.setText("注意事项");																		
		notesTextView.setText("注意事项");
	}else if (String.equals(context.getString(R.string.jiaolian))) {																		
		notesTimeView.setText("教学地点");																		
		notesTextView.setText("教学地点");
	}else if (String.equals(context.getString(R.string.Summer_Camp))) {																		
	    notesTimeView.setText("注意事项");																		
	    notesTextView.setText("注意事项");
	}else if (String.equals(context.getString(R.string.peixuen))) {																		
		notesTimeView.setText("教学地点");																		
		notesTextView.setText("教学地点");
	}
     builder = new AlertDialog.Builder(this);
     builder.setView(v);
     dialognotes = builder.show();
      // 设置dialog的宽高为屏幕的宽高
       dialognotes.getWindow().setLayout(widthPixels, heightPixels);
      // The back image closes the notes dialog through a listener constructed with this activity.
      backimg.setOnClickListener(new EnableAndDismissThirdListener(this));
}

final void clearPendingState() {

}
}
