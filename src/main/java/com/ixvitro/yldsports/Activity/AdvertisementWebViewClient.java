/*
 * Routes each link clicked in the advertisement page back into the activity's own web view.
 */
package com.ixvitro.yldsports.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertisementWebViewClient extends WebViewClient {
    final AdvertisementDeatilActivity activity;

    AdvertisementWebViewClient(AdvertisementDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        // Returning true marks the load as handled, so the system does not open the URL anywhere
        // else.
        return true;
    }
}
