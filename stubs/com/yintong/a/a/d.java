// Stand-in for the LLPay (Lianlian) SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.yintong.a.a;

/** The payment callback type PayHelper hands to the service (toosl.PayCallback). The stand-in service calls nothing on it. */
public interface d {
}
