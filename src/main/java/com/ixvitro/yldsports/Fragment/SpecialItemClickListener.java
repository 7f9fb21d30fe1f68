/*
 * Opens ThemeDetailsActivity for the tapped row of SpecialListFragment and passes the ThemeBean
 * under the "THEME_BEAN" extra.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.util.bean.ThemeBean;

class SpecialItemClickListener implements AdapterView.OnItemClickListener {
	final SpecialListFragment fragment;

	SpecialItemClickListener(final SpecialListFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position runs one ahead of the themes index. Rows outside themes are ignored: with 3
		// themes, position 0 gives -1 and position 4 gives 3 >= 3.
		if (position - 1 < 0 || position - 1 >= fragment.themes.size()) {
			return;
		}
		ThemeBean info = (ThemeBean) fragment.themes.get(position - 1);
		Intent intent = new Intent(fragment.getActivity(), ThemeDetailsActivity.class);

		intent.putExtra("THEME_BEAN", info);
		fragment.startActivity(intent);

	}
}
