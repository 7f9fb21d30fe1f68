/*
 * Fetches one topic article and opens it in SpecialitmeActivity. In the background,
 * fetchTopicDetail takes the topic id from getCategory() of the Goods at the given position and
 * sends a GET to /api/v3.0/topic/detail as "topicid". onPostExecute hands the response body to
 * parseTopicDetail. That method reads the title, content, publisher and publish time, then starts
 * the activity, or shows a toast when result is not 1.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.SpecialitmeActivity;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Goods;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicDetailTask extends AsyncTask {
    /**
     * These fields are set only by parseTopicDetail and remain null if parsing stops early.
     */
    String content;

    String day;
    String hour;
    String minute;
    String month;
    String publishTime;
    String publisher;
    String title;
    String year;

    private final List items;
    private final int position;

    private final Context context;

    TopicDetailTask(List items2, int position2, Context context2) {
        items = items2;
        position = position2;
        context = context2;
    }

    protected void onPreExecute() {
    }

    protected String fetchTopicDetail(String ... params) {
        // The topic id comes from getCategory(), so position must index a Goods whose category
        // holds that id.
        String topicId = ((Goods) items.get(position)).getCategory();
        String api = "/api/v3.0/topic/detail";
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put("topicid", topicId);
        return HttpUtils.httpGet(context.getString(R.string.defaultServerAddress), api, params_map);
    }

    protected void parseTopicDetail(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            if (jsonObj.getInt("result") == 1) {
                // TopicDetail is read as a string and parsed into its own object, and the publish
                // time below is unpacked the same way.
                JSONObject topicObj = new JSONObject(jsonObj.getString("TopicDetail"));
                title = topicObj.getString("articles_title");
                content = topicObj.getString("articles_content");
                publisher = topicObj.getString("articles_publisher");
                JSONObject timeObj = new JSONObject(topicObj.getString("articles_publishtime"));
                JSONArray argsArray = timeObj.getJSONArray("args");
                // Indices 0 to 4 of args are year, month, day, hour and minute; with fewer than
                // five entries, getString throws. Each pass assigns the same five values, so the
                // loop count only matters when args is empty. In that case the fields stay null
                // and the time reads "null-null-null null:null".
                for (int i = 0; i < argsArray.length(); i++) {
                    year = argsArray.getString(0);
                    month = argsArray.getString(1);
                    day = argsArray.getString(2);
                    hour = argsArray.getString(3);
                    minute = argsArray.getString(4);
                }
                // The parts are joined exactly as given, without zero padding, so a month of 5 and
                // a minute of 7 appear as "-5-" and ":7".
                publishTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                Intent intent = new Intent(context, SpecialitmeActivity.class);
                intent.putExtra("articles_title", title);
                intent.putExtra("articles_content", content);
                intent.putExtra("articles_publisher", publisher);
                intent.putExtra("articles_publishtime", publishTime);
                context.startActivity(intent);
                return;
            }
            Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any parsing failure is only printed, so the user sees neither the article nor the
            // toast.
            e.printStackTrace();
        }
    }

    protected void updateProgress(Integer... progeress) {
    }

    protected Object doInBackground(Object[] params) {
        // The arguments are passed along but ignored; fetchTopicDetail works only from the list,
        // position and context given to the constructor.
        return fetchTopicDetail((String[])params);
    }

    protected void onPostExecute(Object result) {
        parseTopicDetail((String) result);
    }

    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[])values);
    }
}
