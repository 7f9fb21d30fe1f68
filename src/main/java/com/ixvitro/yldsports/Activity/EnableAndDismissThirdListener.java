/*
 * Click handler that re-enables the activity's notesButton and dismisses its dialognotes dialog;
 * both fields must be non-null when clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class EnableAndDismissThirdListener implements android.view.View.OnClickListener
{
    EnableAndDismissThirdListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.notesButton.setEnabled(true);
        activity.dialognotes.dismiss();
    }

    final ProductDetailsActivity activity;
}
