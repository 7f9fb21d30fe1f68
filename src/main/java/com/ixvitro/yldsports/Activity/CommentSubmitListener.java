/*
 * Checks the review text and reads the three rating bars on CommentActivity, then starts
 * AddCommentTask with the collected values.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

// 提交评论
class CommentSubmitListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentSubmitListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentBody = activity.commentEdit.getText().toString().trim();
		// getRating returns a float, so a four-star rating becomes the string "4.0" and three and
		// a half stars "3.5".
		activity.contentTag = activity.satisfactionBar.getRating() + "";
		activity.serviceTag = activity.teachingBar.getRating() + "";
		activity.attitudeTag = activity.facilitiesBar.getRating() + "";
		if (activity.commentBody == null || activity.commentBody.equals("")) {
			Toast.makeText(activity.context,
					activity.context.getString(R.string.pinlnull),
					Toast.LENGTH_SHORT).show();
		} else if (activity.commentBody.length() > 120) {
			// Text longer than 120 characters after trimming is rejected; exactly 120 is accepted.
			Toast.makeText(activity.context,
					activity.context.getString(R.string.pinlnrong),
					Toast.LENGTH_SHORT).show();
		} else {
			// Disabled to stop duplicate submissions; AddCommentTask re-enables it when the
			// request finishes.
			activity.publishButton.setEnabled(false);
			// Argument order must match AddCommentTask.doInBackground: the satisfaction, teaching
			// and facilities ratings become CommentScore1, 2 and 3.
			new AddCommentTask(activity, activity.context, true).execute(
					activity.userId, activity.productId, activity.orderId,
					activity.commentBody, activity.selectedLevel, activity.contentTag, activity.serviceTag, activity.attitudeTag);
		}
	}

}
