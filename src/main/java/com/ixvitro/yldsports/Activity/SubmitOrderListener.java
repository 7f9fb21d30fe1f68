/*
 * On a click that NetworkUtils.isFastDoubleClick does not flag, opens the activity's share popup
 * sized by its widthPixels and heightPixels, with 1 as the third argument.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class SubmitOrderListener implements View.OnClickListener
{
    SubmitOrderListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(!NetworkUtils.isFastDoubleClick())
            activity.showSharePopup(activity.widthPixels, activity.heightPixels, 1);
    }

    final ProductDetailsActivity activity;
}
