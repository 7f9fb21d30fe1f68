/*
 * Shows a settings screen where a master switch and two checkboxes control system and match
 * message settings, plus rows that open web pages and log out. onCreate binds the views and
 * registers this activity as their listener, then loadSettings restores three 0/1 flags from
 * UserInfoPrefs, each defaulting to 1. Every later toggle updates the matching field and the
 * stored value together, so the fields and UserInfoPrefs stay in step. Turning the master switch
 * off forces both checkboxes off and disables them, and turning it on forces both back on.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.DiscountListener;
import com.ixvitro.yldsports.toosl.SwitchView;
import com.ixvitro.yldsports.util.UserInfoPrefs;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.custom.CheckedChangeListener;
import com.ixvitro.yldsports.util.custom.MaterialCheckBox;

/**
 *
 *    个人设置
 *
 */
public class PersonalSettingsActivity extends Activity implements View.OnClickListener,
                                                                  CompoundButton.OnCheckedChangeListener,DiscountListener,CheckedChangeListener {

    private Button backButton;
    private TextView titleText;
    private SwitchView switchView;
    private MaterialCheckBox systemCheck;
    private MaterialCheckBox matchCheck;
    private View aboutOursView;
    private View businessCooperationView;
    private View attentedOursView;
    private View logoutView;
    private TextView systemMessageText;
    private TextView matchMessageText;
    /**
     * User id from UserPrefs; null or empty means nobody is logged in, which hides the logout row
     * and makes a logout tap show a prompt instead of clearing data.
     */
    private String userToken;

    /**
     * The three status fields use 1 for on and 0 for off, matching what is stored under
     * SWITCH_STATUS, SYSTEM_MESSAGE_STATUS and MATCH_MESSAGE_STATUS; they hold 1 until
     * loadSettings reads the stored values.
     */
    private int switchStatus = 1;
    private int systemMessageStatus = 1;
    private int matchMessageStatus = 1;
    /**
     * Label colours for the two message texts, read in loadSettings and applied by onSwitchOn and
     * onSwitchOff.
     */
    private int textColor;
    private int disabledTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_settings);
        // initViews must run first, because loadSettings writes to the views it looks up.
        initViews();
        loadSettings();
    }

    private void initViews(){
        backButton = (Button) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.tabname);
        switchView = (SwitchView) findViewById(R.id.id_switch_btn);
        systemCheck = (MaterialCheckBox) findViewById(R.id.id_system_check);
        matchCheck = (MaterialCheckBox) findViewById(R.id.id_match_check);
        aboutOursView = findViewById(R.id.id_about_ours);
        businessCooperationView = findViewById(R.id.id_business_cooperation);
        attentedOursView = findViewById(R.id.id_attented_ours);
        logoutView = findViewById(R.id.id_settings_logout);
        systemMessageText = (TextView) findViewById(R.id.id_system_message);
        matchMessageText = (TextView) findViewById(R.id.id_match_message);

        // The switch reports through DiscountListener and the checkboxes through
        // CheckedChangeListener; the remaining views go to onClick.
        switchView.setOnStateChangedListener(PersonalSettingsActivity.this);
        systemCheck.setOnCheckedChangedListener(PersonalSettingsActivity.this);
        matchCheck.setOnCheckedChangedListener(PersonalSettingsActivity.this);
        backButton.setOnClickListener(this);
        aboutOursView.setOnClickListener(this);
        businessCooperationView.setOnClickListener(this);
        attentedOursView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
    }

    private void loadSettings(){
        titleText.setText(getString(R.string.shezhizhong));
        userToken = new UserPrefs(getApplicationContext()).getUid();
        if(userToken == null || "".equals(userToken)){
            logoutView.setVisibility(View.GONE);
        }
        // Each flag defaults to 1 when nothing is stored, so a first launch shows everything on;
        // the cast requires the stored value to be an Integer and throws ClassCastException
        // otherwise.
        switchStatus = (Integer) UserInfoPrefs.getUserInfo(getApplicationContext(), "SWITCH_STATUS",1);
        systemMessageStatus = (Integer) UserInfoPrefs.getUserInfo(getApplicationContext(),"SYSTEM_MESSAGE_STATUS",1);
        matchMessageStatus = (Integer) UserInfoPrefs.getUserInfo(getApplicationContext(),"MATCH_MESSAGE_STATUS",1);
        textColor = getResources().getColor(R.color.settings_text_color);
        disabledTextColor = getResources().getColor(android.R.color.darker_gray);
        // Only 1 and 0 are handled; any other stored number leaves the checkbox in its layout
        // state while the field keeps that number.
        if(systemMessageStatus == 1){
            systemCheck.setChecked(true);
        }else if(systemMessageStatus == 0){
            systemCheck.setChecked(false);
        }

        if(matchMessageStatus == 1){
            matchCheck.setChecked(true);
        }else if(matchMessageStatus == 0){
            matchCheck.setChecked(false);
        }

        // The master switch only changes enabled state here, so with SWITCH_STATUS=0 and
        // SYSTEM_MESSAGE_STATUS=1 the system checkbox shows checked but disabled.
        if(switchStatus == 1){
            switchView.setState(true);
            systemCheck.setEnabled(true);
            matchCheck.setEnabled(true);
        }else if(switchStatus == 0){
            switchView.setState(false);
            systemCheck.setEnabled(false);
            matchCheck.setEnabled(false);
        }
    }

    private Handler handler = new Handler();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.id_system_check:
                if(isChecked){
                    systemMessageStatus = 1;
                }else{
                    systemMessageStatus = 0;
                }
                UserInfoPrefs.putUserInfo(getApplicationContext(),"SYSTEM_MESSAGE_STATUS",systemMessageStatus);
                break;
            case R.id.id_match_check:
                if(isChecked){
                    matchMessageStatus = 1;
                }else{
                    matchMessageStatus = 0;
                }
                UserInfoPrefs.putUserInfo(getApplicationContext(),"MATCH_MESSAGE_STATUS",matchMessageStatus);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.id_about_ours:
                // Both web rows open LoadPrizeWebViewActivity with a title and a URL built from
                // the appsite_url string resource plus a path.
                intent = new Intent(this, LoadPrizeWebViewActivity.class);
                intent.putExtra("web_title","关于我们");
                intent.putExtra("web_url", getString(R.string.appsite_url) + "/about");
                startActivity(intent);
                break;
            case R.id.id_business_cooperation:
                intent = new Intent(this, LoadPrizeWebViewActivity.class);
                intent.putExtra("web_title","商务合作");
                intent.putExtra("web_url",getString(R.string.appsite_url) + "/cooperation?urlrequestfrom=androi");
                startActivity(intent);
                break;
            case R.id.id_settings_logout:
                if(TextUtils.isEmpty(userToken)){
                    Toast.makeText(getApplicationContext(),"请先登录",Toast.LENGTH_SHORT).show();
                }else{
                    // Removes every entry in the userInfo preferences file; commit writes
                    // synchronously on this thread. The screen stays open and userToken keeps its
                    // old value.
                    getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
                }
        }
    }

    @Override
    public void onSwitchOn() {
        switchView.setState(true);
        systemCheck.setEnabled(true);
        matchCheck.setEnabled(true);
        systemCheck.setChecked(true);
        matchCheck.setChecked(true);
        switchStatus = 1;
        systemMessageStatus = 1;
        matchMessageStatus = 1;
        UserInfoPrefs.putUserInfo(getApplicationContext(), "SWITCH_STATUS", 1);
        UserInfoPrefs.putUserInfo(getApplicationContext(),"SYSTEM_MESSAGE_STATUS",1);
        UserInfoPrefs.putUserInfo(getApplicationContext(),"MATCH_MESSAGE_STATUS",1);
        systemMessageText.setTextColor(textColor);
        matchMessageText.setTextColor(textColor);
    }

    @Override
    public void onSwitchOff() {
        switchView.setState(false);
        // The checkboxes are unchecked while still enabled and only then disabled, the reverse of
        // onSwitchOn; both labels turn grey.
        systemCheck.setChecked(false);
        matchCheck.setChecked(false);
        systemCheck.setEnabled(false);
        matchCheck.setEnabled(false);
        systemMessageText.setTextColor(disabledTextColor);
        matchMessageText.setTextColor(disabledTextColor);
        switchStatus = 0;
        systemMessageStatus = 0;
        matchMessageStatus = 0;
        UserInfoPrefs.putUserInfo(getApplicationContext(), "SWITCH_STATUS", 0);
        UserInfoPrefs.putUserInfo(getApplicationContext(),"SYSTEM_MESSAGE_STATUS",0);
        UserInfoPrefs.putUserInfo(getApplicationContext(),"MATCH_MESSAGE_STATUS",0);
    }

    @Override
    public void onCheckedChanged(View view,boolean isChecked) {
        switch (view.getId()){
            case R.id.id_system_check:
                if(isChecked){
                    systemMessageStatus = 1;
                }else{
                    systemMessageStatus = 0;
                }
                UserInfoPrefs.putUserInfo(getApplicationContext(),"SYSTEM_MESSAGE_STATUS",systemMessageStatus);
                break;
            case R.id.id_match_check:
                if(isChecked){
                    matchMessageStatus = 1;
                }else{
                    matchMessageStatus = 0;
                }
                UserInfoPrefs.putUserInfo(getApplicationContext(),"MATCH_MESSAGE_STATUS",matchMessageStatus);
                break;
        }
    }
}
