/*
 * Resets all filter choices by clearing the "screenInfo" preferences, then has the activity reload
 * its filter fields and redraw the filter views.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ClearFiltersClickListener implements View.OnClickListener {
    final AuditionActivity activity;

    ClearFiltersClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit() writes before returning, so loadFilters below reads the emptied preferences.
        editor.commit();
        activity.loadFilters();
        activity.updateFilterViews();
    }
}
