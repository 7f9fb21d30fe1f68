/*
 * Click listener that closes the OrderFormActivity2 it was built with by calling finish on it.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final OrderFormActivity2 activity;


    BackClickListener2(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
