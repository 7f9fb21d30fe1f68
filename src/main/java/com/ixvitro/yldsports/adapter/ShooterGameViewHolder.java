/*
 * Caches the date, opponent and two score views of one match row in ShooterGameAdapter.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class ShooterGameViewHolder {
	TextView date;
	TextView opponent;
	TextView biScore;
	TextView denScore;
}
