/*
 * Opens the activity's payment dialog on click, but skips the call whenever
 * NetworkUtils.isFastDoubleClick returns true for that click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginRequiredSecondListener implements android.view.View.OnClickListener
{
    LoginRequiredSecondListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(!NetworkUtils.isFastDoubleClick())
            activity.showPaymentDialog();
    }

    final ProductDetailsActivity activity;
}
