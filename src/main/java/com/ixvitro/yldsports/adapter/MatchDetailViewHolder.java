package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MatchDetailViewHolder {
	LinearLayout itemLayout;
	ImageView image;
	TextView name;
	TextView code;
	TextView remark;
	TextView price;
	TextView size;
	TextView title;
	TextView sort;
	TextView brand;
	TextView category;

	MatchDetailViewHolder() {
	}
}
