/*
 * Sets up the email-binding screen. It reads the uid extra and the server address, shows the input
 * hint at a fixed 12 dp, prepares a spinner dialog that cannot be cancelled, and passes the
 * activity to the submit and cancel listeners.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;

/**
 * 
	类注释：绑定邮箱界面
 */
public class EmailActivity extends BaseActivity {	
	String uid,email;
	EditText emailEdit;
	Button emailButton,backButton;
	NetworkUtils networkUtils; 
	ProgressDialog progressDialog;
	private String serverAddress;
	Context context;

	private RelativeLayout loadingLayout;
	private ProgressWheel loadingSpinner;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);
		context=this; 
		serverAddress=MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		// This is null if the caller did not put a "UID" extra.
		uid=getIntent().getStringExtra("UID");
        networkUtils=new NetworkUtils();
		emailEdit=(EditText)findViewById(R.id.email);
		emailButton=(Button)findViewById(R.id.emaily);
		backButton=(Button)findViewById(R.id.backBtn);
		SpannableString  ss = new SpannableString(context.getString(R.string.bangdinge));
		// The second argument true makes 12 a dip size, so the hint scales with screen density.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
		// Spans the whole hint, so all of it is drawn at 12 dp whatever the field's text size is.
		ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 // Wraps the spannable in an immutable spanned copy before using it as the hint.
		 SpannedString spannedString = new SpannedString(ss);
		emailEdit.setHint(spannedString);
		
		loadingLayout = (RelativeLayout) this.findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) this.findViewById(R.id.loadingSpinner);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("邮箱验证中，请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Back-key cancelling is turned off, so the dialog stays until code dismisses it.
		progressDialog.setCancelable(false);
		
		
		emailButton.setOnClickListener(new EmailSubmitListener(this));
		backButton.setOnClickListener(new EmailCancelListener(this));
		
	}
}
