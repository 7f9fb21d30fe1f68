/*
 * Saves the tapped address to shared preferences through the owner's host chain, then closes the
 * activity only when it was opened with choice set to "Choice".
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class AddressSaveClickListener implements
		View.OnClickListener {
	final AddressItemClickListener owner;

	AddressSaveClickListener(AddressItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// commit writes synchronously, so both values are stored before finish can run; a null,
		// empty, "null" or any other choice value leaves the screen open.
		SharedPreferences.Editor editor = owner.host.activity.sharedPrefs.edit();
		editor.putString("address_itme", owner.host.reservedText4);
		editor.putString("addressid", owner.host.reservedText1);
		editor.commit();
		if (owner.host.activity.choice == null || owner.host.activity.choice.equals("")
				|| owner.host.activity.choice.equals("null")) {
		} else if (owner.host.activity.choice.equals("Choice")) {
			owner.host.activity.finish();
		}
	}
}
