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
	public void onClick(View paramView) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent localIntent = new Intent(this.activity, ClassifyActivity.class);
			localIntent.putExtra("type", "4");
			localIntent.putExtra("mark", "");
			localIntent.putExtra("title", this.activity.context.getString(R.string.huodong));
			this.activity.startActivity(localIntent);
		}
	}
	
	final HomeActivity activity;
}
