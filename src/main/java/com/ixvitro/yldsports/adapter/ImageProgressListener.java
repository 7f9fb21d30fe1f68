package com.ixvitro.yldsports.adapter;

import android.view.View;

class ImageProgressListener implements com.a.a.b.f.b {

    final ImageListAdapter adapter;
    private final ImageItemHolder holder;

    ImageProgressListener(ImageListAdapter adapter, ImageItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
        holder.progressBar.setProgress(Math.round(100.0f * current / total));
    }

}
