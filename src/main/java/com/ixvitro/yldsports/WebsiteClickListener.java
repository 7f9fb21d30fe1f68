/*
 * Opens the website2 string resource as a URI, from the CallcenterActivity, in whichever app
 * handles ACTION_VIEW for it.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebsiteClickListener implements View.OnClickListener{
	final CallcenterActivity activity;
	WebsiteClickListener(CallcenterActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse(activity.context.getString(R.string.website2));   
    	Intent it = new Intent(Intent.ACTION_VIEW, uri);  
    	activity.startActivity(it); 
	}

}
