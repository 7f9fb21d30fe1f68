/*
 * Reads and trims the email field and stores it on EmailActivity before validating it. Empty input
 * and an address rejected by networkUtils.isValidEmail each show a different toast. A valid
 * address disables the email button and starts EmailVerifyTask with the user id and email.
 */
package com.ixvitro.yldsports.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

 class  EmailSubmitListener implements View.OnClickListener {

     final EmailActivity activity;

     EmailSubmitListener(EmailActivity emailActivity){
         this.activity = emailActivity;
     }

     @Override
     public void onClick(View v) {
         activity.email = activity.emailEdit.getText().toString().trim();
         if (TextUtils.isEmpty(activity.email)) {
             Toast.makeText(activity, activity.context
                     .getString(R.string.input_emaily),
                     Toast.LENGTH_SHORT).show();
         } else if (activity.networkUtils.isValidEmail(activity.email)) {
             // Disabled to prevent duplicate requests; EmailVerifyTask.handleResult re-enables it
             // first.
             activity.emailButton.setEnabled(false);
             EmailVerifyTask verifyTask = new EmailVerifyTask(activity,
                     activity.context);
             // Order must match requestEmailVerify: uid first, then email.
             verifyTask.execute(activity.uid, activity.email);
         } else {
             Toast.makeText(activity, activity.context
                     .getString(R.string.emaily),
                     Toast.LENGTH_SHORT).show();
         }
     }
 }
