/*
 * Saves the chosen date range and checkbox state, lets the adapter store its own selection,
 * broadcasts that the filter changed, then leaves the screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

class SaveSelectionListener implements View.OnClickListener {
    final SelectActivity activity;

    SaveSelectionListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Values go to the private "userInfo" preferences; commit writes synchronously before the
        // broadcast, so receivers reading them see the new values.
        SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("startdate", activity.startDateView.getText().toString().trim());
        editor.putString("enddate", activity.endDateView.getText().toString().trim());
        editor.putString("checkBox_state", activity.checkBoxState);
        editor.commit();

        // selectAdapter is only set once category loading succeeds, so it may still be null here.
        if(activity.selectAdapter!=null){
            activity.selectAdapter.saveSelection();
        }
        // 发送选项发生变化的广播
        Intent update = new Intent();
        update.setAction("com.ixvitro.yldsports.Fragment.update_receiver");
        // A local broadcast reaches only receivers inside this app registered for that action.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(update);

        activity.onBackPressed();
    }
}
