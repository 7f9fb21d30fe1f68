/*
 * Caches the eight views of one order row for OrderAdapter2, stored as the row's tag.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder3 {
	ImageView image;
	TextView nameView;
	TextView priceView;
	TextView refundView;
	TextView refundStatusView;
	TextView dateView;
	TextView stateView;
	TextView whetherView;
}
