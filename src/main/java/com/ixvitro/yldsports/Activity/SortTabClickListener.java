package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class SortTabClickListener implements View.OnClickListener {

	final ClassifyActivity activity;
	
	SortTabClickListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.latestView.setTextColor(Color.parseColor("#000000"));
		activity.salesView.setTextColor(Color.parseColor("#000000"));
		activity.priceSortView.setTextColor(Color.parseColor("#000000"));
		activity.commentView.setTextColor(Color.parseColor("#d63231"));
		
		activity.latestIcon.setImageResource(R.drawable.arrow_down);
		activity.salesIcon.setImageResource(R.drawable.arrow_down);
		activity.priceIcon.setImageResource(R.drawable.arrow_down);
		activity.commentIcon.setImageResource(R.drawable.arrow_up);
		activity.pendingKeyword = "Sequence";
		
		
		if(!NetworkUtils.isBusy()){
			activity.loadSortOptions();
		}
		
	}
}
