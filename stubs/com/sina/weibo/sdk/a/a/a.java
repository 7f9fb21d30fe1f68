// Stand-in for the Sina Weibo SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.c;

/**
 * Starts a Weibo sign-in (the SDK's SsoHandler). There is no Weibo app here: the sign-in is answered on the main
 * looper, as the SDK's callback would, for the user whose uid a test or the start command puts in signInUid.
 */
public class a {

    /** The Weibo user who signs in (uid). Null: the sign-in is answered as cancelled. */
    public static String signInUid;
    /** The signing-in user's nickname and avatar URL, given in the answer as userName and avatar_large. */
    public static String signInName = "微博用户";
    public static String signInAvatar = "";

    /** Seconds the sign-in's access token lasts (as given in expires_in). */
    static final long EXPIRES_IN = 157679999L;

    public a(Activity activity, a_2 authInfo) {
    }

    /** Starts a sign-in; the answer comes later on the listener. */
    public void a(final c listener) {
        final String uid = signInUid;
        final String name = signInName;
        final String avatar = signInAvatar;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uid == null) {
                    listener.a();
                    return;
                }
                Bundle values = new Bundle();
                values.putString("uid", uid);
                values.putString("access_token", "wb-" + uid + "-" + System.currentTimeMillis());
                values.putString("expires_in", String.valueOf(EXPIRES_IN));
                values.putString("userName", name);
                values.putString("avatar_large", avatar);
                listener.a(values);
            }
        });
    }
}
