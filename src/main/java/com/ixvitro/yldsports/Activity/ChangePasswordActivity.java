/*
 * Shows a password form with original, new and confirm fields and hands the confirm and back
 * actions to listener classes in this package. Intent extras supply a user id, a verification code
 * and a phone number. When the phone number extra is present, the original-password row is
 * removed, so one screen serves both a change with the old password and a change reached with a
 * phone number and code.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;

public class ChangePasswordActivity extends BaseActivity {
	/**
	 * Package-private, like the other fields, so the confirm listener built with this activity can
	 * read the three inputs.
	 */
	EditText originalPasswordEdit/* 原密码text */,newPasswordEdit/* 新密码text */,confirmPasswordEdit/* 确认密码text */;
	LinearLayout originalPasswordLayout/* 原密码 */;
	Button confirmButton, backButton;
	String uid;
	String verifyCode = "";
	String phone = "";
	NetworkUtils helper;
	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;
	Context context;
	private String serverAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		helper = new NetworkUtils();
		// An absent extra leaves the field null, which replaces the empty-string defaults declared
		// above.
		uid = getIntent().getStringExtra("UID");
		verifyCode = getIntent().getStringExtra("verifycode");
		phone = getIntent().getStringExtra("s_shoujihao");
		originalPasswordEdit = (EditText) findViewById(R.id.yuanpassword);
		newPasswordEdit = (EditText) findViewById(R.id.xinPassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.quePassword);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		backButton = (Button) findViewById(R.id.backBtn);
		originalPasswordLayout =(LinearLayout)findViewById(R.id.yuanpasswordl);
		confirmButton = (Button) findViewById(R.id.affirm);
		// Only the presence of the phone extra decides this; GONE removes the row from the layout,
		// so no blank space is left where it was.
		if(phone != null){
			originalPasswordLayout.setVisibility(View.GONE);
		}
		SpannableString yuanPassword = new SpannableString(context.getString(R.string.yuanpassword));
		SpannableString xinPassword = new SpannableString(context.getString(R.string.xinPassword));
		SpannableString quePassword= new SpannableString(context.getString(R.string.quePassword));
		
		// One 12 dip span is shared by all three hints, so each hint is drawn at that size
		// whatever size the typed text uses.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);// 第一个参数是字号，第二个参数是单位是否为dip
		yuanPassword.setSpan(ass, 0, yuanPassword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		xinPassword.setSpan(ass, 0, xinPassword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		quePassword.setSpan(ass, 0, quePassword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		originalPasswordEdit.setHint(new SpannedString(yuanPassword));
		newPasswordEdit.setHint(new SpannedString(xinPassword));
		confirmPasswordEdit.setHint(new SpannedString(quePassword));
		
		// Both listeners receive this activity and work through its fields.
		confirmButton.setOnClickListener(new ChangePasswordConfirmListener(this));
		backButton.setOnClickListener(new ChangePasswordBackListener(this));
	}
}
