package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 咨询: 拨打商家电话
 */
class ConsultationClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.pendingTitle));
        activity.startActivity(intent);
    }

    final ProductDetailsActivity activity;

    ConsultationClickListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
