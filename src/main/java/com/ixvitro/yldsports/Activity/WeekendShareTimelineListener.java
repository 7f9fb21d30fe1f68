/*
 * Shares the product web page for the static WeekendAvtivity.productId when clicked. It matches
 * the session listener except that it passes false as the final flag to
 * IncoolApplication.shareWebpage.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class WeekendShareTimelineListener implements View.OnClickListener {
    final WeekendAvtivity activity;

    WeekendShareTimelineListener(WeekendAvtivity weekendAvtivity) {
        this.activity = weekendAvtivity;
    }

    @Override
    public void onClick(View v) {
        // The thumbnail bitmap is decoded from resources again on every click.
        IncoolApplication.shareWebpage(
                "http://www.shop.example/product/" + WeekendAvtivity.productId,
                activity.unusedTextS,
                activity.unusedTextQ,
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.favicon),
                false
        );
    }
}
