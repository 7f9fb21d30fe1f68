/*
 * Applies vote lists posted to the activity. Code 1003 replaces voteList and 1002 appends to it.
 * Both then show the empty layout when the list has no items, hide it otherwise, and refresh the
 * adapter. Other codes are ignored, and msg.obj must be a List of Vote.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvitro.yldsports.util.Vote;

import java.util.List;

class VoteListHandler extends Handler {
	final MyVoteActivity activity;
	
	 VoteListHandler(MyVoteActivity activity) {
			this.activity = activity;
	}
	
	@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// replace the whole list
			case 1003:{
				List<Vote> vList = (List<Vote>) msg.obj;
				activity.voteList.clear();
				activity.voteList.addAll(vList);
				if(activity.voteList.size() < 1) {
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else {
					activity.emptyLayout.setVisibility(View.GONE);
				}
				activity.adapter.notifyDataSetChanged();
				break;
			}
			// append to the list
			case 1002:{
				List<Vote> vList = (List<Vote>) msg.obj;
				activity.voteList.addAll(vList);
				if(activity.voteList.size() < 1) {
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else {
					activity.emptyLayout.setVisibility(View.GONE);
				}
				activity.adapter.notifyDataSetChanged();
				break;
			}
			
			default:
				break;
			}
		}
}
