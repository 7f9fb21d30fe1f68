package com.ixvitro.yldsports.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

// 图片加载完成后渐显,只在首次显示时执行
class ImageLoadListener extends com.a.a.b.f.c {

    final ImageListAdapter adapter;
    private final ImageItemHolder holder;

    ImageLoadListener(ImageListAdapter adapter, ImageItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view) {
        if (!ImageListAdapter.loadedUrls.contains(imageUri)) {
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !ImageListAdapter.loadedUrls.contains(imageUri);
            if (firstDisplay) {
                com.a.a.b.c.b.a(imageView, 500); // 渐显:动画时间500毫秒
                ImageListAdapter.loadedUrls.add(imageUri);
            }
        }
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
