/*
 * Click handler that makes a CallcenterActivity act as if back had been pressed.
 */
package com.ixvitro.yldsports;

import android.view.View;

//返回
class BackClickListener implements View.OnClickListener{
	final CallcenterActivity activity;
	BackClickListener(CallcenterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
