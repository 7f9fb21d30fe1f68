/*
 * Click handler that only dismisses the OrderFormActivity's teachingDialog, without changing the
 * chosen address.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissPlaceDialogListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	DismissPlaceDialogListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.teachingDialog.dismiss();
	}
}
