/*
 * Validates the delivery address form and, when every check passes, starts AddressAddTask. The
 * address sent is the region text and the detail text joined with no separator. For example,
 * "RegionA" plus "Street 5" becomes "RegionAStreet 5". Checks run in order: empty address or
 * region, then empty zip, then a zip length other than 6. Only the first failing check shows its
 * toast.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class AddressSubmitListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    AddressSubmitListener(DeliveryAddressActivity deliveryAddressActivity) {
        this.activity = deliveryAddressActivity;
    }

    @Override
    public void onClick(View v) {
        activity.address = activity.selectAddressEdit.getText().toString().trim() + activity.detailAddressEdit.getText().toString().trim();
        activity.zipCode = activity.zipEdit.getText().toString().trim();
//        省市区不能为空
        activity.isDefault = activity.defaultCheck.isClickable();
        if (activity.address.equals("") || activity.address == null
                || activity.selectAddressEdit.getText().toString().trim().equals("")) {
            Toast.makeText(activity.context, activity.context.getString(R.string.address_null), Toast.LENGTH_SHORT).show();
        } else if (activity.zipCode.equals("") || activity.zipCode == null) {
            Toast.makeText(activity.context, activity.context.getString(R.string.zipcoed_null), Toast.LENGTH_SHORT).show();
        } else if (activity.zipCode.length() != 6) {
            Toast.makeText(activity.context, activity.context.getString(R.string.zipcoed_num), Toast.LENGTH_SHORT).show();
        } else {
            // Disabled to block repeat submissions; AddressAddTask.handleResult re-enables it.
            activity.submitButton.setEnabled(false);
            AddressAddTask registerTask = new AddressAddTask(activity, activity.context, true);
            // Argument order must match AddressAddTask.requestAddAddress: user id, name, phone,
            // address, zip.
            registerTask.execute(activity.userId, activity.userName, activity.userPhone, activity.address, activity.zipCode);
        }
    }
}
