/*
 * Handles a pick in the curriculum dialog's list. The chosen ValueHolder2 value becomes
 * periodValue and the teaching item text, then SceneListTask3 runs with the product id, the
 * current name and address texts and that value, and the dialog closes.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ValueHolder2;

class PeriodItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFormActivity2 activity;


    PeriodItemClickListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.periodValue = ((ValueHolder2) activity.curriculumItems.get(position)).getValue();
        activity.teachingItemText.setText(activity.periodValue);
        new SceneListTask3(activity,activity.context).execute(activity.productId, activity.curriculumNameText.getText().toString().trim(), activity.addressItemText.getText().toString().trim(), activity.teachingItemText.getText().toString().trim());
        activity.curriculumDialog.dismiss();
    }
}
