// Stand-in for the Tencent QQ open SDK (not available): only what the app calls; see README.
package com.tencent.tauth;

/** Receives the answer of a QQ call (sign-in, user info). */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
