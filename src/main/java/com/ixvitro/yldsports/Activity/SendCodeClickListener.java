/*
 * Handles the send-code tap on PhonenumberActivity. It checks the activity's phoneNumber with its
 * verifier, then shows the progress dialog, starts a FindPasswordSmsTask for that number and
 * disables the button.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

class SendCodeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The number comes from the activity's phoneNumber field, not from an input box read here,
        // so it must be set before the tap.
        if (activity.verifier.isMobileNumber(activity.phoneNumber)) {
            if (!activity.phoneNumber.equals("")) {
                activity.progressDialog.show();
                FindPasswordSmsTask task = new FindPasswordSmsTask(activity, activity.context, true);
                task.execute(activity.phoneNumber);

                // Disabling the button after execute still takes effect first, because the task's
                // onPostExecute is posted to the UI thread and cannot run before this click
                // handler returns.
                activity.sendCodeButton.setEnabled(false);
            } else {
                Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
        }
    }

    final PhonenumberActivity activity;

    SendCodeClickListener(PhonenumberActivity activity) {
        super();
        this.activity = activity;
    }
}
