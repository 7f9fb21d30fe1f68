// Stand-in for the Sina Weibo SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.sina.weibo.sdk.a;

/** Receives the answer of a Weibo sign-in. */
public interface c {

    /** Signed in: the values of the OAuth answer (access_token, expires_in, uid, ...). */
    void a(android.os.Bundle values);

    /** The user cancelled. */
    void a();

    /** The sign-in failed. */
    void a(com.sina.weibo.sdk.c.c e);
}
