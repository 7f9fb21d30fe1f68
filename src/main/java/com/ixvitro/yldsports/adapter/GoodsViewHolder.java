package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsViewHolder {
	ImageView image;
	TextView name;
	LinearLayout subheadingLayout;
	LinearLayout subtitleLayout;
	TextView subheading;
	TextView address;
	TextView price;
	TextView originalPrice;
	TextView lineX;
	TextView quanLeft;
	TextView quanTv;
	TextView huiLeft;
	View lineV;
	LinearLayout juanLayout;
	LinearLayout teLayout;
	TextView huiTv;
	TextView zhenView;
}
