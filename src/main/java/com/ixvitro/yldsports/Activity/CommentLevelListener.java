/*
 * Translates the checked radio button of the rating group into the level string stored on
 * CommentActivity, which AddCommentTask later sends as CommentLevel.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.RadioGroup;

class CommentLevelListener implements RadioGroup.OnCheckedChangeListener {

	final CommentActivity activity;

	CommentLevelListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 用单选按钮的id判断选中的评价等级
		if (checkedId == activity.goodRadio.getId()) {
			// Good maps to "1", the middle option to "0" and the poor option to "-1"; an id that
			// matches none of the three leaves the previous level.
			activity.selectedLevel = "1";
		} else if (checkedId == activity.lnRadio.getId()) {
			activity.selectedLevel = "0";
		} else if (checkedId == activity.differenceRadio.getId()) {
			activity.selectedLevel = "-1";
		}
	}

}
