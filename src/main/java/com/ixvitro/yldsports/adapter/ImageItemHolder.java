/*
 * Caches the views of one ThemeActivityAdapter row so getView can find them through the row's tag
 * instead of calling findViewById again.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvitro.yldsports.util.custom.FilterImageView;

class ImageItemHolder {
	final ThemeActivityAdapter owner;

	TextView nameView;
	TextView timeView;
	TextView signView;
	TextView peopleView;
	FilterImageView image;
	View divider;
	ProgressBar progressBar;
	

	ImageItemHolder(ThemeActivityAdapter owner) {
		super();
		this.owner = owner;
	}
}
