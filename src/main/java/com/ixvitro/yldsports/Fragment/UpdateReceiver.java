/*
 * Reacts to the two local broadcasts ActivityListFragment registers for. The fragment's update
 * action reloads the list with the current selection. "update_ui_by_language" redraws the rows and
 * resets the sequence label for the current language. The two checks are independent, with no else
 * between them.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitro.yldsports.IncoolApplication;

class UpdateReceiver extends BroadcastReceiver {
    final ActivityListFragment owner;

    UpdateReceiver(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityListFragment.updateAction.equals(intent.getAction())) {
            this.owner.loadActivityList();
        }

        if ("update_ui_by_language".equals(intent.getAction())) {
            this.owner.adapter.notifyDataSetChanged();
            this.owner.updateSequenceLabel(IncoolApplication.getLanguage());
        }

    }
}
