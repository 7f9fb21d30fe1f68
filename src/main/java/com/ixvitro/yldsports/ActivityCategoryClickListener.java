/*
 * Opens ClassifyActivity for category type "4" from a HomeActivity view, and skips the click
 * whenever NetworkUtils.isFastDoubleClick reports true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class ActivityCategoryClickListener implements View.OnClickListener {
	ActivityCategoryClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent(this.activity, ClassifyActivity.class);
			// "4" is the same code that SlideShowView.getCategoryName maps to the huodong string,
			// which also serves as the title here.
			intent.putExtra("type", "4");
			intent.putExtra("mark", "");
			intent.putExtra("title", this.activity.context.getString(R.string.huodong));
			this.activity.startActivity(intent);
		}
	}
	
	final HomeActivity activity;
}
