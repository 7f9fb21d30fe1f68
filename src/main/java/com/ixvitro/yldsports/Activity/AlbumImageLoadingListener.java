/*
 * Ties one pager page's spinner to the image loader's progress callbacks. The spinner is shown
 * when loading starts and hidden when loading completes or fails. A failure also shows a short
 * toast describing the loader's failure type. AlbumPagerAdapter gives each page its own instance.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

class AlbumImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final AlbumPagerAdapter adapter;
    private final ProgressBar progressBar;

    AlbumImageLoadingListener(AlbumPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        String message = null;

        // Maps the loader's FailReason type to a fixed English message.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
        }
        // Uses the image view's own context for the toast.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        this.progressBar.setVisibility(View.GONE);
    }
}
