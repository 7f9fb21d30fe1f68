// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The app's handle on WeChat; made by WXAPIFactory.createWXAPI. */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Hands an answer carried by the Intent to the handler; false when the Intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
