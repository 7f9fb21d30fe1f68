/*
 * Drives the advertisement activity's progress bar from the WebView's page-load progress. At 100
 * the bar is hidden; below 100 it is shown again if it was INVISIBLE and set to the current value.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdvertisementChromeClient extends WebChromeClient {
	final AdvertisementDeatilActivity activity;

    AdvertisementChromeClient(AdvertisementDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // Only INVISIBLE is switched back to VISIBLE, so a bar already set to GONE by an
            // earlier 100 stays GONE on later loads.
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
