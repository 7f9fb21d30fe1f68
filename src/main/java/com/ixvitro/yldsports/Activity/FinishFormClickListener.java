/*
 * Click handler that calls finish() on OrderFormActivity, closing the form; it keeps no other
 * state.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class FinishFormClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	FinishFormClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
