package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class SaveIndexesClickListener implements View.OnClickListener{

	final IndexesHolder holder;
	
	SaveIndexesClickListener(IndexesHolder holder){
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = holder.owner.activity.preferences.edit();
		editor.putString("indexes", holder.owner.indexes);
		editor.commit();
		
		if(holder.owner.activity.openMode!=null && !holder.owner.activity.openMode.equals("") && !holder.owner.activity.openMode.equals("null")){
			if(holder.owner.activity.openMode.equals("Choice")){
				holder.owner.activity.finish();
			}
		}
	}
}
