// Stand-in for the Tencent map SDK (not available): only what the app calls; see README.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map view (inflated from a layout). Draws no map; keeps its controller and the markers added. */
public class MapView extends FrameLayout {

    private final MapController controller = new MapController();
    private final List<Marker> markers = new ArrayList<Marker>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far. */
    public List<Marker> getMarkers() {
        return markers;
    }
}
