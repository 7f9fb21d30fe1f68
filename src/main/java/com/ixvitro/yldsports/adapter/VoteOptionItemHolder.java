/*
 * Caches the image, number, name, people and vote-button views of a vote option row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VoteOptionItemHolder {
	ImageView image;

	TextView numView;
	TextView optionNameView;
	TextView peopleView;
	TextView voteButton;
}
