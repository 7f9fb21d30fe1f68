// Stand-in for the Tencent QQ open SDK (not available): only what the app calls; see README.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's handle on QQ. There is no QQ app here: login() answers on the main looper, as the SDK's
 * callback would, for the user whose openid a test or the start command puts in signInOpenId.
 */
public class Tencent {

    /** The QQ user who signs in (openid). Null: the sign-in is answered with onCancel(). */
    public static String signInOpenId;

    /** Seconds the sign-in's access token lasts (as given in expires_in). */
    static final long EXPIRES_IN = 7776000L;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Starts a sign-in; the answer comes later on the listener. Returns 0. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = signInOpenId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    listener.onCancel();
                    return;
                }
                String accessToken = "qq-" + openId + "-" + System.currentTimeMillis();
                JSONObject answer = new JSONObject();
                try {
                    answer.put("ret", 0);
                    answer.put("openid", openId);
                    answer.put("access_token", accessToken);
                    answer.put("expires_in", String.valueOf(EXPIRES_IN));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, "bad answer", e.getMessage()));
                    return;
                }
                token.setOpenId(openId);
                token.setAccessToken(accessToken);
                listener.onComplete(answer);
            }
        });
        return 0;
    }
}
