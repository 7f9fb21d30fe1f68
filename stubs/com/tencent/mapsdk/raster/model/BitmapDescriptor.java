// Stand-in for the Tencent map SDK (not available): only what the app calls; see README.
package com.tencent.mapsdk.raster.model;

/** A marker's picture (only the default one here). */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
