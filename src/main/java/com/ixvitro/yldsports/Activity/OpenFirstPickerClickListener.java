/*
 * Click handler that only calls showMatchesDialog() on its OrderFormActivity; it holds no state
 * besides that reference.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OpenFirstPickerClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	OpenFirstPickerClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showMatchesDialog();
		
	}
}
