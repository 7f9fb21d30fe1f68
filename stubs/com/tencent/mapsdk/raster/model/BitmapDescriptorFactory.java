// Stand-in for the Tencent map SDK (not available): only what the app calls; see README.
package com.tencent.mapsdk.raster.model;

/** Makes marker pictures. */
public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
