package com.ixvitro.yldsports.library.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.ixvitro.yldsports.IncoolApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 把对象以 JSON 保存在缓存目录中；启动广告图片也缓存在 cachePath
 */
public class ObjectCacheStore {
	public static String cachePath = new File(IncoolApplication.getAppContext().getCacheDir(), "launchad.png").getPath();
	public static Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

	public static void save(Context context, String key, Object object) {
		try {
			FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), key));
			out.write(new Gson().toJson(object).getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static <T> T load(Context context, String key, Class<T> type) {
		File file = new File(context.getCacheDir(), key);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			in.read(data);
			in.close();
			return new Gson().fromJson(new String(data, "UTF-8"), type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
