// Stand-in for the Tencent location SDK (not available): only what the app calls; see README.
package com.tencent.map.geolocation;

/** Receives location fixes. */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
