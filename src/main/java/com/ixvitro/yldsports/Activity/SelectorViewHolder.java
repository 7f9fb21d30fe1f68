/*
 * Holds the label and check-mark views of one recycled popup row, stored as that row's tag.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class SelectorViewHolder {
	
	final PopSelectorAdapter adapter;

	SelectorViewHolder(PopSelectorAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;
	ImageView checkMark;
}
