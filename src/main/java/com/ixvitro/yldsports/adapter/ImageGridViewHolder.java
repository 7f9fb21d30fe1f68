/*
 * Holds the picture, title and progress bar of one grid cell.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ImageGridViewHolder {
	ImageView image;
	TextView title;
	ProgressBar progress;
}
