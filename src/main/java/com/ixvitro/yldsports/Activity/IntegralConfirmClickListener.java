/*
 * Validates the points typed on the points-usage screen. If they are acceptable, it saves them to
 * the activity's preferences under integralnunum and closes the screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class IntegralConfirmClickListener implements View.OnClickListener {
    final TheuseintegralActivitiy activity;

    IntegralConfirmClickListener(TheuseintegralActivitiy activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String str;
        // Blank input counts as 0 points.
        if (this.activity.integralEdit.getText().toString().trim().equals(""))
            str = "0";
        else
            str = this.activity.integralEdit.getText().toString().trim();
        try {
            Double.valueOf(str);
        } catch (NumberFormatException e) {
            Toast.makeText(this.activity.context, "请输入有效的积分.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order-limit check runs before the balance check. Example: with a limit of 500 and a
        // balance of 300, input 400 passes the first check but fails the second with the
        // insufficient-points toast; input 600 fails the first.
        if (Double.valueOf(str).doubleValue() > Double.valueOf(this.activity.maxDeductiblePoints).doubleValue()) {
            Toast.makeText(this.activity.context, "您输入的积分已超过本单可使用积分的上限，请重新输入.", Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(str).doubleValue() > Double.valueOf(this.activity.userIntegral).doubleValue()) {
            Toast.makeText(this.activity.context, "您的积分不足，请重新输入.", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.putString("integralnunum", str);
            // commit writes synchronously, so the value is stored before the screen is finished.
            editor.commit();
            this.activity.finish();
        }
    }
}
