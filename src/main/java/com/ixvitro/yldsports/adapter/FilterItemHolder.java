/*
 * Caches the name text, selection icon and outer layout of a filter row, so recycled rows skip
 * findViewById.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FilterItemHolder {
	TextView name;
	ImageView selectedIcon;
	LinearLayout filterLayout;
}
