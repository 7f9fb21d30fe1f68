/*
 * Handles the send-code tap on PhonenumberActivity2. It reads the trimmed phone number into
 * pendingText and checks it with the activity's verifier, then shows the progress dialog, disables
 * the button and starts a RegistrationSmsTask.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

class RegisterSendCodeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        activity.pendingText = activity.phoneEdit.getText().toString().trim();
        if (activity.verifier.isMobileNumber(activity.pendingText)) {
            // This empty check is reached only after isMobileNumber has accepted the text.
            if (!activity.pendingText.equals("")) {

                activity.progressDialog.show();

                // The button stays disabled until RegistrationSmsTask re-enables it on failure or
                // Phone2CountDownTimer finishes after a successful send.
                activity.sendCodeButton.setEnabled(false);

                RegistrationSmsTask task = new RegistrationSmsTask(activity, activity.context, true);
                task.execute(activity.pendingText);

            } else {
                Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
        }
    }

    final PhonenumberActivity2 activity;

    RegisterSendCodeClickListener(PhonenumberActivity2 activity) {
        super();
        this.activity = activity;
    }
}
