package com.ixvitro.yldsports.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvitro.yldsports.toosl.ProgressWheel;

/**
 * 执行时显示加载对话框的异步任务
 */
public abstract class DialogLoadTask<Params, Result> extends AsyncTask<Params, Integer, Result> {
	Context context;
	ProgressWheel progressWheel;
	int width = -1;
	int contentHeight = -1;
	private LoadingDialog dialog;

	public DialogLoadTask(String msg, boolean cancelable, Context context) {
		this.context = context;
		dialog = new LoadingDialog(this, context);
		dialog.setMessage(msg);
		dialog.setCancelable(cancelable);
	}

	@Override
	protected void onPreExecute() {
		dialog.show();
		if (progressWheel != null) {
			progressWheel.startSpinning();
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
