/*
 * Leaves MyOrderActivity. When its entry field equals "entry", it first starts MainActivity with
 * tab "0"; either way the order screen then finishes.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class OrderBackListener implements View.OnClickListener {

	final MyOrderActivity activity;

	OrderBackListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The null check comes first, so an activity opened without an entry value just finishes.
		if (activity.entry!=null&&activity.entry.equals("entry") ) {
			Intent intent=new Intent(activity,MainActivity.class);
			intent.putExtra("tab", "0");
			activity.startActivity(intent);
			activity.finish();
		}else {
			activity.finish();
		}
	}

}
