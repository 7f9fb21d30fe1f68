/*
 * Click handler on ZhuceActivity3 that opens MyCouponActivity and then finishes ZhuceActivity3, so
 * it leaves the back stack.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class Coupon3ClickListener implements View.OnClickListener {
    final ZhuceActivity3 activity;

    Coupon3ClickListener(ZhuceActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity , MyCouponActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
