/*
 * Opens the product page's share popup on a tap, passing the activity's screen width, height and
 * mode 2. Rapid repeat taps are ignored through NetworkUtils.isFastDoubleClick.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class BuyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.showSharePopup(activity.widthPixels, activity.heightPixels, 2);
        }
    }

    final ProductDetailsActivity activity;

    BuyClickListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
