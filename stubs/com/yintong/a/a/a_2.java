// Stand-in for the LLPay (Lianlian) SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.yintong.a.a;

/** The payment service's interface as PayHelper holds it. The app calls nothing on it. */
public interface a_2 {
}
