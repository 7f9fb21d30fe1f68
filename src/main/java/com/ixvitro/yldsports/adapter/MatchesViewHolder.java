/*
 * Caches the one text view of a matches row between rebinds.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class MatchesViewHolder{
	TextView nameView;
}
