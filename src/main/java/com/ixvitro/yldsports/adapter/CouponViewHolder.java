/*
 * Holds the amount, background, restriction and date views of one coupon row.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {
	TextView name;
	LinearLayout discountBg;
	TextView price;
	TextView date;
}
