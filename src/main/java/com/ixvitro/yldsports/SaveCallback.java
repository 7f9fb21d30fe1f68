/*
 * Result callback for a bitmap save: either success or an ImageLoadError.
 */
package com.ixvitro.yldsports;

public interface SaveCallback {

    void onSuccess();

    void onFailure(ImageLoadError error);
}
