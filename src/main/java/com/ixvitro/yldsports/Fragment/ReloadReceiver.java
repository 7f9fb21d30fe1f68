/*
 * Listens on MessageNoticeFragment's behalf for the local update broadcast and reloads its message
 * list by starting a new LoadMessageListTask with the fragment's user id and message type.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReloadReceiver extends BroadcastReceiver {
	final MessageNoticeFragment owner;

	ReloadReceiver(MessageNoticeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored. The new task replaces the fragment's loadTask reference.
		if ("com.ixvitro.yldsports.Fragment.update_receiver".equals(intent.getAction())) {
			owner.loadTask = new LoadMessageListTask(owner, "loading",
					true, owner.getActivity(), owner.parentView, true);
			owner.loadTask
					.execute(new String[] { owner.userId, owner.messageType });
		}
	}
}
