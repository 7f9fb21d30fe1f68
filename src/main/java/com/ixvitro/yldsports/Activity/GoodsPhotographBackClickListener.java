/*
 * Ends the photo screen with finish, not back handling, when its back view is tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class GoodsPhotographBackClickListener implements View.OnClickListener {
    final GoodsPhotographActivity activity;

    GoodsPhotographBackClickListener(GoodsPhotographActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
