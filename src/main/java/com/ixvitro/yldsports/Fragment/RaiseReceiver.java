/*
 * Reloads NoticeFragment's zc list from the first page when the update broadcast arrives. It
 * replaces fragment.loadTask with a RaiseListTask that has show false and refresh true.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * reloads the raise list when an update broadcast arrives
 *
 */
class RaiseReceiver extends BroadcastReceiver {
	final NoticeFragment fragment;

	RaiseReceiver(final NoticeFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String act = intent.getAction();
		if ("com.ixvitro.yldsports.Fragment.update_raise_receiver_action".equals(act)) {
			// Reset before execute, because RaiseListTask reads startPosition on its background
			// thread; refresh true then replaces items instead of appending.
			fragment.startPosition = 0;
			fragment.loadTask = new RaiseListTask(fragment, "loading",false, fragment.getActivity(), true, fragment.parentLayout);
			fragment.loadTask.execute(new String[] { fragment.uid, fragment.raiseType});
		}
	}
}
