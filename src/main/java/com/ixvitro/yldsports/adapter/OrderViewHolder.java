/*
 * Caches the image and five text views of one OrderListAdapter row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
	ImageView image;
	TextView name;
	TextView salePrice;
	TextView marketPrice;
	TextView status;
	TextView date;
}
