// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.modelbase;

/** WeChat's answer to a request; errCode 0 = done, -2 = the user cancelled. */
public abstract class BaseResp {

    public int errCode;
}
