/*
 * Marks the review column as the active sort on the audition screen. The other three labels turn
 * black with down arrows, and the review label turns red with an up arrow. The listener then
 * stores "Sequence" in the activity's extraInfo and calls initSortOptions on the activity.
 */
package com.ixvitro.yldsports;

import android.graphics.Color;
import android.view.View;

class AuditionSortClickListener implements View.OnClickListener {
    final AuditionActivity activity;

    AuditionSortClickListener(AuditionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.zueixinText.setTextColor(Color.parseColor("#000000"));
        activity.salesText.setTextColor(Color.parseColor("#000000"));
        activity.priceValueText.setTextColor(Color.parseColor("#000000"));
        activity.reviewText.setTextColor(Color.parseColor("#d63231"));
        activity.zueixinImage.setImageResource(R.drawable.arrow_down);
        activity.salesImage.setImageResource(R.drawable.arrow_down);
        activity.priceImage.setImageResource(R.drawable.arrow_down);
        activity.reviewImage.setImageResource(R.drawable.arrow_up);
        activity.extraInfo = "Sequence";
        activity.initSortOptions();
    }
}
