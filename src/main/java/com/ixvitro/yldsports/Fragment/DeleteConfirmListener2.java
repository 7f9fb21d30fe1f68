/*
 * Click handler for the positive button of the delete confirmation dialog built by
 * RaiseItemLongClickListener; it keeps that listener as parent.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.DialogInterface;

/**
 * delete confirming listener
 *
 */
class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	final RaiseItemLongClickListener parent;

	DeleteConfirmListener2(final RaiseItemLongClickListener parent) {
		super();
		this.parent=parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
