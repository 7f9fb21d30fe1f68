/*
 * Reacts to two local broadcasts for MatchAgendaFragment. The update action reloads with the
 * current selection. The language action redraws the list and retitles the tabs for the language
 * reported by IncoolApplication.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitro.yldsports.IncoolApplication;

class ScheduleUpdateReceiver extends BroadcastReceiver {
    final MatchAgendaFragment outerFragment;

    ScheduleUpdateReceiver(MatchAgendaFragment matchagendafragment) {
        super();
        this.outerFragment = matchagendafragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.ixvitro.yldsports.Fragment.update_receiver".equals(intent.getAction())) {
            outerFragment.refreshWithSelection();
        }
        if ("update_ui_by_language".equals(intent.getAction())) {
            outerFragment.adapter.notifyDataSetChanged();
            outerFragment.updateTabTexts(IncoolApplication.getLanguage());
        }
    }
}
