/*
 * Opens CrowdFundedDeatilsActivity for a tapped crowd-funding row, passing that entry's zc_id.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.bean.ZcInfo;

class CrowdFundedItemClickListener implements AdapterView.OnItemClickListener {
   final CrowdFundedActivity activity;

   CrowdFundedItemClickListener(CrowdFundedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(this.activity, CrowdFundedDeatilsActivity.class);
      // Positions are shifted down by one before indexing items, so the row at position 1 opens
      // items[0]. Position 0 would index -1 and throw.
      intent.putExtra("zc_id", ((ZcInfo)this.activity.items.get(position - 1)).getZc_id());
      this.activity.startActivity(intent);
   }
}
