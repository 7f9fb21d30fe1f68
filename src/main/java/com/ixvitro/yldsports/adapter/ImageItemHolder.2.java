package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvitro.yldsports.util.custom.FilterImageView;

class ImageItemHolder {
	FilterImageView image;
	ProgressBar progressBar;

	View divider;

	TextView nameView;
	TextView timeView;
	TextView signView;
	TextView peopleView;

	final ImageListAdapter adapter;

	ImageItemHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
}
