/*
 * Handles a click on the tab drawn by priceValueText and its arrow. It highlights that tab, resets
 * the other three to black with down arrows, and starts a FilterOptionsTask for the "pitem" filter
 * to fill and show the category popup.
 */
package com.ixvitro.yldsports;

import android.graphics.Color;
import android.view.View;

class ThemeTabClickListener implements View.OnClickListener {

    final AuditionActivity activity;

    ThemeTabClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View p1){
        activity.zueixinText.setTextColor(Color.parseColor("#000000"));
        activity.salesText.setTextColor(Color.parseColor("#000000"));
        activity.priceValueText.setTextColor(Color.parseColor("#d63231"));
        activity.reviewText.setTextColor(Color.parseColor("#000000"));

        activity.zueixinImage.setImageResource(R.drawable.arrow_down);
        activity.salesImage.setImageResource(R.drawable.arrow_down);
        activity.priceImage.setImageResource(R.drawable.arrow_up);
        activity.reviewImage.setImageResource(R.drawable.arrow_down);

        // A new task is needed per click because an AsyncTask executes once. "pitem" becomes
        // activity.extraInfo and routes the next popup pick to that preference.
        FilterOptionsTask task = new FilterOptionsTask(activity,activity.context);
        task.execute("4", "pitem");
    }


}
