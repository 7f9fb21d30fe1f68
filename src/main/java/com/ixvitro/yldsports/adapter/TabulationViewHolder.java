/*
 * Caches the image and eight text views of one TabulationAdapter row, found once at inflation.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TabulationViewHolder {
	ImageView image;
	TextView name;
	TextView subheading;
	TextView price;
	TextView originalPrice;
	TextView strikeLine;
	TextView address;
	TextView coupon;
	TextView badge;
}
