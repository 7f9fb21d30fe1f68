/*
 * Shows the personal page: a profile header, counters for points, orders and discounts, and
 * entries that open other screens through click listeners. loadUserInfo reads the stored user
 * fields. It then either shows the logged-out state with zero counters or starts PersonInfoTask
 * with the token. onCreate binds all views before it calls loadUserInfo. onResume calls
 * loadUserInfo again and then starts PersonStateTask, so the first display loads user info twice.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.GifView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.custom.BadgeView;

/**
 * 个人信息页面
 */
public class PersonActivity extends BaseActivity {
	Context context;
	ImageView loginView;
	private String serverAddress; // 服务地址
	DisplayImageOptions displayOptions; // 头像信息配置，头像大小
	ImageView avatarView; // 用户头像
	TextView nameText; // 用户昵称
	TextView phoneText; // 用户手机号
	ImageView phoneIcon; // 用户手机号图标
	View informationView; // 我的资讯
	View preferentialView; // 我的优惠券
	View orderFormView; // 我的订单
	View integrationView; // 我的积分
	View xigeiView; // 设置信息详情
	RelativeLayout activityLayout; // 活动
	View serviceCenterView; // 客服中心
	private View myRaisesView;
	String userToken; // 用户标识token
	String userId; // 用户头像地址
	public ImageLoader imageLoader = ImageLoader.getInstance();
	View settingsView;
	String userPhone;
	String userName;
	private GifView expiryGif;
	TextView noticeLabel;
	BadgeView noticeBadge; // 信息提示徽章数
	String userGroup;
	View expiryLayout;
	String deviceId;
	SharedPreferences userPrefs;
	SharedPreferences.Editor prefsEditor = null;
	ImageView detailImage; // 详情图片

	/**
	 * 加载用户信息
	 */
	@SuppressWarnings("deprecation")
	private void loadUserInfo() {
		UserPrefs prefs = new UserPrefs(getApplicationContext());
		this.userToken = prefs.getUid();
		// userPhone comes from getUserName and userName comes from getPhoneNumber. userPhone is
		// the field the login check below tests.
		this.userPhone = prefs.getUserName();
		this.userName = prefs.getPhoneNumber();
		this.userGroup = prefs.getGiftCode();
		prefs.getPassword();
		this.deviceId = PasswordEncryptor.encrypt(this);

		// The double negations reduce to: userPhone is empty or userToken is empty, which shows
		// the logged-out header and zero counters. If either field is null, equals throws
		// NullPointerException, so UserPrefs must return "" when nothing is stored.
		if (!(!this.userPhone.equals("")) || !(!this.userToken.equals(""))) {
			// 如果用户已退出，提示登录
			this.phoneText.setText(R.string.login_alert);
			this.phoneIcon.setVisibility(View.GONE);
			this.avatarView.setImageResource(R.drawable.unlogin_avatar);
			this.nameText.setText(R.string.login);
			this.phoneText.setMaxEms(20);
			// These counters are bound in onCreate before the first loadUserInfo call. Calling
			// this method earlier would throw on the null views.
			this.integralCount.setText("0"); // 积分
			this.orderCount.setText("0"); // 订单数
			this.orderDiscountCount.setText("0"); // 打折
		} else {
			// Only the logged-in branch starts the network task, and it receives only the token.
			new PersonInfoTask(this, this.context)
					.execute(new String[] { this.userToken });
		}
	}

