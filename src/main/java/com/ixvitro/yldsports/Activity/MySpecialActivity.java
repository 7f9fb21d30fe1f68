package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 专题网页: 打开 ads_externalproductid 给出的网址, 页面加载完后以当前用户登录(SpecialWebViewClient)
 */
public class MySpecialActivity extends BaseActivity {
	WebView webView;
	private ProgressBar progressBar;
	private Button backButton;
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_special_layout);
		backButton = (Button) findViewById(R.id.backBtn);
		closeButton = (Button) findViewById(R.id.closeBtn);
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
		webView = (WebView) findViewById(R.id.id_special_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressWebChromeClient(this, progressBar));
		webView.setWebViewClient(new SpecialWebViewClient(this));
		backButton.setOnClickListener(new BackClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		webView.loadUrl(getIntent().getStringExtra("ads_externalproductid"));
	}
}
