/*
 * Caches the image, progress bar and divider of a theme row; the row's image listeners share this
 * holder and update its progress bar.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.ixvitro.yldsports.util.custom.FilterImageView;

//专题Item
class ThemeItemHolder {
	final ThemeListAdapter adapter;

	FilterImageView image;
	ProgressBar progressBar;
	View divider;

	ThemeItemHolder(ThemeListAdapter adapter) {
		this.adapter = adapter;
	}
}
