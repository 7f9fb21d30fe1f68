package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabulationViewHolder2 {
	ImageView image;
	TextView listName;
	TextView subtitle1;
	TextView subtitle2;
	TextView address;
	TextView price;
	TextView originalPrice;
	TextView lineX;
	TextView quanLeft;
	TextView huiLeft;
	View lineV;
	LinearLayout juanLayout;
	LinearLayout teLayout;
	TextView huiTv;
	TextView zhenView;
}
