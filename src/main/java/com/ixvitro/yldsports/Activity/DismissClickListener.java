/*
 * Click handler that only dismisses the OrderFormActivity's curriculumDialog, leaving any
 * selection unchanged.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	DismissClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.curriculumDialog.dismiss();
	}
}
