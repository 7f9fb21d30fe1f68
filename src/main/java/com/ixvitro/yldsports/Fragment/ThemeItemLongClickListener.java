/*
 * Long-press handler for ThemeActivity's list; it returns false, so the list handles the long
 * press as usual.
 */
package com.ixvitro.yldsports.Fragment;

import android.view.View;
import android.widget.AdapterView;

class ThemeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ThemeActivity themeActivity;

	ThemeItemLongClickListener(final ThemeActivity themeActivity) {
		super();
		this.themeActivity=themeActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}
}
