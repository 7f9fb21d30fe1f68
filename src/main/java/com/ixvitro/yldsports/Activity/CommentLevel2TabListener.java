package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class CommentLevel2TabListener implements View.OnClickListener {
    final AllCommentActivity activity;

    CommentLevel2TabListener(AllCommentActivity allCommentActivity) {
        activity  = allCommentActivity;
    }

    @Override
    public void onClick(View view) {
        // 改变文字颜色
        activity.allLabelText.setTextColor(Color.parseColor(""));
        activity.goodLabelText.setTextColor(Color.parseColor(""));
        activity.moderateLabelText.setTextColor(Color.parseColor(""));
        activity.poorLabelText.setTextColor(Color.parseColor(""));

        activity.allCountText.setTextColor(Color.parseColor(""));
        activity.goodCountText.setTextColor(Color.parseColor(""));
        activity.moderateCountText.setTextColor(Color.parseColor(""));
        activity.poorCountText.setTextColor(Color.parseColor(""));

        // 重新绑定列表及数据
        activity.allTabLayout.setEnabled(false);
        CommentListTask commentListTask = new CommentListTask(activity,activity.context,false,true,false);
        commentListTask.execute(new String[]{"0", "0" , activity.productId, "2"});

        activity.selectedLevel = "2";
    }
}
