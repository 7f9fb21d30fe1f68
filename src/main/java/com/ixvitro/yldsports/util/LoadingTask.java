package com.ixvitro.yldsports.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.toosl.ProgressWheel;

/**
 * 在指定的区域内显示加载中提示的异步任务
 */
public abstract class LoadingTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private final boolean show;
	private final ViewGroup group;
	private LinearLayout loadingView;
	private ProgressWheel progressWheel;

	public LoadingTask(String msg, boolean show, Context context, ViewGroup group) {
		this.show = show;
		this.group = group;
		if (show && group != null) {
			loadingView = new LinearLayout(context);
			loadingView.setGravity(Gravity.CENTER);
			progressWheel = new ProgressWheel(context);
			loadingView.addView(progressWheel);
			TextView text = new TextView(context);
			text.setText(msg);
			loadingView.addView(text);
		}
	}

	@Override
	protected void onPreExecute() {
		if (loadingView != null) {
			group.addView(loadingView);
			progressWheel.startSpinning();
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		if (loadingView != null) {
			progressWheel.stopSpinning();
			group.removeView(loadingView);
		}
	}
}
