/*
 * Maps the loader's progress callback onto the row's progress bar as a whole percentage.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;

class ImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

    final ThemeActivityAdapter adapter;
    private final ImageItemHolder holder;

    ImageProgressListener(ThemeActivityAdapter adapter, ImageItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // For example, 3000 of 12000 bytes gives round(25.0) = 25; float arithmetic keeps the
        // fraction that integer division would drop.
        holder.progressBar.setProgress(Math.round(100.0f * current / total));
    }

}
