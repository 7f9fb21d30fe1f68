/*
 * Runs when the area popup closes and undoes what opening it did: the area label gets its down
 * arrow back and the product list returns to full opacity.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.PopupWindow;

class AreaDismissListener implements PopupWindow.OnDismissListener {
	final ChildrenTrainingFragment fragment;
	
	AreaDismissListener(ChildrenTrainingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onDismiss() {
		// Bounds come first because setCompoundDrawables draws with the drawable's own bounds.
		fragment.arrowDown.setBounds(0, 0, fragment.arrowDown.getMinimumWidth(), fragment.arrowDown.getMinimumHeight());
		fragment.areaLabel.setCompoundDrawables(null, null, fragment.arrowDown, null);
		fragment.listView.setAlpha(1.0f);
	}

}
