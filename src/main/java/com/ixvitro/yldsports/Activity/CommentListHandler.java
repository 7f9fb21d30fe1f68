/*
 * Delivers comment lists to AllCommentActivity on the thread whose looper this handler is bound
 * to. Message 1002 appends the maps in obj to the activity's comments and 1003 replaces them; both
 * refresh the adapter.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

class CommentListHandler extends Handler {
	final private AllCommentActivity activity;

	CommentListHandler(AllCommentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1002:
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) message.obj;
			activity.comments.addAll(list);
			activity.adapter.notifyDataSetChanged();
			break;
		case 1003:
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list2 = (List<Map<String, Object>>) message.obj;
			activity.comments.clear();
			activity.comments.addAll(list2);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
