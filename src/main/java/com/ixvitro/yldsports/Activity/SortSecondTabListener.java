/*
 * Makes the second sort tab the active one and requests that tab's filter options through
 * FilterListTask2, in the same way as the first tab. Colours and arrows update on every click;
 * only the network request is held back for a fast double click.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class SortSecondTabListener implements View.OnClickListener {
    final ClassifyActivity activity;

    SortSecondTabListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Only the sales tab turns #d63231 with an up arrow; the latest, price and comment tabs
        // turn black with down arrows.
        this.activity.latestView.setTextColor(Color.parseColor("#000000"));
        this.activity.salesView.setTextColor(Color.parseColor("#d63231"));
        this.activity.jiageView.setTextColor(Color.parseColor("#000000"));
        this.activity.pinglunView.setTextColor(Color.parseColor("#000000"));
        this.activity.latest_img.setImageResource(R.drawable.arrow_down);
        this.activity.salesImg.setImageResource(R.drawable.arrow_up);
        this.activity.priceImg.setImageResource(R.drawable.arrow_down);
        this.activity.commentImg.setImageResource(R.drawable.arrow_down);
        // Every listed page asks for the age filter except lyou, which asks for ptype. Items for
        // these keys are plain strings mapped through getAge or getType before they are shown. An
        // unmatched title whose markType is not "search" sends nothing.
        if(!NetworkUtils.isFastDoubleClick()) {
            if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.tiyan))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            } else if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.huodong))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            } else if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.lyou))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "ptype"});
            } else if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.Summer_Camp))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            } else if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.peixuen))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            } else if(this.activity.pageTitle.equals(this.activity.context.getString(R.string.jiaolian))) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            } else if(this.activity.markType.equals("search")) {
                (new FilterListTask2(this.activity, this.activity.context)).execute(new String[]{this.activity.type, "age"});
            }
        }

    }
}
