/*
 * Long-press handler for SpecialListFragment's list; it returns false, so the list handles the
 * long press as usual.
 */
package com.ixvitro.yldsports.Fragment;

import android.view.View;
import android.widget.AdapterView;

class SpecialItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SpecialListFragment fragment;

	SpecialItemLongClickListener(final SpecialListFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		return false;
	}
}
