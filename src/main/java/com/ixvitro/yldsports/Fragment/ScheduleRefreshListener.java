/*
 * Turns pull gestures on MatchAgendaFragment's list into agenda requests. Pulling down resets
 * pageIndex to 0, pulling up advances it by pageSize, and both call requestAgenda with the
 * fragment's current filters.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ScheduleRefreshListener implements OnRefreshListener2 {
    final MatchAgendaFragment outerFragment;

    ScheduleRefreshListener(MatchAgendaFragment matchagendafragment) {
        super();
        this.outerFragment = matchagendafragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        outerFragment.pageIndex = 0;
        // The two calls differ only in the first boolean, which is true here and false for
        // pull-up.
        outerFragment.requestAgenda(
                outerFragment.baseUrl,
                outerFragment.categoryIds1,
                outerFragment.categoryIds2,
                outerFragment.deviceId,
                outerFragment.tabType2,
                true,
                false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        // Advanced before the request, for example from 0 to 20 with pageSize 20;
        // CompetitionListTask sends pageIndex as the start position.
        outerFragment.pageIndex += outerFragment.pageSize;
        outerFragment.requestAgenda(
                outerFragment.baseUrl,
                outerFragment.categoryIds1,
                outerFragment.categoryIds2,
                outerFragment.deviceId,
                outerFragment.tabType2,
                false,
                false);
    }
}
