/*
 * Reloads the shooter list for every broadcast it receives. For the language action it also
 * redraws rows and switches the column headers.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitro.yldsports.IncoolApplication;

class ShooterUpdateReceiver extends BroadcastReceiver {
	final ShooterListFragment owner;

	ShooterUpdateReceiver(ShooterListFragment shooterListFragment) {
		owner = shooterListFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The comparison result is unused, so loadShooters runs for every registered action.
		ShooterListFragment.updateAction.equals(intent.getAction());
		owner.loadShooters();
        // Only the language action also redraws the rows and updates the header text.
        if ("update_ui_by_language".equals(intent.getAction())) {
            owner.adapter.notifyDataSetChanged();
            owner.applyLanguage(IncoolApplication.getLanguage());
        }
	}

}
