/*
 * Handles the share popup's buttons. It closes the popup if it is still showing. For the save
 * button only, it then saves the current image on a new background thread, so saveImage runs off
 * the UI thread.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.R;

class SharePopupClickListener implements View.OnClickListener {
    final TwoActivity2 activity;

    SharePopupClickListener(TwoActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if ((this.activity.imageAdapter != null) && (this.activity.imageAdapter.isShowing()))
            this.activity.imageAdapter.dismiss();
        switch (view.getId()) {
            case R.id.id_share_to_save:
            new Thread(new SaveImageRunnable(this)).start();
                break;
        }
    }
}
