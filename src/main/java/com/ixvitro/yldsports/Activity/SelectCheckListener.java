/*
 * Keeps the date fields' enabled state opposite to the checkbox and records that state as the
 * string "true" or "false", which SaveSelectionListener stores under checkBox_state.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.CompoundButton;

class SelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectActivity activity;

    SelectCheckListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked disables both date views; unchecked enables them again.
        if (isChecked) {
            activity.checkBoxState = "true";
            activity.startDateView.setEnabled(false);
            activity.endDateView.setEnabled(false);
        } else {
            activity.checkBoxState = "false";
            activity.startDateView.setEnabled(true);
            activity.endDateView.setEnabled(true);
        }
    }
}
