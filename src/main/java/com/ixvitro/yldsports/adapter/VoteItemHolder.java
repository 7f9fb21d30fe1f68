/*
 * Caches a vote row's image and its name, date, sign-up and people views.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VoteItemHolder {
	ImageView image;

	TextView nameView;
	TextView dateView;
	TextView signUpView;
	TextView peopleView;

}
