// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** WeChat sign-in: the request the app sends and the answer WeChat sends back. */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** Authorisation code the app exchanges for a token; null when not signed in. */
        public String code;
        /** The state the request carried. */
        public String state;
    }
}
