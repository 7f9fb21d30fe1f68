/*
 * Callback for a bitmap load: progress, the bitmap, or an error.
 */
package com.ixvitro.yldsports;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
	
	void onProgress(int progress);

    void onSuccess(Bitmap bitmap);

    void onFailure(ImageLoadError error);
}
