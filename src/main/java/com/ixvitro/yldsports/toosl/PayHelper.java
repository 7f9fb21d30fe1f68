/*
 * Starts a payment in the background. pay refuses to start while paying is set, and nothing in
 * this class clears that flag. In development mode it adds test_mode "1" to the order JSON. It
 * binds the pay service when none is held, then runs PayRunnable on a new thread.
 * PayServiceConnection, PayCallback and PayRunnable each receive this helper, so they share its
 * fields.
 */
package com.ixvitro.yldsports.toosl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.yintong.secure.service.PayService;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {

    com.yintong.a.a.a_2 payService = null;
    boolean paying = false;
    Integer retryCount=0;
    Activity activity=null;

    ServiceConnection serviceConnection = new PayServiceConnection(this);

    com.yintong.a.a.d payCallback = new PayCallback(this);

    /**
     * Returns false and does nothing while paying is set, and true once the thread has started.
     * When the order cannot be parsed in development mode, the original string is sent unchanged.
     */
    public boolean pay(String orderInfo,final Handler handler,final int inPayType, Activity activity, boolean isDevelopMent){
        if(paying){
            return false;
        }
        paying = true;
        if(isDevelopMent){
            try {
                JSONObject object = new JSONObject(orderInfo);
                orderInfo = object.put("test_mode", "1").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.activity = activity;
        if (payService == null) {
            // Binding through the application context ties it to the application rather than the
            // activity. Binding completes asynchronously, so the thread below may start before a
            // service is connected.
            this.activity.getApplicationContext().bindService(
                    new Intent(activity, PayService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }

        final String tempOrderInfo = orderInfo;
        new Thread(new PayRunnable(this, tempOrderInfo,
                inPayType, handler)).start();


        return true;
    }
}
