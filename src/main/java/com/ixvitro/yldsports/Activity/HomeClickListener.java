/*
 * Handles the home button on the payment-success screen. If the type or title is null or empty, it
 * opens MainActivity on tab "0". If the title is "zc" or "zc_scene", it opens CrowdFundedActivity.
 * Otherwise it reopens ClassifyActivity with the stored type and title and an empty mark. In every
 * case the payment screen is finished afterwards.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class HomeClickListener implements View.OnClickListener{

	final PaymentSuccessfulActivity activity;
	
	HomeClickListener(PaymentSuccessfulActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		if(activity.typeValue==null || activity.typeValue.equals("") || activity.titleValue==null || activity.titleValue.equals("")){
			
			Intent intent = new Intent(activity, MainActivity.class);
	        intent.putExtra("tab", "0");
	        activity.startActivity(intent);
	        
		} else{
			if ("zc".equals(activity.titleValue) || "zc_scene".equals(activity.titleValue)) {
				
				Intent intent = new Intent(activity, CrowdFundedActivity.class);
				activity.startActivity(intent);
				activity.finish();
				
			}else{
				
				Intent intent2 = new Intent(activity, ClassifyActivity.class);
		    	intent2.putExtra("type", activity.typeValue);
		    	intent2.putExtra("mark", "");
		    	intent2.putExtra("title", activity.titleValue);
		    	activity.startActivity(intent2);
		    	activity.finish();
				
			}
		}
		activity.finish();
	}
}
