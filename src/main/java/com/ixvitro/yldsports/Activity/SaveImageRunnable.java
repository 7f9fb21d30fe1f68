/*
 * Saves the image whose path the long-press handler stored in the activity's subtitle. It runs on
 * the worker thread that SharePopupClickListener starts, so it reads subtitle as of when that
 * thread runs.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.util.ImageSaver;

class SaveImageRunnable implements Runnable {
    final SharePopupClickListener listener;

    SaveImageRunnable(SharePopupClickListener sharePopupCancelClickListener) {
        this.listener = sharePopupCancelClickListener;
    }

    public void run() {
        ImageSaver.saveImage(this.listener.activity.subtitle, this.listener.activity);
    }
}
