/*
 * Closes the activity's scene dialog on tap. sceneDialog is read at click time, so it must exist
 * before this listener fires.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DetailsDismissClickListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsDismissClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.sceneDialog.dismiss();
   }
}
