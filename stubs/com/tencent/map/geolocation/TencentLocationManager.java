// Stand-in for the Tencent location SDK (not available): only what the app calls; see README.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Location fixes. There is no positioning here: each requestLocationUpdates is answered once, on the main
 * looper, with onLocationChanged(location, 0, "ok"), the location taken from the system property
 * "yldsports.location" = "lat,lng[,name[,address]]" (read when the answer is made; default below).
 * removeUpdates(listener) before the answer runs stops it.
 */
public class TencentLocationManager {

    /** The setting that gives the location. */
    public static final String LOCATION_PROPERTY = "yldsports.location";
    /** The location used when the setting is absent or can't be read. */
    public static final String DEFAULT_LOCATION = "31.2304,121.4737,上海,上海市黄浦区";

    private static TencentLocationManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Listeners waiting for an answer, with the number of their latest request. */
    private final Map<TencentLocationListener, Integer> waiting = new HashMap<TencentLocationListener, Integer>();
    private int requests = 0;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Registers the listener for one answer; returns 0 (accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final int number;
        synchronized (waiting) {
            number = ++requests;
            waiting.put(listener, number);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (waiting) {
                    Integer latest = waiting.get(listener);
                    if (latest == null || latest != number) {
                        return;
                    }
                    waiting.remove(listener);
                }
                listener.onLocationChanged(readLocation(), TencentLocation.ERROR_OK, "ok");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (waiting) {
            waiting.remove(listener);
        }
    }

    private static Fix readLocation() {
        Fix fix = parse(System.getProperty(LOCATION_PROPERTY));
        return fix != null ? fix : parse(DEFAULT_LOCATION);
    }

    private static Fix parse(String setting) {
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",", 4);
        if (parts.length < 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            String name = parts.length > 2 ? parts[2].trim() : "";
            String address = parts.length > 3 ? parts[3].trim() : "";
            return new Fix(lat, lng, name, address);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String name;
        private final String address;

        Fix(double latitude, double longitude, String name, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
