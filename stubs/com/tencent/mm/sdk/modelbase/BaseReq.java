// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.modelbase;

/** A request the app sends to WeChat through IWXAPI.sendReq. */
public abstract class BaseReq {

    /** Caller's own id for this request. */
    public String transaction;
}
