// Stand-in for the Tencent map SDK (not available): only what the app calls; see README.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.GeoPoint;

/** Moves a MapView: keeps the centre and zoom it was given. */
public class MapController {

    private GeoPoint center;
    private int zoom;

    MapController() {
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public int getZoom() {
        return zoom;
    }
}
