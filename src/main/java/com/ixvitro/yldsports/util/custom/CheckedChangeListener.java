package com.ixvitro.yldsports.util.custom;

import android.view.View;

public interface CheckedChangeListener {
    /**
     * Called when the checked state changes.
     * @param checkbox     Checkbox.
     * @param isChecked    Checked or not.
     */
    void onCheckedChanged(View checkbox, boolean isChecked);
}
