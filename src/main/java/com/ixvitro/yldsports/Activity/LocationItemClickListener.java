package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.SceneLocation;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFormActivity2 activity;


    LocationItemClickListener(OrderFormActivity2 activity){
        this.activity = activity;
    }
    public void onItemClick(AdapterView parent, View view, int position, long id){
        activity.matchesValue = ((SceneLocation)activity.matchesList.get(position)).getLocation();
        activity.matchesView.setText(activity.matchesValue);
        new SceneListTask3(activity,activity.context).execute(new String[] { activity.productId, activity.typeView.getText().toString().trim(), activity.matchesView.getText().toString().trim(), "" });
        activity.matchesDialog.dismiss();
    }
}
