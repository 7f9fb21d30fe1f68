/*
 * Checks the code typed on PhonenumberActivity against the sentCode that FindPasswordSmsTask
 * stored. A non-empty match opens PhonenumberActivity2 and finishes this screen; anything else
 * shows a toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class VerifyCodeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        activity.pendingText = activity.codeEdit.getText().toString().trim();

        // Requiring non-empty text stops an empty entry from passing when sentCode is also empty;
        // if sentCode is null, equals returns false and the toast is shown.
        if (activity.pendingText.equals(activity.sentCode) && !activity.pendingText.equals("")) {

            Intent intent = new Intent(activity, PhonenumberActivity2.class);

            activity.startActivity(intent);
            activity.finish();

        } else {

            Toast.makeText(activity, "必须填写正确的动态码", Toast.LENGTH_SHORT).show();

        }

    }

    final PhonenumberActivity activity;

    VerifyCodeClickListener(PhonenumberActivity activity) {
        super();
        this.activity = activity;
    }
}
