/*
 * Caches the five views of one comment row, so CommentAdapter looks them up only once per row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	TextView contentView;
	TextView dateView;
	TextView nameView;
	TextView ratingText;
	ImageView ratingIcon;
}
