/*
 * Opens the online payment screen for one unpaid crowdfunding order: the clicked view's tag
 * carries the order entity, and its product name, trade number and full price are passed as extras
 * to OnlineActivity, which is started from the adapter's context.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.OnlineActivity;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

class PayClickListener implements View.OnClickListener {
    final RaiseListAdapter adapter;

    PayClickListener(RaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // RaiseListAdapter sets this entity tag and attaches this listener together, so the tag is
        // expected to be present.
        UserZcListEntity data = (UserZcListEntity) v.getTag();
        Intent intent = new Intent(this.adapter.context, OnlineActivity.class);
        intent.putExtra("orderName", data.getPreorder_productname());
        intent.putExtra("order_id", data.getPreorder_outtradeno());
        // The price is sent as a String extra, so the receiving screen must read it with
        // getStringExtra.
        intent.putExtra("final_price", new StringBuilder(String.valueOf(data.getPreorder_fullprice())).toString());
        intent.putExtra("OederDetails", "OederDetails");
        this.adapter.context.startActivity(intent);
    }
}
