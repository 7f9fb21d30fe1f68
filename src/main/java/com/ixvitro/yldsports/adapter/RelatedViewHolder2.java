/*
 * Caches the name text and divider of one RelatedNameAdapter row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RelatedViewHolder2 {
	TextView name;
	LinearLayout divider;
}
