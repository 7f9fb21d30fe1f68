package com.ixvitro.yldsports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载广告图片，完成后通过 AdImageLoader 的回调返回
 */
class ImageDownloadTask extends AsyncTask<Void, Integer, Bitmap> {
	private final AdImageLoader loader;
	private final String url;
	private final boolean rounded;
	private ImageLoadError error;

	ImageDownloadTask(AdImageLoader loader, String url, boolean rounded) {
		this.loader = loader;
		this.url = url;
		this.rounded = rounded;
		loader.pendingUrls.add(url);
	}

	@Override
	protected Bitmap doInBackground(Void... nothing) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int length = connection.getContentLength();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				if (length > 0) {
					publishProgress(out.size() * 100 / length);
				}
			}
			in.close();
			Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
			if (bitmap == null) {
				error = new ImageLoadError("could not decode the image").setCode(1);
			} else if (rounded) {
				bitmap = round(bitmap);
			}
			return bitmap;
		} catch (Exception e) {
			error = new ImageLoadError(e).setCode(-1);
			return null;
		}
	}

	// 裁成圆形
	private static Bitmap round(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return output;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		loader.callback.onProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		loader.pendingUrls.remove(url);
		if (bitmap != null) {
			loader.callback.onSuccess(bitmap);
		} else {
			loader.callback.onFailure(error);
		}
	}
}
