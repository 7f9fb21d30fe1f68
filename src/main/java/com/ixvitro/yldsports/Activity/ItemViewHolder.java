package com.ixvitro.yldsports.Activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * this class is for binding data to multiple views for cell in List.
 */
class ItemViewHolder
{
	TextView label;
	/**
	 * Only the area and sort rows in SelectorAdapter toggle this check mark.
	 */
	ImageView checkMark;
	final SelectorAdapter adpater;

	ItemViewHolder(SelectorAdapter adapter){
		this.adpater = adapter;
	}
	
};
