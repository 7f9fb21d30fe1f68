/*
 * Caches the seven views of one message row, including its check box and check area, for
 * MessageAdapter.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MessageViewHolder {
	ImageView typeIcon;
	TextView typeView;
	TextView titleView;
	TextView contentView;
	TextView dateView;
	LinearLayout checkLayout;
	CheckBox checkBox;

}
