package com.ixvitro.yldsports;

import android.content.SharedPreferences;
import android.view.View;

class ClearFiltersClickListener implements View.OnClickListener {
    final AuditionActivity activity;

    ClearFiltersClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("screenInfo", 0).edit();
        editor.clear();
        editor.commit();
        activity.loadFilters();
        activity.updateFilterViews();
    }
}
