/*
 * Holds the image, badge and text views of one crowdfunding row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CrowdFundedViewHolder {
	ImageView image;
	TextView state;
	TextView name;
	TextView num;
	TextView price;
	TextView tab;
}
