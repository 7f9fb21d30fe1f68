/*
 * Does the same reset as the home variant but keeps the classify screen open: it clears
 * "screenInfo" with a synchronous commit, then reloads and redraws the filters.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Clears the saved filter selections and refreshes the filter labels.
 */
class ClearFiltersListener implements View.OnClickListener {
    final ClassifyActivity activity;

    ClearFiltersListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        // Called only after the clear has been committed, so the reload sees no saved selections.
        this.activity.loadFiltersPrefs();
        this.activity.updateFiltersUI();
    }
}
