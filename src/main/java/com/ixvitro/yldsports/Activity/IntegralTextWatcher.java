/*
 * Recomputes the money deduction each time the points field changes and shows it with a 元 suffix.
 */
package com.ixvitro.yldsports.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class IntegralTextWatcher implements TextWatcher {
    final TheuseintegralActivitiy activity;

    IntegralTextWatcher(TheuseintegralActivitiy activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        if (!s.toString().equals("")) {
            try {
                // One point is worth 0.01, so typing 250 gives 2.5, shown as 2.5元. Text that is
                // not a number gives 0.
                this.activity.deductMoney = (float)(0.01D * Float.parseFloat(s.toString()));
            } catch (NumberFormatException e) {
                this.activity.deductMoney = 0.0F;
            }
            this.activity.moneyText.setText(new StringBuilder(String.valueOf(this.activity.deductMoney)).append("元").toString());
        } else {
            // An emptied field resets the deduction to 0.0元.
            this.activity.deductMoney = 0.0F;
            this.activity.moneyText.setText(new StringBuilder(String.valueOf(this.activity.deductMoney)).append("元").toString());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
