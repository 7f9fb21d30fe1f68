/*
 * Click handler that only dismisses the OrderFormActivity's matchesDialog, without changing the
 * chosen curriculum name.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissTypeDialogListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	DismissTypeDialogListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.matchesDialog.dismiss();
	}
}
