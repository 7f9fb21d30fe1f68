/*
 * Starts an ActivityListTask for ExerciseFragment when the user pulls its list. Pulling down sets
 * the refresh flag and passes five parameters: start "0", count "20", then area code, list type
 * and area name. Pulling up passes four, with no count, which matches the layout the task reads
 * when refresh is off.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ActivityListRefreshListener implements OnRefreshListener2 {
    final ExerciseFragment owner;

    ActivityListRefreshListener(ExerciseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        new ActivityListTask(this.owner, this.owner.getActivity(), true, false, false).execute(new String[]{String.valueOf(0), String.valueOf(20), this.owner.areaCode, this.owner.listType, this.owner.areaName});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // the list carries a header and a footer row, which are not items
        String startPosition = String.valueOf(this.owner.listView.getAdapter().getCount() - 2);
        (new ActivityListTask(this.owner, this.owner.getActivity(), false, false, true)).execute(new String[]{startPosition, this.owner.areaCode, this.owner.listType, this.owner.areaName});
    }
}
