/*
 * Applies shooter results from ShooterListTask on the main thread. It appends or replaces the
 * contents of the fragment's shooters list and then tells the adapter to redraw.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.UserProfile;

import java.util.List;

class ShooterListHandler extends Handler{
	final ShooterListFragment owner;

	ShooterListHandler(ShooterListFragment owner) {
		this.owner = owner;
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public void handleMessage(Message msg) {
		List<UserProfile> shooters ;
		switch (msg.what) {
		// 1002 appends a page for load-more. 1003 clears the list and refills it, for a reload.
		// Any other message is ignored.
		case 1002:
			// load more
			shooters = (List<UserProfile>) msg.obj;
			owner.shooters.addAll(shooters);
			owner.adapter.notifyDataSetChanged();
			break;
		case 1003:
			// update
			shooters = (List<UserProfile>) msg.obj;
			owner.shooters.clear();
			owner.shooters.addAll(shooters);
			owner.adapter.notifyDataSetChanged();
			break;
		}
		
	}
}
