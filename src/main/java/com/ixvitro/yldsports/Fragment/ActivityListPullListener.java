/*
 * Restarts ActivityListFragment's list request with the fragment's URL and current filter strings
 * when the user pulls. Pulling down requests from position "0". Pulling up starts at the number of
 * rows the list adapter reports, so with 20 rows loaded the next request starts at "20".
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ActivityListPullListener implements OnRefreshListener2 {
    final ActivityListFragment owner;

    ActivityListPullListener(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        (new IntegrationListTask(this.owner, this.owner.context, true, false, false)).execute(new String[]{this.owner.defaultUrl, this.owner.categoryIds, this.owner.locationIds, "0", "0"});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        String startPosition = String.valueOf(this.owner.listView.getAdapter().getCount());
        (new IntegrationListTask(this.owner, this.owner.context, false, false, true)).execute(new String[]{this.owner.defaultUrl, this.owner.categoryIds, this.owner.locationIds, startPosition, "0"});
    }
}
