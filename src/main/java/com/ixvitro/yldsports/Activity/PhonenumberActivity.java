/*
 * Shows the phone number passed in by the caller next to a verification code field, with buttons
 * to send a code, verify it and go back. onCreate reads the server address and the phone number
 * before initViews, because initViews displays that number, then prepares a spinner ProgressDialog
 * that cannot be cancelled. Sending, verifying and closing are handled by separate listener
 * classes that each receive this activity. Its package-private fields let them reach the number,
 * codes, timer and dialogs.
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

/**
 *  绑定手机声明
 */

public class PhonenumberActivity extends BaseActivity {

    Button backButton,nextButton,sendCodeButton;
    TextView phoneNameText;
    EditText codeEdit;
    /**
     * Created with the field initialisers, so it exists before onCreate runs and is handed the
     * activity itself.
     */
    SmsCountDownTimer countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
    private String serverAddress;
    ProgressDialog progressDialog, secondaryDialog;
    Context context;
    NetworkUtils verifier;
    String phoneNumber = "";
    String sentCode = "";
    String lastCode = "";
    String pendingText;

    ProgressWheel loadingSpinner;
    RelativeLayout loadingLayout;

    private void initViews() {
        sendCodeButton = (Button) findViewById(R.id.fasong);
        nextButton = (Button) findViewById(R.id.xiayibu);
        codeEdit = (EditText) findViewById(R.id.yanzhengm);
        backButton = (Button) findViewById(R.id.backBtn);
        phoneNameText = (TextView) findViewById(R.id.phonrName);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

        // The hint is set to 12 dip across its whole length, and SpannedString wraps the styled
        // text as an immutable hint.
        SpannableString spannableString=new SpannableString(getString(R.string.yanzhengm));
        AbsoluteSizeSpan ass=new AbsoluteSizeSpan(12,true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeEdit.setHint(new SpannedString(spannableString));
        phoneNameText.setText(phoneNumber);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        nextButton.setOnClickListener(new VerifyCodeClickListener(this));
        backButton.setOnClickListener(new CloseClickListener3(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonenumber);
        context = this;
        serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
        verifier = new NetworkUtils();
        // Comes from the user_phonenumber extra; if the caller omits it the field becomes null and
        // the label shows no number.
        phoneNumber = getIntent().getStringExtra("user_phonenumber");
        initViews();

        // Only configured here and not shown by this class; setCancelable(false) keeps back
        // presses from dismissing it while it is displayed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求验证码，请稍候...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }
}
