/*
 * Turns the news list's pull gestures into page loads for MatchNewsFragment.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class MatchNewsRefreshListener implements OnRefreshListener2 {
    final MatchNewsFragment owner;

    MatchNewsRefreshListener(MatchNewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Pull-down restarts from offset 0 with 20 items and marks the task as a refresh, so the
        // list is replaced.
        owner.startPosition = 0;
        owner.pageSize = 20;
        owner.loadTask = new NewsListTask(owner, "loading...", false,
                owner.getActivity(), owner.parentView, true);
        owner.loadTask.execute(new String[]{""});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Pull-up moves the offset on by one page, for example 0 to 20 to 40, and the non-refresh
        // task appends the results.
        owner.startPosition += owner.pageSize;
        owner.loadTask = new NewsListTask(owner, "loading...", false,
                owner.getActivity(), owner.parentView, false);
        owner.loadTask.execute(new String[]{""});
    }
}
