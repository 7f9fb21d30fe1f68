/*
 * Starts FinalPriceTask without the loading overlay, passing eight activity fields in the order
 * its doInBackground reads them.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class PriceQueryClickListener implements View.OnClickListener {

	final ConfirmationActivity activity;

	PriceQueryClickListener(ConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		new FinalPriceTask(activity, activity.context, false).execute(activity.productId, activity.sceneId,
				activity.personCount,activity.quantity,
				activity.integral, activity.integralNum,
				activity.couponNo, activity.deductibleText);

	}

}
