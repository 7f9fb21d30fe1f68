package com.ixvitro.yldsports;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.toosl.BaseActivity;

public class CallcenterActivity extends BaseActivity {
    TextView emailText, kefuText, websText;
    RelativeLayout callcenterButton, callcenterUrl, problemLayout;
    Button backButton;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callcenter);
        context = this;
        callcenterButton = (RelativeLayout)findViewById(R.id.callcenter_Button);
        callcenterUrl = (RelativeLayout)findViewById(R.id.callcenter_url);
        problemLayout = (RelativeLayout)findViewById(R.id.problemr);
        emailText = (TextView) findViewById(R.id.emali_tv);
        kefuText = (TextView)findViewById(R.id.kefut);
        websText = (TextView)findViewById(R.id.webs);
        backButton = (Button)findViewById(R.id.backBtn);

        callcenterButton.setOnClickListener(new CallcenterButtonClickListener(this));
        callcenterUrl.setOnClickListener(new WebsiteClickListener(this));
        problemLayout.setOnClickListener(new SpecialTabClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

    }
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
}
