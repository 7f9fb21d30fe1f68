/*
 * Lets a logged-in user type a new phone number and a verification code, then bind that number.
 * onCreate reads the server address and the user id from UserPrefs, calls initViews, and then
 * prepares a spinner ProgressDialog that cannot be cancelled. Unlike PhonenumberActivity, the
 * number comes from an input field rather than an intent extra. The listener classes for sending,
 * binding and closing each receive this activity and can use its package-private fields, such as
 * userToken, the codes and the timer.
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

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

/**
 *  更换手机声明
 */
public class PhonenumberActivity2 extends BaseActivity {

    Button backButton,nextButton,sendCodeButton;
    EditText phoneEdit,codeEdit;
    Phone2CountDownTimer countDownTimer = new Phone2CountDownTimer(this, 60000, 1000);
    private String serverAddress;
    ProgressDialog progressDialog, secondaryDialog;
    Context context;
    NetworkUtils verifier;
    String pendingText = "";
    String sentCode = "";
    /**
     * userToken holds the UserPrefs uid and is set in onCreate before any listener can fire.
     */
    String lastCode = "",userToken;

    ProgressWheel loadingSpinner;
    RelativeLayout loadingLayout;

    private void initViews() {
        sendCodeButton = (Button) findViewById(R.id.fasong);
        nextButton = (Button) findViewById(R.id.xiayibu);
        backButton = (Button) findViewById(R.id.backBtn);
        phoneEdit = (EditText) findViewById(R.id.shoujihao);
        codeEdit = (EditText) findViewById(R.id.yanzhengm);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

        // Reads strings through context, so onCreate must assign context before calling initViews.
        SpannableString spannableString1=new SpannableString(context.getString(R.string.phonenummb));
        SpannableString spannableString2=new SpannableString(context.getString(R.string.yanzhengm));
        // One 12-dip span object is applied to both hints over their full length.
        AbsoluteSizeSpan ass=new AbsoluteSizeSpan(12,true);
        spannableString1.setSpan(ass, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(ass, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneEdit.setHint(new SpannedString(spannableString1));
        codeEdit.setHint(new SpannedString(spannableString2));
        sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        nextButton.setOnClickListener(new BindPhoneClickListener(this));
        backButton.setOnClickListener(new Phone2CloseClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonenumber2);
        context = this;
        serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
        UserPrefs userPrefs = new UserPrefs(getApplicationContext());
        userToken = userPrefs.getUid();
        verifier = new NetworkUtils();
        initViews();

        // Only configured here; it is not cancellable, so back presses cannot dismiss it while it
        // is shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取验证码，请稍候...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }
}
