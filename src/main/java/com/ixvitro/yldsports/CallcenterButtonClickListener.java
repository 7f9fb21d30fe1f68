package com.ixvitro.yldsports;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

//拨打客服电话
class CallcenterButtonClickListener implements View.OnClickListener{
	final CallcenterActivity activity;
	CallcenterButtonClickListener(CallcenterActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.kefuText.getText().toString()));
		activity.startActivity(intent);
	}

}
