/*
 * Caches the image and caption views of one special-topic row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialTopicViewHolder {
	ImageView image;
	TextView title;
}
