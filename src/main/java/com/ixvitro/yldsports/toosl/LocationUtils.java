package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位相关的工具
 */
public class LocationUtils {

	/** GPS 或网络定位是否已打开 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gps || network;
	}
}
