/*
 * Caches the five views of one vote card for VoteAdapter, kept as the card's tag.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VoteViewHolder {
	ImageView coverView;
	TextView nameView;
	TextView dateView;
	TextView signUpView;
	TextView peopleNumView;
}
