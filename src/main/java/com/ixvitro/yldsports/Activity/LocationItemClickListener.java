/*
 * Handles a pick in the teaching dialog's list. The chosen ValueHolder's value becomes
 * matchesValue and the address text, and SceneListTask3 is started with the product id, the
 * current name text, that address and an empty fourth value before the dialog closes.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ValueHolder;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFormActivity2 activity;


    LocationItemClickListener(OrderFormActivity2 activity){
        this.activity = activity;
    }
    public void onItemClick(AdapterView parent, View view, int position, long id){
        activity.matchesValue = ((ValueHolder)activity.teachingItems.get(position)).getValue();
        activity.addressItemText.setText(activity.matchesValue);
        new SceneListTask3(activity,activity.context).execute(new String[] { activity.productId, activity.curriculumNameText.getText().toString().trim(), activity.addressItemText.getText().toString().trim(), "" });
        activity.teachingDialog.dismiss();
    }
}
