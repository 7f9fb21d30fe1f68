/*
 * Opens the detail screen for a tapped row in VoteActivity's list, with the target chosen by mode.
 * In competition mode the row comes from competitionList and ProductDetailsActivity receives the
 * product fields. When competition is null or empty, the row comes from voteList and
 * VoteoPtionActivity receives the vote fields. In both modes the end date is compared with today
 * to store Closed or In_progress in activity.serverAddress, which is passed on as the Status
 * extra.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.Vote;

import java.util.Date;

class VoteItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

    final VoteActivity activity;

    VoteItemClickListener2(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // A non-empty competition value other than Competition matches neither branch, so the tap
        // does nothing.
        if (activity.competition != null && !activity.competition.equals("")) {
            if (activity.competition.equals("Competition")) {
                // Today is formatted and parsed back, so both sides of the subtraction come from
                // VoteActivity.parseDate.
                Date date = new Date(System.currentTimeMillis());
                try {
                    String s1 = VoteActivity.formatDate(date);
                    Date date1 = VoteActivity.parseDate(s1);
                    Date date2 = VoteActivity
                            .parseDate(((ActivityItem) activity.competitionList.get(i - 1)).getTime());
                    long l1 = (date1.getTime() - date2.getTime()) / 1000L;
                    // Counts whole days past the end date, truncated. Example: an end date three
                    // days before today gives 259200 seconds, which is 3 days, so Closed. One day
                    // past, or any future end date, gives In_progress.
                    long l2 = l1 / 60L / 60L / 24L;
                    if ((int) l2 > 1)
                        activity.serverAddress = "Closed";
                    else
                        activity.serverAddress = "In_progress";
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                // These getters return what CompetitionListTask set: value is the product id,
                // status the vendor id, title and subtitle the two prices, content, image and link
                // the coupon, promotion and points values, and category the product type.
                intent.putExtra("product_id", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getValue());
                intent.putExtra("product_vendorid", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getStatus());
                intent.putExtra("productmarketprice", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getTitle());
                intent.putExtra("product17dongprice", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getSubtitle());
                intent.putExtra("producthascoupon", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getContent());
                intent.putExtra("producthaspromotion", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getImage());
                intent.putExtra("productpoints", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getLink());
                intent.putExtra("productpoints", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getLink());
                intent.putExtra("type", ((ActivityItem) activity.competitionList.get(i - 1))
                        .getCategory());
                intent.putExtra("title", activity.titleText.getText().toString().trim());
                intent.putExtra("Status", activity.serverAddress);
                activity.startActivity(intent);
            }
        } else {
            Date date = new Date(System.currentTimeMillis());
            try {
                String s = VoteActivity.formatDate(date);
                Date date1 = VoteActivity.parseDate(s);
                Date date2 = VoteActivity.parseDate(((Vote) activity.voteList.get(i - 1))
                        .getVoteEndTime());
                long l1 = (date1.getTime() - date2.getTime()) / 1000L;
                long l2 = l1 / 60L / 60L / 24L;
                if ((int) l2 > 1)
                    activity.serverAddress = "Closed";
                else
                    activity.serverAddress = "In_progress";
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Intent intent = new Intent(activity, VoteoPtionActivity.class);
            intent.putExtra("VID", ((Vote) activity.voteList.get(i - 1)).getVoteId());
            intent.putExtra("VoteName", ((Vote) activity.voteList.get(i - 1)).getVoteName());
            // Joins the begin and end dates with 至, giving for example a-b-c至d-e-f.
            intent.putExtra("Date", new StringBuilder(
                    String.valueOf(((Vote) activity.voteList.get(i - 1)).getVoteBeginTime()))
                    .append("至").append(((Vote) activity.voteList.get(i - 1)).getVoteEndTime())
                    .toString());
            // description and vote_description carry the same value.
            intent.putExtra("description", ((Vote) activity.voteList.get(i - 1)).getVoteDescription());
            intent.putExtra("vote_countwhenshare", ((Vote) activity.voteList.get(i - 1))
                    .getVoteCountWhenShare());
            intent.putExtra("vote_description", ((Vote) activity.voteList.get(i - 1))
                    .getVoteDescription());
            intent.putExtra("Status", activity.serverAddress);
            activity.startActivity(intent);
        }
    }
}
