package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class ReturnHomeClickListener implements View.OnClickListener{

	final PaymentSuccessfulActivity activity;
	
	ReturnHomeClickListener(PaymentSuccessfulActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		if(activity.type==null || activity.type.equals("") || activity.title==null || activity.title.equals("")){
			
			Intent intent = new Intent(activity, MainActivity.class);
	        intent.putExtra("tab", "0");
	        activity.startActivity(intent);
	        
		} else{
			if ("zc".equals(activity.title) || "zc_scene".equals(activity.title)) {
				Intent intent = new Intent(activity, CrowdFundedActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}else{
				Intent intent2 = new Intent(activity, ClassifyActivity.class);
		    	intent2.putExtra("type", activity.type);
		    	intent2.putExtra("mark", "");
		    	intent2.putExtra("title", activity.title);
		    	activity.startActivity(intent2);
		    	activity.finish();
			}
		}
		activity.finish();
	}
}
