/*
 * Opens the delivery-address screen for the address row that was clicked, then closes the current
 * activity. The intent carries the current user's id, name and phone, plus the six reservedText
 * values held on the row's host.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class AddressEditListener implements View.OnClickListener {

	final AddressItemClickListener holder;

	AddressEditListener(AddressItemClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.host.activity, DeliveryAddressActivity.class);
		intent.putExtra("UID", holder.host.activity.userId);
		intent.putExtra("user_name", holder.host.activity.userName);
		intent.putExtra("user_phonenumber", holder.host.activity.userPhone);
		// reservedText1 through reservedText6 go, in order, under the useraddress_ id, userid,
		// recipients, address, phonenumber and zipcode keys; the keys are plain strings, so
		// changing one here changes what the receiver must look up.
		intent.putExtra("useraddress_id", holder.host.reservedText1);
		intent.putExtra("useraddress_userid", holder.host.reservedText2);
		intent.putExtra("useraddress_recipients", holder.host.reservedText3);
		intent.putExtra("useraddress_address", holder.host.reservedText4);
		intent.putExtra("useraddress_phonenumber", holder.host.reservedText5);
		intent.putExtra("useraddress_zipcode", holder.host.reservedText6);
		holder.host.activity.startActivity(intent);
		// Finishing after startActivity takes this screen off the back stack, so pressing back
		// from the address screen does not return here.
		holder.host.activity.finish();
	}

}
