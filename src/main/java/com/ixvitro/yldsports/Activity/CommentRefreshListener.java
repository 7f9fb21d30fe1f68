/*
 * Pull-to-refresh handler for AllCommentActivity's comment list: both directions start a
 * CommentListTask for the selected level and current product without the loader, pull-down as a
 * refresh and pull-up as a load-more.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class CommentRefreshListener implements OnRefreshListener2 {
    final AllCommentActivity activity;

    CommentRefreshListener(AllCommentActivity allCommentActivity) {
        activity = allCommentActivity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 从位置0开始重新获取当前数量的数据并替换现有列表
        String commentLevel = activity.selectedLevel ;

        String startPosition = "0";
        // Adapter count minus two, e.g. 12 gives count 10; at level "2" an adapter count of
        // exactly 2 gives count 0, which also triggers the summary update.
        String count = String.valueOf(activity.listView.getAdapter().getCount() - 2);
        CommentListTask commentListTask = new CommentListTask(activity, activity.context,true, false, false);
        commentListTask.execute(new String[]{startPosition, count,activity.productId , commentLevel});
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 从当前列表最后位置继续获取5条数据并追加到列表最后
        String commentLevel = activity.selectedLevel ;

        // The next page starts at adapter count minus two, e.g. 12 gives start 10, and asks for 5
        // more.
        String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
        String count = "5";
        CommentListTask commentListTask = new CommentListTask(activity, activity.context, false, false, true);
        commentListTask.execute(new String[]{startPosition, count, activity.productId , commentLevel});
    }
}
