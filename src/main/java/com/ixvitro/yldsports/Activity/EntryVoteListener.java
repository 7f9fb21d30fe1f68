/*
 * Handles clicks on EntryActivity by opening VoteActivity with the "Competition" extra set to
 * "Competition", then finishes EntryActivity, exactly as EntryCompetitionListener does.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class EntryVoteListener implements View.OnClickListener {

    final EntryActivity entryActivity;

    EntryVoteListener(EntryActivity entryActivity){
        this.entryActivity = entryActivity;
    }


    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(entryActivity, VoteActivity.class);
        intent.putExtra("Competition", "Competition");
        entryActivity.startActivity(intent);
        entryActivity.finish();
    }
}
