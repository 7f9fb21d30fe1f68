/*
 * Click handler that re-enables the activity's costLayout and dismisses its dialogcost dialog;
 * both fields must be set before the first click.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class EnableAndDismissSecondListener implements android.view.View.OnClickListener
{
    EnableAndDismissSecondListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.costLayout.setEnabled(true);
        activity.dialogcost.dismiss();
    }

    final ProductDetailsActivity activity;
}
