// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.modelmsg;

/** A shared web page. */
public class WXWebpageObject implements IMediaObject {

    public String webpageUrl;
}
