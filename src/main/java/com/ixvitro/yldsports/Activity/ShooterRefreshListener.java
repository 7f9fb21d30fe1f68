/*
 * Starts a new PlayerDetailTask for the current shooter on each pull gesture, passing the
 * activity's default URL and shooter id; only the boolean flags differ between a pull-down and a
 * pull-up.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ShooterRefreshListener implements OnRefreshListener2 {
    final ShooterGameDetailsAvtivity activity;

    ShooterRefreshListener(ShooterGameDetailsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down sets the first flag and pull-up the third; their meaning is defined by
        // PlayerDetailTask.
        PlayerDetailTask lt = new PlayerDetailTask(activity, activity.context, true, false, false);
        String[] params = {activity.defaultUrl, activity.shooterId};
        lt.execute(params);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        PlayerDetailTask lt = new PlayerDetailTask(activity, activity.context, false, false, true);
        String[] params = {activity.defaultUrl, activity.shooterId};
        lt.execute(params);
    }
}
