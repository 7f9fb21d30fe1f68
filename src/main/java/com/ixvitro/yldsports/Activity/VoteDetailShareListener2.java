/*
 * Shares the detail screen's option video link, title and description.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class VoteDetailShareListener2 implements View.OnClickListener {
	final VoteDetailActivity activity;

	VoteDetailShareListener2(VoteDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text "null" from the server becomes an empty string. The cleaned values are written
		// back to the activity, so they stay cleaned for later clicks.
		if (activity.optionVideo.equals("null"))
			activity.optionVideo = "";
		String titleLabel = "";
		// The title falls back to "" when the view shows "null".
		if (activity.optionName.getText().toString() != null
				&& !activity.optionName.getText().toString().equals("null")) {
			titleLabel = activity.optionName.getText().toString();
		}
		if (activity.optionDescription == null
				|| activity.optionDescription.equals("null"))
			activity.optionDescription = "";
		// The final argument is false here; the vote list's alternate share listener passes true.
		IncoolApplication.shareWebpage(activity.optionVideo, titleLabel,
				activity.optionDescription, BitmapFactory.decodeResource(
						activity.getResources(), R.drawable.favicon), false);
	}
}
