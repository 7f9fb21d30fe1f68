/*
 * Shows the password-recovery screen. It reads the server address from shared preferences and
 * binds the phone and code inputs, giving their hints a fixed 12 dip size. It also prepares a
 * non-cancelable spinner dialog and a 60-second countdown timer. The send, next and back buttons
 * hand their work to listener objects built with this activity, so the state fields are
 * package-private for those listeners to share.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;

public class BackPasswordActivity extends BaseActivity {
   EditText phoneEditText, codeEditText;
   TextView titleView;
   Button sendCodeButton, nextButton, backButton;
   /**
    * Package-private so the listener classes in this package, which receive this activity, can
    * reach them; each string starts empty rather than null.
    */
   String inputText="";
   String phoneNumber="";
   String verifyCode="";
   ProgressDialog loadingDialog,pendingDialog;
   /**
    * Created once with 60000 ms total and 1000 ms per tick, which gives 60 ticks, so every use on
    * this screen shares one timer.
    */
   CodeCountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
   private String serverAddress;
   RelativeLayout loadingLayout;
   ProgressWheel loadingWheel;
   Context context;
   NetworkUtils helper;

   @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce);
		context=this;
		// Falls back to the defaultServerAddress string resource when no ServerAddress preference
		// has been stored.
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		helper=new NetworkUtils();
		
		titleView=(TextView)findViewById(R.id.tabname);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		sendCodeButton=(Button)findViewById(R.id.fasong);
		nextButton=(Button)findViewById(R.id.xiayibu);
		phoneEditText=(EditText)findViewById(R.id.shoujihao);
		codeEditText=(EditText)findViewById(R.id.yanzhengm);
		backButton=(Button)findViewById(R.id.backBtn);
		
		titleView.setText(context.getString(R.string.backpasswork));
		nextButton.setText(context.getString(R.string.qianwangxiu));
		loadingDialog = new ProgressDialog(BackPasswordActivity.this);
		loadingDialog.setMessage("正在请求验证码，请稍候...");
		loadingDialog.setIndeterminate(true);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The dialog is only configured here, not shown; because it is non-cancelable, the back
		// key cannot close it, so whatever shows it must also dismiss it.
		loadingDialog.setCancelable(false);
		SpannableString phonenumber = new SpannableString(context.getString(R.string.phonenummb));
		SpannableString yanzhengm= new SpannableString(context.getString(R.string.yanzhengm));
		// One span object is attached to both hints, so each whole hint is drawn at 12 dip
		// whatever text size the field uses for typed input.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);// 第一个参数是字号，第二个参数是单位是否为dip
		phonenumber.setSpan(ass, 0, phonenumber.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		yanzhengm.setSpan(ass, 0, yanzhengm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneEditText.setHint(new SpannedString(phonenumber));
		codeEditText.setHint(new SpannedString(yanzhengm));
		
		// Each listener gets this activity so it can read the fields and views bound above.
		sendCodeButton.setOnClickListener(new BackPasswordNextListener(this));
		nextButton.setOnClickListener(new BackPasswordStepListener(this));
		backButton.setOnClickListener(new BackPasswordBackListener(this));
   }
}
