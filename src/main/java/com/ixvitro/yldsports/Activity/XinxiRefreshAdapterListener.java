package com.ixvitro.yldsports.Activity;

import android.view.View;

class XinxiRefreshAdapterListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiRefreshAdapterListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.notifyDataSetChanged();
    }
}
