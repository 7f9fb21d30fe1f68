package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 设置：检查更新
 */
public class SetupActivity extends BaseActivity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup);
		context = this;
		findViewById(R.id.setup_update).setOnClickListener(new SetupShowListener(this));
		findViewById(R.id.setup_action).setOnClickListener(new SetupActionListener(this));
		findViewById(R.id.backBtn).setOnClickListener(new SetupCloseListener(this));
	}

	/** 显示设置对话框 */
	void showSetupDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.setup_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
		view.findViewById(R.id.setup_dialog_content).setOnClickListener(new NoOpClickListener3(this));
		view.findViewById(R.id.setup_dialog_close).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}
}
