/*
 * Handles the confirm tap on the second phone-binding screen: it reads the typed code and phone
 * number into the activity, checks them, and, if they pass, starts a BindPhoneTask for the user.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

class BindPhoneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Both trimmed values are stored on the activity, because BindPhoneTask later reads
        // pendingText when it opens the next screen.
        activity.sentCode = activity.codeEdit.getText().toString().trim();
        activity.pendingText = activity.phoneEdit.getText().toString().trim();

        // An empty phone number is rejected first. The code must then equal lastCode, which
        // RegistrationSmsTask sets from the server reply, and must not be empty.
        if (activity.pendingText.equals("")) {

            Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();

        } else if (activity.sentCode.equals(activity.lastCode) && !activity.sentCode.equals("")) {

            // Disabling the button blocks repeat submits; BindPhoneTask re-enables it in
            // onPostExecute on every outcome.
            activity.nextButton.setEnabled(false);

            BindPhoneTask task = new BindPhoneTask(activity, activity.context, false);
            task.execute(activity.userToken, activity.pendingText);


        } else {

            Toast.makeText(activity, "必须填写正确的动态码", Toast.LENGTH_SHORT).show();

        }

    }

    final PhonenumberActivity2 activity;

    BindPhoneClickListener(PhonenumberActivity2 activity) {
        super();
        this.activity = activity;
    }
}
