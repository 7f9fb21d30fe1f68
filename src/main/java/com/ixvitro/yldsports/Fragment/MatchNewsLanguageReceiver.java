/*
 * On the language-change broadcast, tells the news list adapter to redraw so visible items are
 * rebuilt after the language changes; other actions are ignored.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchNewsLanguageReceiver extends BroadcastReceiver {
    final MatchNewsFragment owner;

    MatchNewsLanguageReceiver(MatchNewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("update_ui_by_language".equals(action)) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
