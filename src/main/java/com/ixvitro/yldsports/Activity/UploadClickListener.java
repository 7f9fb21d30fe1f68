/*
 * Sends a signed-out user to the login screen and a signed-in user to the photo picker for the
 * current vote.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.photo.activity.PhotoActivity;

class UploadClickListener implements View.OnClickListener {
	final VoteoPtionActivity activity;

	UploadClickListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty id or "0" is treated as signed out. userId must not be null, because equals is
		// called on it.
		if (activity.userId.equals("") || activity.userId.equals("0")) {
			Intent intent= new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			Toast.makeText(activity.context, "必须登录才能查看详情进行上传投票", Toast.LENGTH_SHORT).show();
		} else {
			// The picker gets the vote id under "vid", and this screen is finished so that going
			// back does not return here.
			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putExtra("vid", activity.voteId);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
