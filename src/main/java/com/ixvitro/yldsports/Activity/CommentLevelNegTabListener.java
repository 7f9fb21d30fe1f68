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
        activity.allLabelText.setTextColor(Color.parseColor(""));
        activity.goodLabelText.setTextColor(Color.parseColor(""));
        activity.moderateLabelText.setTextColor(Color.parseColor(""));
        activity.poorLabelText.setTextColor(Color.parseColor(""));

        activity.allCountText.setTextColor(Color.parseColor(""));
        activity.goodCountText.setTextColor(Color.parseColor(""));
        activity.moderateCountText.setTextColor(Color.parseColor(""));
        activity.poorCountText.setTextColor(Color.parseColor(""));

        // 重新绑定列表及数据
        activity.differenceTabLayout.setEnabled(false);
        CommentListTask commentListTask = new CommentListTask(activity,activity.context,false,true,false);
        commentListTask.execute(new String[]{"0", "20" ,activity.productId , "-1"});

        activity.selectedLevel = "-1";
    }
}
