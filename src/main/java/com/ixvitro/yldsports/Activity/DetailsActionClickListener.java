/*
 * For a logged-in user, opens the scene selection popup sized to the screen. Otherwise it sends
 * the user to LoginActivity with the pandenlu toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class DetailsActionClickListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsActionClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // An empty userId is treated as not logged in.
      if(this.activity.userId.equals("")) {
         Intent intent = new Intent(this.activity, LoginActivity.class);
         Toast.makeText(this.activity.context, this.activity.context.getString(R.string.pandenlu), Toast.LENGTH_SHORT).show();
         this.activity.startActivity(intent);
      } else {
         this.activity.showScenePopup(this.activity.screenWidth, this.activity.screenHeight);
      }
   }
}
