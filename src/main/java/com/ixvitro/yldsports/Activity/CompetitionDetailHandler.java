/*
 * Takes the competition detail object that CompetitionDetailTask posts with code 1001 and rebuilds
 * the participant rows of StartinglActivity from it. The upper and lower registration limits go
 * into static fields, and the lower one becomes the participant count in the number input. That
 * count drives a list of placeholder names and a list of empty per-participant maps, which the
 * adapter and the item click listener later use by position.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.adapter.RelatedNameAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class CompetitionDetailHandler extends Handler {
    final StartinglActivity activity;

    CompetitionDetailHandler(StartinglActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                JSONObject obj = (JSONObject) msg.obj;
                try {
                    StartinglActivity.cachedPrice = obj
                            .getString("competition_registration_players_upper");
                    StartinglActivity.cachedId = obj
                            .getString("competition_registration_players_lower");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If either JSON lookup above failed, the previous static value is shown. The
                // count is parsed back with Integer.valueOf in both loops, so non-numeric text
                // throws on the main thread.
                activity.numberInput.countText.setText(StartinglActivity.cachedId);
                activity.selectedList.clear();
                for (int j = 0; j < Integer.valueOf(
                        activity.numberInput.countText.getText().toString()
                                .trim()); j++) {
                    // Names are "用户" plus a 1-based index, e.g. a lower limit of 3 gives 用户1, 用户2,
                    // 用户3.
                    activity.selectedList.add("用户" + (j + 1));
                }
                for (int k = 0; k < Integer.valueOf(
                        activity.numberInput.countText.getText().toString()
                                .trim()); k++) {
                    HashMap<String, Object> put_Pay_Registration = new HashMap<String, Object>();
                    activity.selectedItems.add(put_Pay_Registration);
                }
                StartinglActivity.listView.setAdapter(new RelatedNameAdapter(
                        activity, activity.selectedList));
                break;
        }
    }
}
