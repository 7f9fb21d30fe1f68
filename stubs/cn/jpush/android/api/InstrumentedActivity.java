// Stand-in for the JPush SDK (not available): only what the app calls; see README.
package cn.jpush.android.api;

import android.app.Activity;

/** Superclass of SplashScreen; adds nothing to Activity. */
public class InstrumentedActivity extends Activity {
}
