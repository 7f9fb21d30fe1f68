/*
 * Second step of email binding: shows the address passed in the "emailet" extra after a fixed
 * prompt and hands next and back to their listeners.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 
	类注释：绑定邮箱两步调用
 */
public class EmailActivity2 extends BaseActivity {
	
	TextView emailText;
	Button affirmButton,backButton;
	String email;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email2);  
		
		email=getIntent().getStringExtra("emailet");
		emailText=(TextView)findViewById(R.id.emailtv);
		affirmButton=(Button)findViewById(R.id.affirm);  //下一步
		backButton=(Button)findViewById(R.id.backBtn);    //返回按钮
		affirmButton.setOnClickListener(new EmailNextListener(this));
		backButton.setOnClickListener(new EmailBackListener(this));
		// If the extra is absent, string concatenation shows the text "null".
		emailText.setText(getString(R.string.mfsongemail)+email); //邮箱地址
	}
}
