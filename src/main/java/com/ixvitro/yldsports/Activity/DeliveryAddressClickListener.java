/*
 * Opens the delivery address screen with the current user's id, name and phone number as extras,
 * then closes this address screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class DeliveryAddressClickListener implements View.OnClickListener
{
	final AddressActivity act;
	DeliveryAddressClickListener(AddressActivity act){
		this.act =act;
	}
	
	@Override
	public void onClick(View v)
	{
		 Intent intent = new Intent(act, DeliveryAddressActivity.class);
		 intent.putExtra("UID",this.act.userId);
		 intent.putExtra("user_name", this.act.userName);
		 intent.putExtra("user_phonenumber",this.act.userPhone);
		 act.startActivity(intent);
		 // Finishing here means going back from the delivery address screen does not return to
		 // this AddressActivity.
		 act.finish();
	}
	
};
