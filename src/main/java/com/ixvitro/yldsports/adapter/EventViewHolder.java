/*
 * Holds a day row's nested list, layouts and weather views for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class EventViewHolder {
	ListView trainList;
	LinearLayout weatherLayout;
	LinearLayout eventItemLayout;
	TextView eventName;
	TextView weekday;
	ImageView weatherIcon;
	TextView temperature;
	TextView airQuality;
	TextView pm25;
}
