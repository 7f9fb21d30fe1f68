/*
 * Connects the pull-to-refresh list gestures to MessageListTask, using different start positions
 * and flags for pulling down and pulling up.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class XinxiRefreshListener implements OnRefreshListener2 {
    final XinxiActivity activity;

    XinxiRefreshListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase base) {
        String.valueOf(activity.listView.getAdapter().getCount() - 2);
        new MessageListTask(activity, activity.context, true, false, false)
                .execute(new String[]{activity.userToken, "0", "5"});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase base) {
        // Pulling up starts at the adapter's item count minus 2 and passes "0" as the third
        // argument. For an adapter count of 7, the start is "5".
        String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
        new MessageListTask(activity, activity.context, false, false, true)
                .execute(new String[]{activity.userToken, startPosition, "0"});
    }
}
