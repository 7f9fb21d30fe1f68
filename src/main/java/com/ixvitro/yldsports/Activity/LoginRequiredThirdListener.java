/*
 * Opens the activity's cost dialog on click, but skips the call whenever
 * NetworkUtils.isFastDoubleClick returns true for that click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginRequiredThirdListener implements android.view.View.OnClickListener
{
    LoginRequiredThirdListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(!NetworkUtils.isFastDoubleClick())
            activity.showCostDialog();
    }

    final ProductDetailsActivity activity;
}
