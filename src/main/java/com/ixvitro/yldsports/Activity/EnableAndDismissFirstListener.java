/*
 * Click handler that re-enables the activity's descriptionLayout and then dismisses its diago
 * dialog; both fields must be non-null when clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class EnableAndDismissFirstListener implements View.OnClickListener
{
    EnableAndDismissFirstListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.descriptionLayout.setEnabled(true);
        activity.diago.dismiss();
    }

    final ProductDetailsActivity activity;
}
