package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.StringHolder;

class TypeItemClickListener2 implements AdapterView.OnItemClickListener {
    final OrderFormActivity2 activity;

    TypeItemClickListener2(OrderFormActivity2 activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id){
        activity.typeValue = ((StringHolder)activity.matchItems.get(position)).getValue();
        activity.curriculumNameText.setText(activity.typeValue);
        // A new type sends only product and name; location and period go as empty strings.
        new SceneListTask3(activity,activity.context).execute(new String[] { activity.productId, activity.curriculumNameText.getText().toString().trim(), "", "" });
        activity.matchesDialog.dismiss();
    }
}
