/*
 * Click listener that finishes the ProductDetailsActivity it was built with, closing that screen
 * on any click of its view.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener
{
    CloseActivityListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }

    final ProductDetailsActivity activity;
}
