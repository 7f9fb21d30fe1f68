/*
 * Handles message 1001, which is posted once the form fields have loaded, by building the form: a
 * FormFieldAdapter over formFields and formValues, a list height fitted to its rows, and the
 * submit listener. Other message codes are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.adapter.FormFieldAdapter;
import com.ixvitro.yldsports.util.UiUtils;

class RegistrationHandler extends Handler {
	final RegistrationActivity activity;
	
   RegistrationHandler(RegistrationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.formAdapter = new FormFieldAdapter(activity, activity.formFields, activity.formValues);
                activity.listView.setAdapter(activity.formAdapter);
                UiUtils.setListViewHeightByChildren(activity.listView);
                activity.submitButton.setOnClickListener(new RegistrationSubmitListener(this));

                break;
            default:
                break;
        }
    }
}
