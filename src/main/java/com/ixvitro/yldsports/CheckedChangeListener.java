/*
 * Copies a compound button's checked state into AuditionActivity.searchChecked as the string
 * "true" or "false", so readers must compare strings, not booleans.
 */
package com.ixvitro.yldsports;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AuditionActivity activity;

    CheckedChangeListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.searchChecked = "true";
        }else{
            activity.searchChecked = "false";
        }
    }

}
