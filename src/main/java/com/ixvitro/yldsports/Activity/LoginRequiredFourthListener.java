/*
 * Opens the activity's notes dialog on click, but skips the call whenever
 * NetworkUtils.isFastDoubleClick returns true for that click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginRequiredFourthListener implements android.view.View.OnClickListener
{
    LoginRequiredFourthListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(!NetworkUtils.isFastDoubleClick())
            activity.showNotesDialog();
    }

    final ProductDetailsActivity activity;
}
