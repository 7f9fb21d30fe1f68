package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.SceneTimePeriod;

class PeriodItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFormActivity2 activity;


    PeriodItemClickListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.periodValue = ((SceneTimePeriod) activity.periodList.get(position)).getTimePeriod();
        activity.periodView.setText(activity.periodValue);
        new SceneListTask3(activity,activity.context).execute(activity.productId, activity.typeView.getText().toString().trim(), activity.matchesView.getText().toString().trim(), activity.periodView.getText().toString().trim());
        activity.periodDialog.dismiss();
    }
}
