package com.ixvitro.yldsports.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 把网络图片保存到手机相册
 */
public class ImageSaver {

	// 在后台线程调用：下载图片并写入系统相册
	public static void saveImage(String url, Context context) {
		Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url);
		if (bitmap != null) {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
					"yld_" + System.currentTimeMillis(), "");
		}
	}
}
