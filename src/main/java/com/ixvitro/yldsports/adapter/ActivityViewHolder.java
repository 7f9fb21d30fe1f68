/*
 * Caches the four child views of an activity row so that recycled rows skip the lookups.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityViewHolder{
	ImageView image;
	TextView name;
	TextView date;
	TextView price;
}
