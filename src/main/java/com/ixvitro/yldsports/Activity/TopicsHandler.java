/*
 * Applies topic lists from TopicListTask to SpecialtopicsActivity: code 1002 appends to dataList,
 * and code 1003 clears it and refills it. Both then notify the adapter so the list view redraws.
 * Other codes are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.NewsArticle;

import java.util.List;

class TopicsHandler extends Handler {
    final SpecialtopicsActivity activity;

    TopicsHandler(SpecialtopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:// 加载
                List<NewsArticle> moreArticles = (List<NewsArticle>) msg.obj;
                activity.dataList.addAll(moreArticles);
                activity.adapter.notifyDataSetChanged();
                break;
            case 1003:// 更新
                List<NewsArticle> articles = (List<NewsArticle>) msg.obj;
                activity.dataList.clear();
                activity.dataList.addAll(articles);
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
