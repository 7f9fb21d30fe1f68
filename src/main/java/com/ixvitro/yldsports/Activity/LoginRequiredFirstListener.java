/*
 * Opens the activity's course dialog on click, skipping the call whenever
 * NetworkUtils.isFastDoubleClick returns true for that click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class LoginRequiredFirstListener implements View.OnClickListener
{
    LoginRequiredFirstListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(!NetworkUtils.isFastDoubleClick())
            activity.showCourseDialog();
    }

    final ProductDetailsActivity activity;
}
