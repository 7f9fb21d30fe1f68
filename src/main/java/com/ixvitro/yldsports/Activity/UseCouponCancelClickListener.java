/*
 * Closes the coupon screen on cancel, the same way the back control does.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class UseCouponCancelClickListener implements View.OnClickListener {
    final UseCouponActivity activity;

    UseCouponCancelClickListener(UseCouponActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
