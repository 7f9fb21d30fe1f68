// Stand-in for the JPush SDK (not available): only what the app calls; see README.
package cn.jpush.android.api;

import android.content.Context;

/** Push service entry points: no push service here, so these do nothing but note that init ran. */
public class JPushInterface {

    /** Set once init(Context) has been called. */
    public static boolean initialised = false;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialised = true;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
