/*
 * Displays one article passed in through four intent extras. The title, publish time and publisher
 * go into text views, and the HTML body is rendered in a WebView with zoom enabled. The back
 * button and the hardware back key both finish the screen.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

public class SpecialitmeActivity extends BaseActivity {
	
	TextView nameView;
	TextView dateView;
	TextView publisherView;
	WebView contentWebView;
	Button backButton;
	
	String articleTitle;
	String articleContent;
	String publisherName;
	String publishTime;
	
	private void initViews(){
		nameView = (TextView) findViewById(R.id.special_name);
		dateView =(TextView) findViewById(R.id.special_date);
		publisherView =(TextView) findViewById(R.id.publisher);
		contentWebView =(WebView) findViewById(R.id.special_content);
		backButton = (Button) findViewById(R.id.backBtn);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specialtopics_itme);
		articleTitle = getIntent().getStringExtra("articles_title");
		articleContent = getIntent().getStringExtra("articles_content");
		publisherName = getIntent().getStringExtra("articles_publisher");
		publishTime = getIntent().getStringExtra("articles_publishtime");
		// The setText calls below use the fields this assigns, so it must come first.
		initViews();
		nameView.setText(articleTitle);
		dateView.setText(publishTime);
		publisherView.setText(publisherName);
		
		// History and cache are cleared before loading, so each article starts in a fresh WebView
		// state.
		contentWebView.clearHistory(); 
		contentWebView.clearCache(true);
		contentWebView.getSettings().setAllowFileAccess(true);
		contentWebView.getSettings().setSupportZoom(true);
		contentWebView.getSettings().setBuiltInZoomControls(true);
		// Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
		// hidden.
		contentWebView.getSettings().setDisplayZoomControls(false);
		contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// The HTML is passed as a UTF-8 string with a null base URL, so relative links in the
		// article have no page to resolve against.
		contentWebView.loadDataWithBaseURL(null, articleContent,
				"text/html", "utf-8", null);
		backButton.setOnClickListener(new SpecialitmeFinishListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key calls finish() but the event still goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
