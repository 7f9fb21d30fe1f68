/*
 * Starts a ZcListTask for each pull gesture on the crowd-funding list, with no loading layout.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class CrowdFundedRefreshListener implements OnRefreshListener2  {
 final CrowdFundedActivity activity;

 CrowdFundedRefreshListener(CrowdFundedActivity activity) {
    this.activity = activity;
 }

 @Override
 public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // Pull-down reloads from position 0 as many items as the adapter count minus two; for example,
    // 12 adapter rows request 10. isRefresh is set, so the result replaces items.
    String count = String.valueOf(this.activity.listView.getAdapter().getCount() - 2);
    (new ZcListTask(this.activity, this.activity.context, true, false, false)).execute(new String[]{String.valueOf(0), count});
 }

 @Override
 public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    // Pull-up uses that same count as the next start position and sets isLoadMore, so the results
    // are appended.
    String startPosition = String.valueOf(this.activity.listView.getAdapter().getCount() - 2);
    (new ZcListTask(this.activity, this.activity.context, false, false, true)).execute(new String[]{startPosition});
 }
}
