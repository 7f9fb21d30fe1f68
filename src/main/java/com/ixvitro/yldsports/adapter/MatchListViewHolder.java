/*
 * Caches one MatchListAdapter row's layout, image and four text views, kept in the row tag.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MatchListViewHolder {
	LinearLayout itemLayout;
	TextView name;
	TextView subname;
	TextView goal;
	ImageView image;
	TextView category;
}
