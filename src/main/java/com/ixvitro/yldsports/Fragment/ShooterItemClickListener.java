/*
 * Opens the game details screen for the tapped shooter. It passes the shooter's name in the
 * current language and the shooter's id, both read from the owning fragment's shooters list.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.ShooterGameDetailsAvtivity;
import com.ixvitro.yldsports.util.UserProfile;

class ShooterItemClickListener implements AdapterView.OnItemClickListener {
	final ShooterListFragment owner;

	ShooterItemClickListener(ShooterListFragment shooterListFragment) {
		this.owner = shooterListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent startGameDetails = new Intent(owner.getActivity(),
				ShooterGameDetailsAvtivity.class);
		// position is one past the list index, so row 1 maps to shooters[0]. startLanguage 0 sends
		// the district field, which holds the English name. Any other value sends the website
		// field, which holds the Chinese name.
		if (owner.startLanguage == 0) {
			startGameDetails.putExtra("name",
					((UserProfile) owner.shooters.get(position - 1))
							.getDistrict());
		} else {
			startGameDetails.putExtra("name",
					((UserProfile) owner.shooters
							.get(position - 1))
							.getWebsite());
		}
		// The fax field holds player_id, as filled by ShooterListTask.
		startGameDetails.putExtra("id",
				((UserProfile) owner.shooters.get(position - 1))
						.getFax());
		owner.startActivity(startGameDetails);
	}
}
