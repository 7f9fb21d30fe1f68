package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiDeselectAllListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiDeselectAllListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.messages.size(); i++) {
            ((OrderInfo2) activity.messages.get(i)).setRemark("false");
        }
        activity.editView.setVisibility(0);
        activity.bottomLayout.setVisibility(8);
        activity.doneView.setVisibility(8);
        activity.adapter.notifyDataSetChanged();
    }
}
