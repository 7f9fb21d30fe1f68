package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 登录界面：用户名（手机号）和密码登录，或 QQ、微博、微信登录
 */
public class LoginActivity extends BaseActivity {
	Context context;
	SharedPreferences userPrefs;
	ProgressDialog loadingDialog;
	EditText userNameInput, passwordInput;
	String userNameText, passwordText, tokenText;
	String tabExtra; // 登录后要打开的首页标签
	String identifier; // 登录来源，"order" 为购买页面
	com.sina.weibo.sdk.a.b weiboAuth; // 微博授权令牌

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		context = this;
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		tabExtra = getIntent().getStringExtra("tab");
		identifier = getIntent().getStringExtra("identifier");
		userNameInput = (EditText) findViewById(R.id.login_username);
		passwordInput = (EditText) findViewById(R.id.login_password);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在登录，请稍候...");
		loadingDialog.setIndeterminate(true);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.login_register).setOnClickListener(new RegisterClickListener(this));
		findViewById(R.id.login_back_password).setOnClickListener(new BackPasswordClickListener(this));
		findViewById(R.id.login_qq).setOnClickListener(new LoginOptionAClickListener(this));
		findViewById(R.id.login_weibo).setOnClickListener(new LoginOptionBClickListener(this));
		findViewById(R.id.login_wechat).setOnClickListener(new ExitAppClickListener(this));
		findViewById(R.id.backBtn).setOnClickListener(new LoginBackClickListener(this));
	}

	/** QQ 登录，结果由 QqLoginListener 接收 */
	void loginWithThirdParty() {
		IncoolApplication.getTencent().login(this, "all", new QqLoginListener(this));
	}

	/** 微博登录：授权结果由 WeiboAuthListener 接收 */
	void initWeiboLogin() {
		com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(this, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html", null);
		new com.sina.weibo.sdk.a.a.a(this, authInfo).a(new WeiboAuthListener(this));
	}
}
