/*
 * Starts a TopicListTask for each pull gesture on the topics list, using the adapter's row count
 * minus two. Pull-down reloads from position 0 with that value as count, e.g. 12 rows request 10
 * topics. Pull-up passes the same value as the start position and sends no count.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.OnRefreshListener2;

class TopicsRefreshListener implements OnRefreshListener2 {
    final SpecialtopicsActivity activity;

    TopicsRefreshListener(SpecialtopicsActivity specialtopicsActivity) {
        this.activity = specialtopicsActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        int count = activity.listView.getAdapter().getCount();
        String footerPoint = String.valueOf(count - 2);
        TopicListTask task = new TopicListTask(activity, activity.context, true, false, false);
        String startposition = String.valueOf(0);
        task.execute(new String[]{startposition, footerPoint});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        int count = activity.listView.getAdapter().getCount();
        String footerPoint = String.valueOf(count - 2);
        TopicListTask task = new TopicListTask(activity, activity.context, false, false, true);
        task.execute(new String[]{footerPoint});
    }
}
