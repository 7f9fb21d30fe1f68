/*
 * Caches the three views of one filter row, kept as the row's tag by FilterAdapter2.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FilterViewHolder {
	TextView nameView;
	LinearLayout filterLayout;
	ImageView checkIcon;
}
