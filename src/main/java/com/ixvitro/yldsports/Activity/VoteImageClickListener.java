/*
 * Handles a tap on an option's image in the vote list. Signed-out users are asked to log in, a
 * closed vote is refused, and otherwise the option's detail screen opens.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.util.VoteOption;

class VoteImageClickListener implements View.OnClickListener {
	final VoteItemClickListener3 outer;
	private final String voptId;
	/**
	 * An index into the activity's options list, captured when the row was tapped. It is read
	 * again at click time, so it must still point at the same option then.
	 */
	private final int position;

	VoteImageClickListener(VoteItemClickListener3 outer, String val,int position) {
		this.outer = outer;
		this.voptId = val;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if (outer.activity.userId.equals("") || outer.activity.userId.equals("0")) {
			Intent intent= new Intent(outer.activity, LoginActivity.class);
			outer.activity.startActivity(intent);
			Toast.makeText(outer.activity.context, "必须登录才能查看详情进行投票", Toast.LENGTH_SHORT).show();
		}else if ("Closed".equals(outer.activity.status)) {
			Toast.makeText(outer.activity.context, "投票已结束", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(outer.activity,
					VoteDetailActivity.class);
			intent.putExtra("UID", outer.activity.userId);
			intent.putExtra("VoptID", voptId);
			intent.putExtra("vote_option_video",((VoteOption) outer.activity.options.get(position)).getVideo());
			// The description extra is filled from the option's title.
			intent.putExtra("vote_option_description",((VoteOption) outer.activity.options.get(position)).getTitle());
			outer.activity.startActivity(intent);
		}
	}
}
