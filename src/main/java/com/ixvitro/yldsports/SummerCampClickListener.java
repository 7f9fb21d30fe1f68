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
	public void onClick(View paramView) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent localIntent = new Intent(this.activity, ClassifyActivity.class);
			localIntent.putExtra("type", "7");
			localIntent.putExtra("mark", "");
			localIntent.putExtra("title", this.activity.context.getString(R.string.Summer_Camp));
			this.activity.startActivity(localIntent);
		}
	}
	
	final HomeActivity activity;
}
