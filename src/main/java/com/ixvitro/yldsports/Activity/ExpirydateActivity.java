package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UserPrefs;

@SuppressLint("SetJavaScriptEnabled")
public class ExpirydateActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout loadingProgress;
	String userId;
	String expiryDate;
	private TextView giftCodeText;
	private Context context;
	private Button backButton;
	private TextView prizeListTab, prizeMachineListTab;

	private void initViews() {
		prizeListTab = (TextView) findViewById(R.id.id_prize_list);
		prizeMachineListTab = (TextView) findViewById(R.id.id_prize_machine_list);
		prizeListTab.setOnClickListener(this);
		prizeMachineListTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// context is assigned in onCreate, which returns before any click can be delivered, so it
		// is set here.
		Intent intent;
		switch (v.getId()) {
			case R.id.id_prize_list:
				intent = new Intent(this, LoadPrizeWebViewActivity.class);
				intent.putExtra("web_url", "http://" + context.getString(R.string.website4));
				intent.putExtra("web_title", getString(R.string.prize_list));
				startActivity(intent);
				break;
			case R.id.id_prize_machine_list:
				intent = new Intent(this, LoadPrizeWebViewActivity.class);
				intent.putExtra("web_url", "http://" + context.getString(R.string.website5));
				intent.putExtra("web_title", getString(R.string.prize_machine_address));
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_expiry_date_new);
		initViews();
		this.context = this;

		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		expiryDate = userPrefs.getGiftCode();
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		backButton = (Button) findViewById(R.id.backBtn);
		giftCodeText = (TextView) findViewById(R.id.myGiftCode);
		// TextUtils.isEmpty covers both null and "", and either one shows the "无" placeholder.
		if (TextUtils.isEmpty(expiryDate)) {
			giftCodeText.setText("无");
		} else {
			giftCodeText.setText(expiryDate);
		}
		backButton.setOnClickListener(new ExpirydateBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// createInstance must come before getInstance, because CookieSyncManager.getInstance
		// throws if no instance was created.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		// Drops session cookies held by WebView pages, such as the prize pages opened from this
		// screen.
		CookieManager.getInstance().removeSessionCookie();
	}
}
