package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class BuyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable()) {
            activity.showSharePopup(activity.screenWidth, activity.screenHeight, 2);
        }
    }

    final ProductDetailsActivity activity;

    BuyClickListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
