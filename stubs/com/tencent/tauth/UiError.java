// Stand-in for the Tencent QQ open SDK (not available): only what the app calls; see README.
package com.tencent.tauth;

/** Why a QQ call failed. */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
