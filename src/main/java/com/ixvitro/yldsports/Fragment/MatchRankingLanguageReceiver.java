/*
 * On the language-change broadcast, relabels the standings tabs using the language the application
 * now reports; the other action the fragment registers is ignored here.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitro.yldsports.IncoolApplication;

class MatchRankingLanguageReceiver extends BroadcastReceiver {
    final MatchRankingFragment owner;

    MatchRankingLanguageReceiver(MatchRankingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("update_ui_by_language".equals(action)) {
            owner.updateTitles(IncoolApplication.getLanguage());
        }
    }
}
