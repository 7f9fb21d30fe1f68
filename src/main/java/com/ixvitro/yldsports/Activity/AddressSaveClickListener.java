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
		SharedPreferences.Editor editor = owner.host.activity.prefs.edit();
		editor.putString("address_itme", owner.host.addressItem);
		editor.putString("addressid", owner.host.addressId);
		editor.commit();
		if (owner.host.activity.mode == null || owner.host.activity.mode.equals("")
				|| owner.host.activity.mode.equals("null")) {
		} else if (owner.host.activity.mode.equals("Choice")) {
			owner.host.activity.finish();
		}
	}
}
