/*
 * Loads one article's details on a background thread and shows it in the match-intro fragment.
 * fetchArticle sends an HTTP GET built from the first parameter as the article id. parseArticle,
 * run from onPostExecute, decodes the response into the owner's article field and asks the owner
 * to render it in the current language.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleDetailTask extends DialogLoadTask {
    final MatchIntroFragment owner;

    public ArticleDetailTask(MatchIntroFragment owner, String msg, boolean showDialog, Context context) {
        super(msg, showDialog, context);
        this.owner = owner;
    }

    protected String fetchArticle(String... params) {
        String id = params[0];
        Map<String, String> read_data = new HashMap<String, String>();
        // An empty id sends the request without an article_id parameter.
        if (!TextUtils.isEmpty(id)) {
            read_data.put("article_id", id);
        }
        return HttpUtils.httpGet(owner.getString(R.string.siyslchina_default_url),
                owner.articleDetailPath, read_data);
    }

    protected void parseArticle(String result) {
        super.onPostExecute(result);
        try {
            JSONObject resultJsonObject = new JSONObject(result);
            // Only result code 1 replaces and renders the article; other codes keep the previous
            // one, and a JSON parse error is only logged.
            switch (resultJsonObject.getInt("result")) {
                case 1:
                    String articleStr = resultJsonObject.getString("ArticleDetail");
                    Gson gson = new Gson();
                    owner.article = gson.fromJson(articleStr, NewsModel.class);

                    owner.showArticle(IncoolApplication.getLanguage());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchArticle((String[]) params);
    }

    @Override
    protected void onCancelled() {
        // A cancelled load still ends the owner's pull-to-refresh, so the spinner does not stay
        // visible.
        super.onCancelled();
        owner.scrollView.onRefreshComplete();
    }

    @Override
    protected void onPostExecute(Object result) {
        parseArticle((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
