/*
 * Shares the theme page built from the first activity's subject id, titled with its subject name,
 * with a fixed description and the app icon. It does nothing while the list is empty. It differs
 * from ThemeShareSessionClickListener only in passing false as the last argument.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ThemeActivityBean;

class ThemeShareTimelineClickListener implements View.OnClickListener {

    final ThemeDetailsActivity activity;

    ThemeShareTimelineClickListener(ThemeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.activities.isEmpty()) {
            return;
        }
        IncoolApplication.shareWebpage("http://www.sports-app.example/subject/" + ((ThemeActivityBean) this.activity.activities.get(0)).getSubject_object_subjectid(), ((ThemeActivityBean) this.activity.activities.get(0)).getSubject_object_subjectname(), "周末不知道去哪玩?最新,最潮,最好玩活动大集合在这里!", BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.favicon), false);
    }
}
