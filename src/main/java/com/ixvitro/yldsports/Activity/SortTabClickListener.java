/*
 * Marks pinglunView and commentImg as the active sort tab with red text and an up arrow. The
 * latest, sales and jiage tabs are reset to black with down arrows. It then sets the pending
 * filter key to "Sequence" and asks the activity to sort.
 */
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
		activity.jiageView.setTextColor(Color.parseColor("#000000"));
		activity.pinglunView.setTextColor(Color.parseColor("#d63231"));
		
		activity.latest_img.setImageResource(R.drawable.arrow_down);
		activity.salesImg.setImageResource(R.drawable.arrow_down);
		activity.priceImg.setImageResource(R.drawable.arrow_down);
		activity.commentImg.setImageResource(R.drawable.arrow_up);
		activity.pendingKeyword = "Sequence";
		
		
		// Rapid repeat taps skip the sort call, but the styling above is still applied on every
		// tap.
		if(!NetworkUtils.isFastDoubleClick()){
			activity.sort();
		}
		
	}
}
