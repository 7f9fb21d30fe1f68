/*
 * Click handler for one comment filter tab of AllCommentActivity: it colours the poor label and
 * count red, sets the other six texts black, and reloads 20 comments of level "-1" from position
 * 0.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class CommentLevelNegTabListener implements View.OnClickListener {
    final AllCommentActivity activity;

    CommentLevelNegTabListener(AllCommentActivity allCommentActivity) {
        activity = allCommentActivity;
    }

    @Override
    public void onClick(View view) {
        // 改变文字颜色
        activity.allLabelText.setTextColor(Color.parseColor("#000000"));
        activity.goodLabelText.setTextColor(Color.parseColor("#000000"));
        activity.moderateLabelText.setTextColor(Color.parseColor("#000000"));
        activity.poorLabelText.setTextColor(Color.parseColor("#d63231"));

        activity.allCountText.setTextColor(Color.parseColor("#000000"));
        activity.goodCountText.setTextColor(Color.parseColor("#000000"));
        activity.moderateCountText.setTextColor(Color.parseColor("#000000"));
        activity.poorCountText.setTextColor(Color.parseColor("#d63231"));

        // 重新绑定列表及数据
        activity.differenceTabLayout.setEnabled(false);
        // differenceTabLayout stays disabled until CommentListTask gets a non-empty reply, which
        // re-enables all four tabs.
        CommentListTask commentListTask = new CommentListTask(activity,activity.context,false,true,false);
        commentListTask.execute(new String[]{"0", "20" ,activity.productId , "-1"});

        // CommentRefreshListener reads selectedLevel, so later pulls keep fetching level "-1".
        activity.selectedLevel = "-1";
    }
}
