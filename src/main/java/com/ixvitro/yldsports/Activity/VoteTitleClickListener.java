/*
 * Votes for an option directly from its title in the vote list, after the same sign-in and
 * closed-vote checks as the image tap.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class VoteTitleClickListener implements View.OnClickListener {
	final VoteItemClickListener3 outer;
	private final String voptId;

	VoteTitleClickListener(VoteItemClickListener3 outer, String val) {
		this.outer = outer;
		this.voptId = val;
	}

	@Override
	public void onClick(View v) {
		// An id of "" or "0" means signed out: the login screen opens and a toast explains why.
		if (outer.activity.userId.equals("") || outer.activity.userId.equals("0")) {
			Intent intent= new Intent(outer.activity, LoginActivity.class);
			outer.activity.startActivity(intent);
			Toast.makeText(outer.activity.context, "必须登录才能查看详情进行投票", Toast.LENGTH_SHORT).show();
		}else if ("Closed".equals(outer.activity.status)) {
			Toast.makeText(outer.activity.context, "投票已结束", Toast.LENGTH_SHORT).show();
		} else {
			// Passes showProgress true so the spinner covers the request, with the user id first
			// and the option id second.
			new VoteListVoteTask(outer.activity, outer.activity.context, true)
					.execute(new String[] { outer.activity.userId, voptId });
		}
	}
}
