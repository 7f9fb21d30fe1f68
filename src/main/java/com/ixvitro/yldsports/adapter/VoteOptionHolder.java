/*
 * Caches a vote option row's title, container layout and icon views.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VoteOptionHolder {
	TextView titleView;

	LinearLayout container;

	ImageView icon;
}
