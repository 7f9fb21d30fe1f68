// Stand-in for the Tencent location SDK (not available): only what the app calls; see README.
package com.tencent.map.geolocation;

/** A location fix. */
public interface TencentLocation {

    /** The error value of onLocationChanged when the fix is good. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();
}
