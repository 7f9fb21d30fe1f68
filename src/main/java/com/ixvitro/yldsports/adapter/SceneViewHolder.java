/*
 * Holds the name, count, end-time and extra-places views of one session row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class SceneViewHolder{
	TextView name;
	TextView num;
	TextView endTime;
	TextView extra;
}
