/*
 * Applies list results posted by CompetitionListTask and VoteListTask2 to VoteActivity on the
 * handler's thread. Codes 1012 and 1002 append to the competition and vote lists, while 1013 and
 * 1003 clear the list before refilling it. Each case then notifies the matching adapter so the
 * rows are redrawn, and any other code is ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.ActivityItem;

import java.util.List;

class VoteMessageHandler extends Handler {

	final VoteActivity activity;

	VoteMessageHandler(VoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1012:
			List<ActivityItem> competitionList = (List) msg.obj;
			activity.competitionList.addAll(competitionList);
			activity.competitionAdapter.notifyDataSetChanged();
			break;
		case 1013:
			List<ActivityItem> items = (List) msg.obj;
			activity.competitionList.clear();
			activity.competitionList.addAll(items);
			activity.competitionAdapter.notifyDataSetChanged();
			break;
		case 1002: // add for vote
			List votesList = (List) msg.obj;
			activity.voteList.addAll(votesList);
			activity.voteListAdapter.notifyDataSetChanged();
			break;
		case 1003: // refresh for vote
			List votes = (List) msg.obj;
			activity.voteList.clear();
			activity.voteList.addAll(votes);
			activity.voteListAdapter.notifyDataSetChanged();
			break;
		}
	}
}
