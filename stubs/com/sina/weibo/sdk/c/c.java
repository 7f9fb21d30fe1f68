// Stand-in for the Sina Weibo SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.sina.weibo.sdk.c;

/** A failed Weibo call. */
public class c extends RuntimeException {

    public c(String message) {
        super(message);
    }
}
