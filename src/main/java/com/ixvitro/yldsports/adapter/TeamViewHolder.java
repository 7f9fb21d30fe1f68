/*
 * Caches a TeamListAdapter row's views, stored in the row's tag for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TeamViewHolder {
	final TeamListAdapter adapter;

	TextView nameView;
	TextView ageView;
	TextView genderView;
	ImageView attentedView;

	TeamViewHolder(TeamListAdapter a) {
		adapter = a;
	}
}
