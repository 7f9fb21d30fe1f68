/*
 * Sends a logged-in user from the crowd-funding details screen to OrderActivity. A user with an
 * empty userId goes to LoginActivity instead, with the pandenlu toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class DetailsOrderClickListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsOrderClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.userId.equals("")) {
         Intent loginIntent = new Intent(this.activity, LoginActivity.class);
         Toast.makeText(this.activity.context, this.activity.context.getString(R.string.pandenlu), Toast.LENGTH_SHORT).show();
         this.activity.startActivity(loginIntent);
      } else {
         // The order is set up at the high-price scene and zcHighPrice, together with the product
         // id, zcId and product name. titlep "zc", type "9", Mtext "1" and Mtexter "0" are the
         // same for every order started here.
         Intent intent = new Intent(this.activity, OrderActivity.class);
         intent.putExtra("product_maxdeductiblepoints", this.activity.maxDeductiblePoints);
         intent.putExtra("product_id", this.activity.productId);
         intent.putExtra("scene_id", this.activity.highPriceSceneId);
         intent.putExtra("Mtext", "1");
         intent.putExtra("Mtexter", "0");
         intent.putExtra("zc_id", this.activity.zcId);
         intent.putExtra("zprice", this.activity.zcHighPrice);
         intent.putExtra("product_name", this.activity.productName);
         intent.putExtra("titlep", "zc");
         intent.putExtra("type", "9");
         this.activity.startActivity(intent);
      }
   }
}
