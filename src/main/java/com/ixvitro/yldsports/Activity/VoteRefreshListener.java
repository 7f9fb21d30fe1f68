/*
 * Handles pull gestures on VoteActivity's list by starting a fetch for the current mode. It
 * fetches competitions when competition equals Competition, and votes when competition is null or
 * empty. Pulling down reloads from position 0 and replaces the list; pulling up fetches from the
 * current end and appends.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class VoteRefreshListener implements OnRefreshListener2 {

    final VoteActivity activity;

    VoteRefreshListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The adapter's row count minus two serves as the reload count; for example, 12 rows give
        // "10".
        Integer integer = activity.listView.getAdapter().getCount() - 2;
        String s = String.valueOf(integer.intValue());
        // Any other non-empty competition value starts no task.
        if (activity.competition != null && !activity.competition.equals("")) {
            if (activity.competition.equals("Competition"))
                new CompetitionListTask(activity, activity.context, true, false, false).execute(new String[] { String.valueOf(0), s });
        } else {
            // A vote reload passes three params: start, count and voteCount as the UID.
            new VoteListTask2(activity, activity.context, true, false, false).execute(new String[] { String.valueOf(0), s,
                    activity.voteCount });
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The same count minus two serves as the start position for the appended page; 12 rows
        // give start "10".
        Integer integer = activity.listView.getAdapter().getCount() - 2;
        String s = String.valueOf(integer.intValue());
        if (activity.competition != null && !activity.competition.equals("")) {
            if (activity.competition.equals("Competition"))
                new CompetitionListTask(activity, activity.context, false, false, true).execute(new String[] { s });
        } else {
            new VoteListTask2(activity, activity.context, false, false, true).execute(new String[] { s, activity.voteCount });
        }
    }

}
