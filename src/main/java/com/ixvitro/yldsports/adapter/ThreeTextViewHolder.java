/*
 * Groups three TextView references for one list row within this package.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class ThreeTextViewHolder {
	TextView first;
	TextView second;
	TextView third;
}
