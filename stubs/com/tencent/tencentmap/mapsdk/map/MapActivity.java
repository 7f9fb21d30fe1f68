// Stand-in for the Tencent map SDK (not available): only what the app calls; see README.
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

/** Superclass of a screen that shows a MapView; adds nothing to Activity. */
public class MapActivity extends Activity {
}
