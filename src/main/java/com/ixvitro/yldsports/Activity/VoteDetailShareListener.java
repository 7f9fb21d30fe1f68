/*
 * Shares the current vote option as a web page, with the app icon as thumbnail. The literal text
 * null is replaced with an empty string for the video link, title and description before they are
 * passed to IncoolApplication.shareWebpage.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class VoteDetailShareListener implements android.view.View.OnClickListener {
    final VoteDetailActivity activity;

    VoteDetailShareListener(VoteDetailActivity voteDetailActivity) {
        activity = voteDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // optionVideo must not be null here, because equals is called on it directly.
        if (activity.optionVideo.equals("null")) {
            activity.optionVideo = "";
        }
        String mtitle = "";
        if (activity.optionName.getText().toString() == null
                || activity.optionName.getText().toString().equals("null")) {
            mtitle = "";
        } else {
            mtitle = activity.optionName.getText().toString();
        }
        if (activity.optionDescription == null
                || activity.optionDescription.equals("null")) {
            activity.optionDescription = "";
        }

        Bitmap btp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.favicon);

        IncoolApplication.shareWebpage(activity.optionVideo, mtitle, activity.optionDescription, btp, true);
    }
}
