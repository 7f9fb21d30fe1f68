/*
 * Shows a map centred at zoom 17 on the "lat" and "lng" intent extras. It also starts a
 * ReverseGeocodeTask with the two values joined as "lat,lng". As the location listener, it logs
 * the fix when the error code is 0, shows a toast when the code is 1, and removes itself from the
 * location manager after every callback. showMessage hands a message to an AddMarkerRunnable on
 * the UI thread.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.MapController;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class TencentMapAvtivity extends MapActivity implements
		TencentLocationListener {

	MapView mapView;
	/**
	 * The coordinates are kept as the strings received and parsed only in onCreate.
	 */
	String latitude;
	String longitude;
	String mapName;
	String pointName;
	private TencentLocationManager locationManager;
	Marker marker;

	final void showMessage(String msg) {
		// runOnUiThread runs the task at once if already on the UI thread and posts it otherwise,
		// so showMessage may be called from any thread.
		runOnUiThread(new AddMarkerRunnable(TencentMapAvtivity.this, msg));
	}

	public void stopLocationUpdates() {
		// `locationManager` is assigned in onCreate, so this must not be called before that.
		locationManager.removeUpdates(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tencentmap);

		mapView = (MapView) findViewById(R.id.mapview);

		// 获取定位实例
		locationManager = TencentLocationManager.getInstance(this);

		// Double.valueOf below throws if either extra is missing or is not a number.
		latitude = getIntent().getStringExtra("lat");
		longitude = getIntent().getStringExtra("lng");
		mapName = getIntent().getStringExtra("mapName");

		MapController mapController = mapView.getController();
		// GeoPoint takes microdegrees, so a latitude of 31.2304 becomes 31230400; the int cast
		// truncates toward zero.
		mapController.setCenter(new GeoPoint((int) (Double
				.valueOf(latitude) * 1e6), (int) (Double.valueOf(longitude) * 1e6)));
		mapController.setZoom(17);

		// For example, "31.2304" and "121.4737" give "31.2304,121.4737".
		String latLng = latitude + "," + longitude;
		ReverseGeocodeTask reverseGeocodeTask = new ReverseGeocodeTask(
				TencentMapAvtivity.this, this);
		reverseGeocodeTask.execute(new String[] { latLng });
	}

	@Override
	public void onLocationChanged(TencentLocation l, int err, String reason) {
		// Error codes other than 0 and 1 are neither logged nor shown, but updates still stop
		// after this first callback.
		if (err == 0) {
			Log.i("GPS", "纬度：" + l.getLatitude() + "经度：" + l.getLongitude()
					+ "姓名：" + l.getName() + "地址：" + l.getAddress());
		} else if (1 == err) {
			Toast.makeText(TencentMapAvtivity.this,
					reason + "原因引起的定位失败", Toast.LENGTH_SHORT).show();
		}
		stopLocationUpdates();
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {
	}
}
