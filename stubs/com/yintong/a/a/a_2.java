// Stand-in for the LLPay (Lianlian) SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.yintong.a.a;

/** The payment service's interface as PayHelper holds it (the service's binder). */
public interface a_2 {

	/** Takes the callback through which the service reaches the paying app. */
	void a(d callback);

	/** Pays the order (its JSON) and returns the answer (JSON: ret_code, ret_msg, result_pay). */
	String a(String orderInfo);
}
