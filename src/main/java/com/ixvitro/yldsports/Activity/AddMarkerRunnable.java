/*
 * Builds a map marker from the activity's latitude and longitude strings, parsed as doubles,
 * titles it with the map name, a blank line and the given title, stores it on the activity and
 * opens its info window.
 */
package com.ixvitro.yldsports.Activity;

import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

class AddMarkerRunnable implements Runnable {
    private final String title;
	final private TencentMapAvtivity activity;
    AddMarkerRunnable(TencentMapAvtivity activity, String title) {
    	this.activity = activity;
        this.title = title;
    }
    @Override
    public void run() {
        LatLng ll = new LatLng(Double.valueOf(activity.latitude), Double.valueOf(activity.longitude));
        // Anchor 0.5, 0.5 centres the icon on the point.
        activity.marker = activity.mapView.addMarker( new MarkerOptions().position(ll).title(activity.mapName + "\n\n" + title).anchor(0.5f, 0.5f).icon
      	        (BitmapDescriptorFactory.defaultMarker()).draggable(true));
        activity.marker.showInfoWindow();
    }
}
