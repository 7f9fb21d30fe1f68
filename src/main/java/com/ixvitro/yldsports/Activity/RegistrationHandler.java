package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.adapter.FormFieldAdapter;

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
                activity.formAdapter = new FormFieldAdapter(activity, activity.formFields, activity.context);
                activity.listView.setAdapter(activity.formAdapter);
                RegistrationActivity.setListViewHeight(activity.listView);
                activity.submitButton.setOnClickListener(new RegistrationSubmitListener(this));

                break;
            default:
                break;
        }
    }
}
