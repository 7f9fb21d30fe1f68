/*
 * Shares a fixed link, title and description with the app icon as thumbnail, decoded on each tap,
 * via shareWebpage with true as the last argument. Unlike the detail share, it reads no activity
 * id.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class ExerciseThemeShareTimelineClick implements View.OnClickListener {
    final ExerciseThemeActivity activity;

    ExerciseThemeShareTimelineClick(ExerciseThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mUrl = "http://www.family-events.example/activity";
        String mTitle = "本月沪上亲子活动大全";
        String mDescription = "沪上免费,好玩的亲子活动每周一更新.";
        Bitmap mThumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.favicon);
        IncoolApplication.shareWebpage(mUrl, mTitle, mDescription, mThumb, true);
    }
}
