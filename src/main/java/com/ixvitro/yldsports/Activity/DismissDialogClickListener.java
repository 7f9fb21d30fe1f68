/*
 * On click, re-enables the product page's payment button and then dismisses its dialog, so the
 * button works again once the dialog closes.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.paymentButton.setEnabled(true);
        activity.dialog.dismiss();
    }

    final ProductDetailsActivity activity;

    DismissDialogClickListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
