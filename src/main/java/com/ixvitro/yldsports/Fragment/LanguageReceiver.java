/*
 * Listens for the "update_ui_by_language" broadcast that TroopIntroFragment registers it for. On
 * that broadcast it calls notifyDataSetChanged on the fragment's adapter so the visible rows are
 * bound again.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LanguageReceiver extends BroadcastReceiver {
	final TroopIntroFragment fragment;

	LanguageReceiver(final TroopIntroFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored.
		if ("update_ui_by_language".equals(action)) {
			fragment. adapter.notifyDataSetChanged();
		}
	}
}
