/*
 * When the exchange dialog is confirmed, gathers the points price, contact name and phone, then
 * starts the order submit task with a fixed-layout argument array.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;

class IntegralExchangeDialogConfirmListener implements DialogInterface.OnClickListener {
    final IntegralExchangeActivity activity;

    IntegralExchangeDialogConfirmListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The points figure is the price text with every 分 character removed.
        String prz = IntegralExchangeActivity.priceText.getText().toString().replaceAll("分", "");
        activity.contactName = activity.contactEdit.getText().toString();
        activity.contactPhone = activity.phoneEdit.getText().toString();
        // A literal "null" text becomes an empty string, the same as no contact.
        if (activity.contactName == null || activity.contactName.equals("null")) {
            activity.contactName = "";
        }
        if (activity.contactPhone == null || activity.contactPhone.equals("null")) {
            activity.contactPhone = "";
        }
        if ((activity.userId != null) && (activity.productId != null) && (activity.quantityEdit.getMtext() != null)) {
            IntegralExchangeSubmitTask integralExchangeSubmitTask = new IntegralExchangeSubmitTask(activity, activity.context, true);
            // Order matches the submit task: user, product, prepaid 0, quantity, full price 0.0,
            // scene 0, points, payment status 1, name, phone, empty remarks, invoice type 0, empty
            // address id and header.
            integralExchangeSubmitTask.execute(new String[]{activity.userId, activity.productId, "0", activity.quantityEdit.getMtext(),
                    "0.0", "0", prz, "1", activity.contactName, activity.contactPhone, "", "0", "", ""});
        }
    }
}
