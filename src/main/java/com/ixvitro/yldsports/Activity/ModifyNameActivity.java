package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UserPrefs;

/**
 * 修改昵称
 */
public class ModifyNameActivity extends BaseActivity {
	Context context;
	EditText nameInput;
	String pendingText;
	String userToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_name);
		context = this;
		userToken = new UserPrefs(getApplicationContext()).getUid();
		nameInput = (EditText) findViewById(R.id.modify_name_input);
		findViewById(R.id.modify_name_save).setOnClickListener(new ModifyNameSaveListener(this));
		findViewById(R.id.backBtn).setOnClickListener(new ModifyNameCancelListener(this));
	}
}
