/*
 * A progress dialog sized and filled from its DialogLoadTask. onCreate inflates the network dialog
 * layout with the task's context and stores the spinner in task.progressWheel. It then sizes the
 * window from the task's width and contentHeight and anchors it at the bottom.
 */
package com.ixvitro.yldsports.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.ProgressWheel;

class LoadingDialog extends ProgressDialog {

	LoadingDialog(DialogLoadTask task, Context context) {
		super(context);
		this.task = task;
	}

	final DialogLoadTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = LayoutInflater.from(task.context).inflate(R.layout.network_dialog_style, null);
		// task.progressWheel stays unset until this dialog is first created.
		task.progressWheel=(ProgressWheel)v.findViewById(R.id.loadingSpinner); 	
		setContentView(v);
		// -1 in either dimension fills the window in both: width 600 with height -1 becomes
		// MATCH_PARENT for both.
		if ((this.task.width == -1) || (this.task.contentHeight == -1)) {
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			getWindow().setLayout(this.task.width, this.task.contentHeight);
		}
		getWindow().setGravity(Gravity.BOTTOM);
	}
}
