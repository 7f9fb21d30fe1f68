/*
 * Click handler that only calls showCurriculumDialog() on its OrderFormActivity; it holds no state
 * besides that reference.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class OpenThirdPickerClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	OpenThirdPickerClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showCurriculumDialog();

	}
}
