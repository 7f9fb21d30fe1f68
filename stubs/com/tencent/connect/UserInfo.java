// Stand-in for the Tencent QQ open SDK (not available): only what the app calls; see README.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the signed-in QQ user's profile. Answers on the main looper with nickname and figureurl_qq_1
 * from the fields below; answers onError when the token has no signed-in user.
 */
public class UserInfo {

    /** Nickname of the signed-in QQ user; a test or the start command may set it. */
    public static String nickname = "QQ用户";
    /** Avatar URL (figureurl_qq_1) of the signed-in QQ user; a test or the start command may set it. */
    public static String figureUrl = "";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token == null ? null : token.getOpenId();
        final String name = nickname;
        final String url = figureUrl;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    listener.onError(new UiError(100030, "not signed in", "no QQ user is signed in"));
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("ret", 0);
                    answer.put("nickname", name == null ? "" : name);
                    answer.put("figureurl_qq_1", url == null ? "" : url);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, "bad answer", e.getMessage()));
                    return;
                }
                listener.onComplete(answer);
            }
        });
    }
}
