/*
 * Copies a compound button's checked state into ClassifyActivity.loadedFlag, which holds the text
 * "true" or "false" rather than a boolean.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.CompoundButton;

class CheckedFlagListener implements CompoundButton.OnCheckedChangeListener {
    final ClassifyActivity activity;

    CheckedFlagListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.activity.loadedFlag = "true";
        } else {
            this.activity.loadedFlag = "false";
        }

    }
}
