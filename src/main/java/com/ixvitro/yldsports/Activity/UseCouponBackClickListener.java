/*
 * Closes the coupon screen from the back control without setting a result or saving a choice.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class UseCouponBackClickListener implements View.OnClickListener {
    final UseCouponActivity activity;

    UseCouponBackClickListener(UseCouponActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
