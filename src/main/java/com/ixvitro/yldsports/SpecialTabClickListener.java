/*
 * Opens MySpecialActivity with an http URL built from the website3 string resource, plus a
 * "SpecialTab" extra set to "changjianwti".
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvitro.yldsports.Activity.MySpecialActivity;

//跳转到常见问题
class SpecialTabClickListener implements View.OnClickListener{
	final CallcenterActivity activity;
	SpecialTabClickListener(CallcenterActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		String url = "http://" + activity.context.getString(R.string.website3);
		Uri uri = Uri.parse(url);
		Intent speIntent = new Intent(activity, MySpecialActivity.class);
		// The URL goes through Uri.parse and back to a string, and is passed under the
		// "ads_externalproductid" key.
		speIntent.putExtra("ads_externalproductid", uri.toString());
		speIntent.putExtra("SpecialTab", "changjianwti");
		activity.context.startActivity(speIntent);
	}

}
