/*
 * Click handler that only calls showTeachingDialog() on its OrderFormActivity; it holds no state
 * besides that reference.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OpenSecondPickerClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	OpenSecondPickerClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showTeachingDialog();
	}
}
