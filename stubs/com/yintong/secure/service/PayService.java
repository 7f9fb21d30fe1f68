// Stand-in for the LLPay (Lianlian) SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.yintong.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The payment service the app binds to. No payment happens here: it gives no binder, so nothing is paid. */
public class PayService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
