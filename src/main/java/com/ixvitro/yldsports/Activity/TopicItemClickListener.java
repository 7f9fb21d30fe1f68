/*
 * Opens SpecialitmeActivity for the tapped topic and copies four fields of the matching
 * NewsArticle into intent extras. Position is reduced by one before indexing dataList, so list row
 * 1 maps to the first article. The getters match how TopicListTask filled them: category holds the
 * title, author the content, summary the publisher, and content the formatted time.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.NewsArticle;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialtopicsActivity activity;

    TopicItemClickListener(SpecialtopicsActivity specialtopicsActivity) {
        this.activity = specialtopicsActivity;
    }

    public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
        Intent intent = new Intent(activity, SpecialitmeActivity.class);
        intent.putExtra("articles_title",
                ((NewsArticle) activity.dataList.get(pos - 1)).getCategory());
        intent.putExtra("articles_content",
                ((NewsArticle) activity.dataList.get(pos - 1)).getAuthor());
        intent.putExtra("articles_publisher",
                ((NewsArticle) activity.dataList.get(pos - 1)).getSummary());
        intent.putExtra("articles_publishtime",
                ((NewsArticle) activity.dataList.get(pos - 1)).getContent());
        activity.startActivity(intent);
    }
}
