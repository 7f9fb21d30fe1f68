/*
 * Drives one row's progress bar during an image load and fades the image in over 500 ms the first
 * time its URL finishes loading, then records that URL in ThemeActivityAdapter's static loadedUrls
 * list. Because that list is shared, a URL already in it gets no progress bar at start and no 500
 * ms fade.
 */
package com.ixvitro.yldsports.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

// 图片加载完成后渐显,只在首次显示时执行
class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ThemeActivityAdapter adapter;
    private final ImageItemHolder holder;

    ImageLoadListener(ThemeActivityAdapter adapter, ImageItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (!ThemeActivityAdapter.loadedUrls.contains(imageUri)) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
        // A null bitmap hides the bar but neither animates nor records the URL.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !ThemeActivityAdapter.loadedUrls.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500); // 渐显:动画时间500毫秒
                ThemeActivityAdapter.loadedUrls.add(imageUri);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
