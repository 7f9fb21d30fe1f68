package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 订单备注：保存到 userInfo 的 remarkscontent，由订单界面读取
 */
public class RemarksAvtivity extends BaseActivity {
	SharedPreferences preferences;
	EditText remarksInput;
	Button backButton;
	Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remarks);
		preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		backButton = (Button) findViewById(R.id.backBtn);
		remarksInput = (EditText) findViewById(R.id.remarks_et);
		saveButton = (Button) findViewById(R.id.remarks_save);
		remarksInput.setText(preferences.getString("remarkscontent", ""));
		backButton.setOnClickListener(new RemarksCloseListener(this));
		saveButton.setOnClickListener(new RemarksSaveListener(this));
	}
}
