/*
 * Caches the one text view of a plain-text row for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class TextListViewHolder{
	TextView nameView;
}
