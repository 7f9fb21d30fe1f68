/*
 * Caches a TroopListAdapter row's title, icon and marker views for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TroopViewHolder {
	final TroopListAdapter adapter;

	TextView titleView;

	ImageView iconView;

	ImageView attentedView;

	TroopViewHolder(TroopListAdapter adp) {
		adapter = adp;
	}
}