	TextView integralCount; // 积分数
	TextView orderCount; // 订单数
	TextView orderDiscountCount; // 打折

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.personal_info);
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));

		UserPrefs prefs = new UserPrefs(getApplicationContext());
		userToken = prefs.getUid();
		userGroup = prefs.getGiftCode();
		deviceId = PasswordEncryptor.encrypt(this);

		this.context = this;
		this.userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		this.serverAddress = MainActivity.getSharedPref(this.context,
				"ServerAddress", getString(R.string.defaultServerAddress));
		// Avatars get a placeholder while loading or for an empty URI, and an error image on
		// failure. They are drawn with rounded corners of radius 100 as RGB_565 bitmaps, which use
		// 2 bytes per pixel, and they are cached on disk only, not in memory.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.plugin_camera_no_pictures)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures
				).showImageOnFail(R.drawable.ic_error)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		this.userPhone = prefs.getUserName();
		this.avatarView = ((ImageView) findViewById(R.id.txiang));
		this.loginView = ((ImageView) findViewById(R.id.login));
		this.detailImage = (ImageView) this.findViewById(R.id.id_detail_img);
		this.xigeiView = this.findViewById(R.id.xigei);
		this.nameText = (TextView) this.findViewById(R.id.name);
		this.phoneText = (TextView) this.findViewById(R.id.id_phone);
		this.phoneIcon = (ImageView) this.findViewById(R.id.id_phone_icon);
		this.activityLayout = (RelativeLayout) this.findViewById(R.id.houdong);
		this.orderFormView = this.findViewById(R.id.MyOrderform);
		this.integrationView = this.findViewById(R.id.MyIntegration);
		this.preferentialView = this.findViewById(R.id.MyPreferential);
		this.informationView = this.findViewById(R.id.MyInformation);
		this.serviceCenterView = this.findViewById(R.id.id_service_center);
		this.expiryLayout = (LinearLayout) this.findViewById(R.id.expiry);
		this.myRaisesView = this.findViewById(R.id.id_my_raises);
		this.integralCount = (TextView) this
				.findViewById(R.id.id_integral_count);
		this.orderCount = (TextView) this.findViewById(R.id.id_order_count);
		this.orderDiscountCount = (TextView) this
				.findViewById(R.id.id_order_discount);
		this.settingsView = this.findViewById(R.id.Setup);
		this.expiryGif = (GifView) this.findViewById(R.id.Expiry_gif);
		this.expiryGif.setMovieResource(R.drawable.settings_gift);
		// Must stay after the findViewById block, because loadUserInfo writes to phoneText,
		// avatarView and the three counters.
		this.loadUserInfo();
		this.noticeLabel = (TextView) this
				.findViewById(R.id.id_notice_messages_label);
		// The badge attaches to the notices label, which is why the label is looked up just
		// before.
		this.noticeBadge = new BadgeView(this);
		this.noticeBadge.setGravity(21);
		this.noticeBadge.setTargetView(this.noticeLabel);
		this.avatarView.setOnClickListener(new LoginOrProfileClickListener(
				this));
		this.xigeiView.setOnClickListener(new ProfileOrLoginClickListener(
				this));
		this.myRaisesView.setOnClickListener(new PersonRaisesClickListener(this));
		this.informationView.setOnClickListener(new PersonMessageClickListener(this));
		this.serviceCenterView.setOnClickListener(new PersonCallcenterClickListener(this));
		this.settingsView.setOnClickListener(new PersonSettingsClickListener(this));
		this.orderFormView.setOnClickListener(new PersonOrdersClickListener(this));
		this.preferentialView.setOnClickListener(new PersonCouponClickListener(this));
		this.integrationView.setOnClickListener(new PersonIntegralClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// ImageLoader is a process-wide singleton, so this clears the memory cache for every
		// screen.
		this.imageLoader.clearMemoryCache();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Refreshes the user fields first, so the state request below uses the current token and
		// deviceId. On the first display this is the second loadUserInfo call, after the one in
		// onCreate.
		this.loadUserInfo();
		// When both stored values are non-empty, the request sends the token and deviceId;
		// otherwise it sends "0" for both. CryptoUtil's device id is sent as the third argument in
		// both cases.
		if ((!this.userToken.equals("")) && (!this.deviceId.equals(""))) {
			new PersonStateTask(PersonActivity.this, this.context)
					.execute(new String[] { this.userToken, this.deviceId,
							CryptoUtil.getDeviceId(this.context) });
		} else {
			new PersonStateTask(PersonActivity.this, this.context).execute(new String[] { "0", "0",
					CryptoUtil.getDeviceId(this.context) });
		}
		super.onResume();
	}
}
