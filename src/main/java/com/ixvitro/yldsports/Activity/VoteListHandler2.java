/*
 * Receives loaded option lists on the main thread and applies them to the vote grid's shared list
 * and adapter.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvitro.yldsports.util.VoteOption;

import java.util.List;

class VoteListHandler2 extends Handler {
	final VoteoPtionActivity activity;

	VoteListHandler2(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 1002 appends the received options to the list already shown.
		case 1002:
			// msg.obj must be a List of VoteOption; the cast is unchecked.
			List<VoteOption> newVoteOptions = (List<VoteOption>) msg.obj;
			activity.options.addAll(newVoteOptions);
			// 告诉系统，数据适配器发生了变化，提醒UI组件重新生成界面的所有列表项
			activity.adapter.notifyDataSetChanged();
			// If the list is still empty after the update, the grid is hidden and the empty-state
			// text is shown.
			if (activity.options.size() < 1) {
				activity.pictureViewText.setVisibility(View.VISIBLE);
				activity.voteGrid.setVisibility(View.GONE);
			}
			break;
		// Code 1003 replaces the whole list with the received options.
		case 1003:
			List<VoteOption> voteOptions = (List<VoteOption>) msg.obj;
			activity.options.clear();
			activity.options.addAll(voteOptions);

			// 告诉系统，数据适配器发生了变化，提醒UI组件重新生成界面的所有列表项
			activity.adapter.notifyDataSetChanged();
			if (activity.options.size() < 1) {
				activity.pictureViewText.setVisibility(View.VISIBLE);
				activity.voteGrid.setVisibility(View.GONE);
			}
			break;
		}
	}
}
