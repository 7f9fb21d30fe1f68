/*
 * Listens for the language-change broadcast and makes the owning match-intro fragment redraw its
 * article in the language the application now reports.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvitro.yldsports.IncoolApplication;

class AdsLanguageReceiver extends BroadcastReceiver {
    final MatchIntroFragment owner;

    AdsLanguageReceiver(MatchIntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if ("update_ui_by_language".equals(action)) {
            owner.showArticle(IncoolApplication.getLanguage());
        }
    }
}
