// Stand-in for the Tencent location SDK (not available): only what the app calls; see README.
package com.tencent.map.geolocation;

/** What kind of fixes a caller asks for. The stand-in answers once per request whatever is asked. */
public class TencentLocationRequest {

    private long interval;
    private int requestLevel;
    private boolean allowCache;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }
}
