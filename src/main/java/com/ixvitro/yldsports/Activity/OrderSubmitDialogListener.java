/*
 * Handles a dialog button click by creating the order through CreateOrderTask, using the fields
 * gathered on ConfirmationActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class OrderSubmitDialogListener implements DialogInterface.OnClickListener {

	final ConfirmationActivity activity;

	OrderSubmitDialogListener(ConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// personCount "2" plus quantity "1" gives rNum "3"; both must parse as integers.
		String rNum = (Integer.parseInt(activity.personCount) + Integer
				.parseInt(activity.quantity)) + "";

		// Sixteen positional values, with the literal "0" in third and eighth place, so their
		// order must be kept.
		new CreateOrderTask(activity, activity.context, false).execute(new String[] { activity.userId,
				activity.productId, "0", rNum,
				activity.payFee, activity.sceneId,
				activity.integralNum, "0",
				activity.contactItem, activity.phoneItem, activity.couponNo,
				activity.invoiceType, activity.addressId, activity.invoiceHeader,
				activity.deductibleText, activity.preorderNotes });
	}

}
