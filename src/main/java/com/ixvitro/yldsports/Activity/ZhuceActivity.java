/*
 * Registration screen for users coming from WeChat, QQ or Weibo sign-in; it also holds phone and
 * verification-code inputs and a send-code timer. onCreate checks the intent for WechatUserInfo
 * JSON, then a non-empty QQtencent token, then a non-empty Weibotab token. The first match fills
 * one id field and calls submitThirdPartyLogin, which starts QueryUserInfoTask with unionId,
 * weiboId and openId; the other two ids stay "". register builds an account from deviceId and the
 * provider's nickname and runs RegisterTask. uploadAvatar runs UploadAvatarTask.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.AuthInfoProvider;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuceActivity extends BaseActivity {

	Button backButton;
	Button sendCodeButton;
	Button nextButton;
	EditText phoneInput;
	EditText codeInput;
	Context context;
	com.ixvitro.yldsports.toosl.NetworkUtils loadingHelper;
	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;

	public ImageLoader imageLoader = ImageLoader.getInstance();

	DisplayImageOptions imageOptions;
	LinearLayout wechatLayout;
	ImageView wechatHead;
	TextView wechatName;
	TextView wechatAddress;

	ProgressDialog bindDialog;
	ProgressDialog avatarDialog;

	/**
	 * Countdown object built with a 60 000 ms total and a 1 000 ms step, bound to this activity.
	 */
	SmsCountDownTimer2 countDownTimer = new SmsCountDownTimer2(this, 60 * 1000,
			1000);

	private String serverAddress;
	String deviceId;
	JSONObject wechatUserInfo;
	/**
	 * These strings start as "", so equality checks and task arguments see empty text rather than
	 * null until a branch fills them.
	 */
	String pendingPhone = "";
	String verifyCode = "";
	String password = "";
	String qqToken = "";
	String qqNickname = "";
	String qqAvatar = "";
	String weiboToken = "";
	String weiboNickname = "";
	String weiboUid = "";
	String wechatOpenId = "";
	String openId = "";
	String unionId = "";
	String weiboId = "";
	JSONObject qqUserInfo;
	String avatarUrl;

	@SuppressLint("HandlerLeak")
	Handler handler = new ZhuceMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce);
		context = this;
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		loadingHelper = new NetworkUtils();
		// Either extra may be absent and come back null, so both are checked for null before the
		// equality tests below.
		qqToken = getIntent().getStringExtra("QQtencent");
		weiboToken = getIntent().getStringExtra("Weibotab");
		sendCodeButton = (Button) findViewById(R.id.fasong);
		nextButton = (Button) findViewById(R.id.xiayibu);
		phoneInput = (EditText) findViewById(R.id.shoujihao);
		backButton = (Button) findViewById(R.id.backBtn);
		wechatLayout = (LinearLayout) findViewById(R.id.mWechat);
		wechatHead = (ImageView) findViewById(R.id.Wechat_Head);
		wechatName = (TextView) findViewById(R.id.Wechat_Name);
		wechatAddress = (TextView) findViewById(R.id.Wechat_Address);
		codeInput = (EditText) findViewById(R.id.yanzhengm);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		bindDialog = new ProgressDialog(this);
		bindDialog.setMessage("正在绑定手机，请稍候...");
		bindDialog.setIndeterminate(true);
		bindDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The bind dialog cannot be dismissed by the user; it stays until code hides it.
		bindDialog.setCancelable(false);

		// The keyboard is forced visible only when the phone field actually takes focus.
		if (phoneInput.requestFocus()) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		SpannableString hintSpan1 = new SpannableString(
				context.getString(R.string.registration));
		SpannableString hintSpan2 = new SpannableString(
				context.getString(R.string.yanzhengm));
		// One 12 dp span (true means the size is in dp) covers the full length of both hint
		// strings. Only the hints shrink; typed text keeps its size.
		AbsoluteSizeSpan dpSize = new AbsoluteSizeSpan(12, true);
		hintSpan1.setSpan(dpSize, 0, hintSpan1.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintSpan2.setSpan(dpSize, 0, hintSpan2.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneInput.setHint(new SpannedString(hintSpan1));
		codeInput.setHint(new SpannedString(hintSpan2));
		sendCodeButton.setOnClickListener(new SendCodeClickListener2(this));
		nextButton.setOnClickListener(new VerifyClickListener(this));
		backButton.setOnClickListener(new CloseClickListener7(this));

		if (getIntent().hasExtra("WechatUserInfo")) {
			try {
				wechatUserInfo = new JSONObject(getIntent().getStringExtra(
						"WechatUserInfo"));
				// getString throws JSONException when unionid is missing. The catch then only logs
				// it, and no query starts.
				unionId = wechatUserInfo.getString("unionid");
				submitThirdPartyLogin();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else if (qqToken != null && !qqToken.equals("")) {
			// The QQ openid comes from the qqInfo preferences and defaults to "" if it was never
			// stored.
			openId = this.getSharedPreferences("qqInfo", Context.MODE_PRIVATE)
					.getString("openidString", "");
			UserPrefs userPrefs = new UserPrefs(getApplicationContext());
			qqNickname = userPrefs.getQqName();
			qqAvatar = userPrefs.getQqUrl();
			submitThirdPartyLogin();
		} else if (weiboToken != null && !weiboToken.equals("")) {
			weiboId = AuthInfoProvider.getInstance(this).getUid();
			weiboNickname = getIntent().getStringExtra("userName");
			// The avatar_large extra is stored in weiboUid.
			weiboUid = getIntent().getStringExtra("avatar_large");
			submitThirdPartyLogin();
		}
	}

	private void submitThirdPartyLogin() {
		(new QueryUserInfoTask(this)).execute(new String[] { unionId, weiboId,
				openId });
	}

	final void register() {
		String phone = deviceId;
		// The password is whatever MainActivity.generateRandomString returns for 8; the user never
		// types one on this screen.
		String password = MainActivity.generateRandomString(8);
		String deviceid = deviceId;
		// The nickname starts as deviceId and is replaced by the provider's name: QQ first, then
		// Weibo, otherwise the WeChat JSON, which also refreshes unionId.
		String nickname = phone;
		try {
			if (qqToken != null && !qqToken.equals("")) {
				nickname = qqNickname;
			} else if (weiboToken != null && !weiboToken.equals("")) {
				nickname = weiboNickname;
			} else {
				nickname = wechatUserInfo.getString("nickname");
				unionId = wechatUserInfo.getString("unionid");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The dialog is shown before the task starts, so it covers the whole request.
		bindDialog.show();
		MainActivity.getSharedPref(context,
				"ServerAddress", getString(R.string.defaultServerAddress));
		(new RegisterTask(this, true)).execute(new String[] { phone, password,
				deviceid, nickname, unionId, weiboId, openId });
	}

	final void uploadAvatar() {
		avatarDialog.show();
		(new UploadAvatarTask(this)).execute(new Bitmap[0]);
	}
}
