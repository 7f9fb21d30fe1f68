/*
 * Caches a training card's image, name, name bar and fail-reason label for reuse in
 * TrainImageAdapter.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//训练Item的ViewHolder
class TrainItemHolder {

	ImageView image;
	TextView listName;
	LinearLayout nameLayout;
	TextView failReason;
}
