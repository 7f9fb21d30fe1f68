/*
 * On click, empties the whole "screenInfo" preferences file and lets ClassifyActivity reload and
 * redraw its filters from that empty store. It then opens MainActivity with a tab extra and
 * finishes the classify screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

/**
 * Clears the saved filter selections, then returns to the first tab of the main screen.
 */
class ClearFiltersAndHomeListener implements View.OnClickListener {
    final ClassifyActivity activity;

    ClearFiltersAndHomeListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        // Runs after the commit, so the reload reads from the already-cleared preferences.
        this.activity.loadFiltersPrefs();
        this.activity.updateFiltersUI();
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The tab index is passed as the string "0", not as an int extra.
        intent.putExtra("tab", "0");
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
