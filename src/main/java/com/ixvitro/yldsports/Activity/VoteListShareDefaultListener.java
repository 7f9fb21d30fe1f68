/*
 * Shares the current vote using a cleaned title and description, and passes false as the final
 * share flag.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class VoteListShareDefaultListener implements View.OnClickListener {
	final VoteoPtionActivity activity;

	VoteListShareDefaultListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text "null" from the server becomes empty, and the cleaned values are written back
		// to the activity. shareVoteCount must not be null, because equals is called on it.
		if(activity.shareVoteCount.equals("null"))activity.shareVoteCount="";
		String titleLabel = "";
		// The title stays empty when voteName is null or "null".
		if (activity.voteName != null && !activity.voteName.equals("null")) {
			titleLabel = activity.voteName;
		}
		if (activity.voteDescription == null ||activity.voteDescription.equals("null"))activity.voteDescription="";
		IncoolApplication.shareWebpage(activity.shareVoteCount, titleLabel,activity.voteDescription,
				BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.favicon), false);
	}
}
