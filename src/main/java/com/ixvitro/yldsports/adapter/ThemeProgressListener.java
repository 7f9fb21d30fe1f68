package com.ixvitro.yldsports.adapter;

import android.view.View;

class ThemeProgressListener implements com.a.a.b.f.b {

	final ThemeListAdapter adapter;
	private final ThemeItemHolder holder;

	ThemeProgressListener(ThemeListAdapter adapter, ThemeItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void a(String imageUri, View view, int current, int total) {
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
	}

}
