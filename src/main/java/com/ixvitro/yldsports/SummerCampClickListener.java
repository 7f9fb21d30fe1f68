/*
 * Opens ClassifyActivity for category type "7" with an empty mark and the Summer_Camp string as
 * title, unless NetworkUtils.isFastDoubleClick reports true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class SummerCampClickListener implements View.OnClickListener {
	SummerCampClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent(this.activity, ClassifyActivity.class);
			// "7" is the code that SlideShowView.getCategoryName maps to the same Summer_Camp
			// string.
			intent.putExtra("type", "7");
			intent.putExtra("mark", "");
			intent.putExtra("title", this.activity.context.getString(R.string.Summer_Camp));
			this.activity.startActivity(intent);
		}
	}
	
	final HomeActivity activity;
}
