/*
 * In-app browser driven by the "web_url" and "web_title" extras. It shows the title, then loads
 * the URL in the Gift WebView with zoom and JavaScript turned on. The back button calls
 * onBackPressed.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

public class LoadPrizeWebViewActivity extends Activity implements View.OnClickListener {
	private String pageUrl, pageTitle;
	private WebView webView;
	private Button backButton;
	private TextView titleText;

	private void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		titleText = (TextView) findViewById(R.id.id_prize_title);
		webView = (WebView) findViewById(R.id.Gift);
		backButton.setOnClickListener(this);
	}

	/**
	 * Clears history, and with true also the disk cache, before each load so that earlier pages
	 * are not reused.
	 */
	private void loadPage(WebView webView, String url) {
		webView.clearHistory();
		webView.clearCache(true);
		webView.getSettings().setAllowFileAccess(true);

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The suffix is appended verbatim, so a URL ending in /prize becomes
		// /prize?urlrequestfrom=android.
		webView.loadUrl(url + "?urlrequestfrom=android");
		webView.getSettings().setJavaScriptEnabled(true);
		// Navigation inside the page is then handled by LoadPrizeWebViewClient.
		webView.setWebViewClient(new LoadPrizeWebViewClient(this));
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
		setContentView(R.layout.prize_webview_layout);
		initViews();
		pageUrl = getIntent().getStringExtra("web_url");
		pageTitle = getIntent().getStringExtra("web_title");
		titleText.setText(pageTitle);
		loadPage(webView, pageUrl);
	}
}
