// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Implemented by the screen that receives WeChat's answers (wxapi.WXEntryActivity). */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
