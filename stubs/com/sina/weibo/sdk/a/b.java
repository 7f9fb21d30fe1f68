// Stand-in for the Sina Weibo SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/** A Weibo access token, read from the values of a sign-in answer. */
public class b {

    private String uid;
    private String token;
    private String phone;
    /** When the token runs out (ms since the epoch); 0 = not given. */
    private long expiresTime;

    /** Reads the token from the answer's values ("uid", "access_token", "expires_in" seconds, "phone_num"). */
    public static b a(Bundle values) {
        b t = new b();
        if (values == null) {
            return t;
        }
        t.uid = values.getString("uid");
        t.token = values.getString("access_token");
        t.phone = values.getString("phone_num");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
            } catch (NumberFormatException e) {
                t.expiresTime = 0;
            }
        }
        return t;
    }

    /** Whether the token can be used: it is there and has not run out. */
    public boolean a() {
        return !TextUtils.isEmpty(token)
                && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }

    /** The phone number the answer gave, or null. */
    public String f() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
