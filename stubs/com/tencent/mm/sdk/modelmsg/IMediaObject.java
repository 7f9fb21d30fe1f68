// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.modelmsg;

/** What a WXMediaMessage carries (here only a web page). */
public interface IMediaObject {
}
