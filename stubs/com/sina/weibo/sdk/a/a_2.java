// Stand-in for the Sina Weibo SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.sina.weibo.sdk.a;

import android.content.Context;

/** Weibo app registration (app key, redirect URL, scope) that a sign-in is started with. */
public class a_2 {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
