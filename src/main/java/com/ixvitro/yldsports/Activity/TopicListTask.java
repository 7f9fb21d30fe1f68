/*
 * Loads a page of special topics and delivers them to SpecialtopicsActivity as NewsArticle
 * objects. The worker step sends startposition, plus count for refreshes, to the topic list
 * endpoint. On the main thread each TopicList entry is read, and its publish time is rebuilt as
 * year-month-day hour:minute. The list is then posted to the activity's handler as 1002 for
 * loadMore or 1003 otherwise, the codes TopicsHandler treats as append and replace. The flags also
 * decide whether the spinner is shown.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.NewsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicListTask extends AsyncTask {
    final SpecialtopicsActivity activity;
    private Context context;
    private boolean refresh;
    private boolean showProgress;
    private boolean loadMore;
    private String startPosition;

    public TopicListTask(SpecialtopicsActivity activity, Context context, boolean refresh, boolean showProgress, boolean loadMore) {
        this.activity = activity;
        this.context = context;
        this.refresh = refresh;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    /**
     * args[0] is always the start position. args[1] is read only when refresh is set, so a
     * load-more call can pass one argument, as TopicsRefreshListener does.
     */
    protected String fetchTopics(String... args) {
        startPosition = args[0];
        String footerPoint = null;
        if (refresh) {
            footerPoint = args[1];
        }

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("startposition", startPosition);
        if (footerPoint != null) {
            parameters.put("count", footerPoint);
        }

        String response = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/topic/list", parameters);
        return response;
    }

    /**
     * Scratch fields filled for each topic entry before it is copied into a NewsArticle. A task
     * runs only once, so they never carry across requests.
     */
    String avatarUrl;
    String title;
    String content;
    String articleId;
    String publisher;
    String year;
    String month;
    String day;
    String hour;
    String minute;
    String publishTime;

    protected void showTopics(String result) {
        // The refresh view is finished first on every path, including empty replies, so a pull
        // gesture stops spinning even when loading fails.
        activity.refreshListView.onRefreshComplete();
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            if (showProgress) {
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
            Toast toast = Toast.makeText(activity.getApplicationContext(),
                    R.string.load_data_error, Toast.LENGTH_SHORT);
            toast.show();
            return;
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int resultCode = json.getInt("result");
                // Other result codes show a connection-failure toast. Parse errors are only
                // printed, and neither path posts a message.
                if (resultCode == 1) {

                    JSONArray detailArr = json.getJSONArray("TopicList");
                    List<NewsArticle> list = new ArrayList<NewsArticle>();
                    for (int i = 0; i < detailArr.length(); i++) {
                        JSONObject teamInfoObj = detailArr.getJSONObject(i);
                        // The inner loop repeats the same reads once per key in the entry. Any
                        // missing key throws JSONException and drops the whole page.
                        for (int j = 0; j < teamInfoObj.length(); j++) {
                            avatarUrl = teamInfoObj.getString("articles_avatar");
                            title = teamInfoObj.getString("articles_title");
                            content = teamInfoObj.getString("articles_content");
                            articleId = teamInfoObj.getString("articles_id");
                            publisher = teamInfoObj.getString("articles_publisher");

                            // articles_publishtime is itself a JSON string holding an object whose
                            // args array gives year, month, day, hour and minute at positions 0 to
                            // 4.
                            JSONObject publishTimeStr = new JSONObject(
                                    teamInfoObj.getString("articles_publishtime"));
                            JSONArray args = publishTimeStr.getJSONArray("args");
                            for (int z = 0; z < args.length(); z++) {
                                year = args.getString(0);
                                month = args.getString(1);
                                day = args.getString(2);
                                hour = args.getString(3);
                                minute = args.getString(4);
                            }

                        }
                        NewsArticle newsArticle = new NewsArticle();
                        // Setters are mapped by position: avatar URL to title, title to category,
                        // content to author, id to cover and publisher to summary.
                        newsArticle.setTitle(avatarUrl);
                        newsArticle.setCategory(title);
                        newsArticle.setAuthor(content);
                        newsArticle.setCover(articleId);
                        newsArticle.setSummary(publisher);
                        // Parts are joined as given with no padding, e.g. hour "9" and minute "5"
                        // produce "9:5".
                        publishTime = year + "-" + month + "-" + day + " "
                                + hour + ":" + minute;
                        newsArticle.setContent(publishTime);
                        list.add(newsArticle);
                    }
                    // loadMore sends 1002 and every other case sends 1003. If both flags are set,
                    // refresh wins.
                    if (refresh) {
                        activity.refreshListView.onRefreshComplete();
                        Message msg = activity.handler
                                .obtainMessage(1003);
                        msg.obj = list;
                        msg.sendToTarget();
                    } else if (loadMore) {
                        activity.refreshListView.onRefreshComplete();
                        Message msg = activity.handler
                                .obtainMessage(1002);
                        msg.obj = list;
                        msg.sendToTarget();
                    } else {
                        Message msg = activity.handler
                                .obtainMessage(1003);
                        msg.obj = list;
                        msg.sendToTarget();
                    }
                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success, a non-1 result or a parse error, so the spinner is hidden in
            // all three cases.
            if (showProgress) {
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        return fetchTopics((String[]) args);
    }

    @Override
    protected void onProgressUpdate(Object... args) {
        updateProgress((Integer[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showTopics((String) result);
    }

    protected void updateProgress(Integer... args) {
    }

    @Override
    protected void onPreExecute() {
        // Both TopicListTask instances created in TopicsRefreshListener pass false here, so pull
        // gestures never show this spinner.
        if (showProgress) {
            this.activity.loadingProgress.setVisibility(View.VISIBLE);
            this.activity.loadingSpinner.startSpinning();
        }
    }
}
