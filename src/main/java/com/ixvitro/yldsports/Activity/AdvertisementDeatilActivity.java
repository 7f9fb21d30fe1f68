/*
 * Shows an advertisement's external page in a WebView. onCreate reads an ADBeans object from the
 * "advertisement_deatils" extra before it calls initViews, because initViews loads that object's
 * URL. Back presses step back through the web history before they leave the screen.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ADBeans;

public class AdvertisementDeatilActivity extends Activity implements View.OnClickListener {
	
	WebView webView;
	ProgressBar progressBar;
	private ADBeans advertisement;

	private Button backButton;
	private TextView titleView;
	
	private void initViews() {
		backButton = (Button)findViewById(R.id.action_back);
		titleView = (TextView)findViewById(R.id.action_title);
		backButton.setOnClickListener(this);
		titleView.setText("siysl");
		webView = (WebView) findViewById(R.id.id_advertisement_webview);
		// Nothing is loaded when the extra is missing or its external URL is null or empty, which
		// leaves the WebView blank.
		if (advertisement != null && !TextUtils.isEmpty(advertisement.getAds_externalurl())) {
			webView.loadUrl(advertisement.getAds_externalurl());
		}
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
		WebChromeClient wvcc = new AdvertisementChromeClient(this);
		
		webView.setWebChromeClient(wvcc);
		webView.setWebViewClient(new AdvertisementWebViewClient(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertisement_content_layout);
		advertisement = (ADBeans) 
				getIntent().getSerializableExtra("advertisement_deatils");
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, the back key goes to the previous page and the event is
		// consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} 
		// With no history left, back closes the screen through onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	

}
