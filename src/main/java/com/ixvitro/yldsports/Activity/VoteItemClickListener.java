/*
 * Opens VoteoPtionActivity for the tapped vote. It passes the vote's id, name, date range,
 * description and share count, plus a status worked out here from the vote's end time.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Date;

class VoteItemClickListener implements OnItemClickListener {
	final MyVoteActivity activity;
	
	VoteItemClickListener(MyVoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Date date = new Date(System.currentTimeMillis());
		
		try {
			// diff is the number of whole days from the vote's end time to today, truncated by
			// integer division. An end 3 days ago gives 3, which means Closed; an end 1 day ago
			// gives 1, which is still In_progress; a future end gives zero or less. If parsing
			// throws, lastDate keeps the value from the previous tap.
			int diff = (int) ((MyVoteActivity.parseDate(MyVoteActivity.formatDate(date)).getTime() - MyVoteActivity.parseDate(activity.voteList.get(position - 1).getVoteEndTime()).getTime()) / 1000 / 60 / 60 / 24);
			if(diff > 1) {
				activity.lastDate = "Closed";
			}else {
				activity.lastDate= "In_progress";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Positions are offset by one, so position 1 reads voteList index 0.
		position = position - 1;
		Intent intent = new Intent(activity, VoteoPtionActivity.class);
		intent.putExtra("VID", activity.voteList.get(position).getVoteId());
		intent.putExtra("VoteName", activity.voteList.get(position).getVoteName());
		intent.putExtra("Date", activity.voteList.get(position).getVoteBeginTime()  +"至"  +  activity.voteList.get(position).getVoteEndTime());
		intent.putExtra("description", activity.voteList.get(position).getVoteDescription());
		intent.putExtra("vote_countwhenshare", activity.voteList.get(position).getVoteCountWhenShare());
		intent.putExtra("vote_description", activity.voteList.get(position).getVoteDescription());
		intent.putExtra("Status", activity.lastDate);
		activity.startActivity(intent);
	}
}
