/*
 * Confirms a successful binding by showing the phone number passed under the phonenumber extra,
 * with a complete button and a back button handled by separate listener classes.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 绑定成功
 */

public class PhonenumberActivity3 extends BaseActivity {

    Button backButton,completeButton;
    TextView phoneNameText;
    MainActivity mainActivity;
    String phoneNumber;

    private void initViews(){
        phoneNameText = (TextView) findViewById(R.id.phoneName);
        completeButton = (Button) findViewById(R.id.Complete);
        backButton = (Button) findViewById(R.id.backBtn);
        phoneNameText.setText(phoneNumber);
        completeButton.setOnClickListener(new GoPersonalClickListener(this));
        backButton.setOnClickListener(new CloseClickListener32(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonenumber3);
        mainActivity = new MainActivity();
        // Read before initViews, which puts it into the label; the key here is phonenumber, not
        // the user_phonenumber key that PhonenumberActivity reads.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        initViews();
    }
}
