/*
 * Second registration step: collects a nickname and password for the phone number from the
 * shoujihao extra and hands the submit click to Register2ClickListener. onCreate opens the
 * userInfo preferences and an editor, reads the server address, focuses the nickname field with
 * the keyboard shown, and shrinks both hints to 12 dp.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;

public class ZhuceActivity2 extends BaseActivity {

	Button backButton;
	String phone = "";
	String nickname = "";
	String token = "";
	EditText nicknameInput;
	EditText passwordInput;
	Button submitButton;
	RelativeLayout loadingLayout;
	com.ixvitro.yldsports.toosl.NetworkUtils loadingHelper;
	ProgressWheel loadingWheel;
	Context context;
	SharedPreferences userPrefs;
	/**
	 * Editor for the userInfo preferences, created in onCreate. Changes made through it persist
	 * only after commit or apply.
	 */
	SharedPreferences.Editor prefsEditor = null;
	private String serverAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce2);
		context = this;
		// Private mode makes the preferences file readable only by this app.
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		prefsEditor = userPrefs.edit();
		loadingHelper = new NetworkUtils();
		nicknameInput = (EditText) findViewById(R.id.nicheng);
		passwordInput = (EditText) findViewById(R.id.mima);
		submitButton = (Button) findViewById(R.id.zzhuce);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		backButton = (Button) findViewById(R.id.backBtn);
		serverAddress = MainActivity.getSharedPref(context,
				"ServerAddress", getString(R.string.defaultServerAddress));
		// Null when the extra is missing, which overwrites the field's "" default.
		phone = getIntent().getStringExtra("shoujihao");

		// The keyboard is forced open only if the nickname field takes focus.
		if (nicknameInput.requestFocus()) {
			getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		SpannableString hintSpan1 = new SpannableString(
				context.getString(R.string.yonghumi));
		SpannableString hintSpan2 = new SpannableString(
				context.getString(R.string.mima));
		// A 12 dp span covers each whole hint; typed text keeps the field's own size.
		AbsoluteSizeSpan dpSize = new AbsoluteSizeSpan(12, true);
		hintSpan1.setSpan(dpSize, 0, hintSpan1.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintSpan2.setSpan(dpSize, 0, hintSpan2.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		nicknameInput.setHint(new SpannedString(hintSpan1));
		passwordInput.setHint(new SpannedString(hintSpan2));
		submitButton.setOnClickListener(new Register2ClickListener(this));
		backButton.setOnClickListener(new Close2ClickListener(this));
	}
}
