/*
 * Handles the follow button for an exercise detail. Clicks flagged by isFastDoubleClick are
 * ignored; otherwise the stored user id is read from UserPrefs. An empty id shows a toast and
 * opens LoginActivity with identifier "order", without finishing this screen. Any other id starts
 * ExerciseDetailLikeTask with the user id and activityId.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.UserPrefs;

class ExerciseFollowListener implements View.OnClickListener {

    final ExerciseDeatilActivity exerciseDeatilActivity;

    ExerciseFollowListener(ExerciseDeatilActivity exerciseDeatilActivity){
        this.exerciseDeatilActivity = exerciseDeatilActivity;
    }


    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
        } else {
            UserPrefs userPrefs = new UserPrefs(exerciseDeatilActivity.getApplicationContext());
            String userId = userPrefs.getUid();

            // 判断用户是否已经登陆,如果没有登陆跳转到登陆界面
            if (userId.equals("")) {
                Intent intent = new Intent(exerciseDeatilActivity, LoginActivity.class);
                intent.putExtra("identifier", "order");
                Toast.makeText(exerciseDeatilActivity.context, "只有登录后才能关注商品",
                        Toast.LENGTH_SHORT).show();
                // The detail screen stays on the back stack, so returning from login lands back
                // here.
                exerciseDeatilActivity.startActivity(intent);

            } else {
                ExerciseDetailLikeTask exerciseDetailLikeTask = new ExerciseDetailLikeTask(
                        exerciseDeatilActivity, exerciseDeatilActivity.context, true);
                exerciseDetailLikeTask.execute(new String[]{userId, exerciseDeatilActivity.activityId});
            }
        }
    }
}
