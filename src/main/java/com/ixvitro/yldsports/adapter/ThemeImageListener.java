/*
 * Applies the fade-once logic to ThemeListAdapter rows through that adapter's static loadedUrls
 * list. The progress bar appears only for URLs not yet in the list, and a first successful load
 * fades in over 500 ms before its URL is recorded. Later loads of that URL do not get the 500 ms
 * fade again.
 */
package com.ixvitro.yldsports.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

// 图片加载完成后渐显,只在首次显示时执行
class ThemeImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private final ThemeItemHolder holder;
	final ThemeListAdapter adapter;

	ThemeImageListener(ThemeListAdapter adapter, ThemeItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (!ThemeListAdapter.loadedUrls.contains(imageUri)) {
			holder.progressBar.setProgress(0);
			holder.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The bar is hidden before the null check, so it does not stay visible after a load ends.
		holder.progressBar.setVisibility(View.GONE);
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !ThemeListAdapter.loadedUrls.contains(imageUri);
			if (firstDisplay) {
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500); // 渐显:动画时间500毫秒
				ThemeListAdapter.loadedUrls.add(imageUri);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// 加载失败时隐藏进度条
		holder.progressBar.setVisibility(View.GONE);
	}
}
