/*
 * Applies match lists delivered by CompetitionListTask to MatchAgendaFragment on the handler's
 * thread. Code 1002 appends the page to matchList, and code 1003 replaces the list. Both then
 * regroup the matches through groupMatches, set the no-data view and notify the adapter.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class ScheduleDataHandler extends Handler {

    final MatchAgendaFragment outerFragment;

    ScheduleDataHandler(MatchAgendaFragment matchagendafragment) {
        super();
        outerFragment = matchagendafragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1002: {
                List list = (List) message.obj;
                // Appended to the matches already held, as for a further page.
                outerFragment.matchList.addAll(list);
                if (outerFragment.matchList.size() < 1) {
                    outerFragment.noDataView.setVisibility(View.VISIBLE);
                } else {
                    outerFragment.noDataView.setVisibility(View.GONE);
                }
                outerFragment.groupMatches(outerFragment.matchList, "1002");
                // This second check overrides the first one, so visibility ends up following
                // whether any groups exist.
                if (outerFragment.groupList.size() < 1) {
                    outerFragment.noDataView.setVisibility(View.VISIBLE);
                } else {
                    outerFragment.noDataView.setVisibility(View.GONE);
                }
                outerFragment.adapter.notifyDataSetChanged();
                break;
            }
            case 1003: {
                List list = (List) message.obj;
                outerFragment.matchList.clear();
                outerFragment.matchList.addAll(list);
                if (outerFragment.matchList.size() < 1) {
                    outerFragment.noDataView.setVisibility(View.VISIBLE);
                } else {
                    outerFragment.noDataView.setVisibility(View.GONE);
                }
                // Cleared before regrouping so groups built from the previous data do not remain.
                outerFragment.groupList.clear();
                outerFragment.groupMatches(outerFragment.matchList, "1003");
                outerFragment.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
