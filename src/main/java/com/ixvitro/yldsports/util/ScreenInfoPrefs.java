package com.ixvitro.yldsports.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ScreenInfoPrefs {
	private  SharedPreferences screenPrefs;
	
	public ScreenInfoPrefs(Context context){
		screenPrefs = context.getSharedPreferences(
				"screenInfo", Context.MODE_PRIVATE);
	}
	public String getItem(){
		return screenPrefs.getString("item","");
	}
	public String getLocation(){
		return screenPrefs.getString("location","");
	}
	public String getAge(){
		return screenPrefs.getString("age","");
	}
	public String getVendor(){
		return screenPrefs.getString("vendor","");
	}
	public String getPdestPlace(){
		return screenPrefs.getString("pdestplace","");
	}
	public String getPitem(){
		return screenPrefs.getString("pitem","");
	}
	public String getPtype(){
		return screenPrefs.getString("ptype","");
	}
	public String getPvendor(){
		return screenPrefs.getString("pvendor","");
	}
	public String getPlocations(){
		return screenPrefs.getString("plocations","");
	}
	public String getVendorId(){
		return screenPrefs.getString("vendorId","");
	}
	public String getTypec(){
		return screenPrefs.getString("typec","");
	}
	public String getDefaultOption(){
		return screenPrefs.getString("default","");
	}
	public String getVote(){
		return screenPrefs.getString("vote","");
	}
	public String getUseCoupon(){
		return screenPrefs.getString("usecoupon","");
	}
	public String getCategoryId(){
		return screenPrefs.getString("category_id","");
	}
	public String getSort(){
		return screenPrefs.getString("sort","");
	}
}
