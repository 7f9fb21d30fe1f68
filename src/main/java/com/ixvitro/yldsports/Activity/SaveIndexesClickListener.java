/*
 * Saves the activity's selectedPosition string into shared preferences under "indexes", reaching
 * the activity through the holder's host. It closes that activity only when its choice value is
 * exactly "Choice".
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class SaveIndexesClickListener implements View.OnClickListener{

	final ListItemClickListener holder;
	
	SaveIndexesClickListener(ListItemClickListener holder){
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = holder.host.activity.sharedPrefs.edit();
		editor.putString("indexes", holder.host.activity.selectedPosition);
		// commit writes synchronously on the UI thread, and its boolean result is ignored.
		editor.commit();
		
		if(holder.host.activity.choice!=null && !holder.host.activity.choice.equals("") && !holder.host.activity.choice.equals("null")){
			if(holder.host.activity.choice.equals("Choice")){
				holder.host.activity.finish();
			}
		}
	}
}
