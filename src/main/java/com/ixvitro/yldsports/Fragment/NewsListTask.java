/*
 * Loads one page of articles for MatchNewsFragment and merges it into the fragment's list.
 * requestNews, called from doInBackground, sends the owner's current offset and page size in an
 * HTTP GET. parseNews, called from onPostExecute, decodes the page and either replaces the list
 * (refresh) or appends to it (load more), adjusting the pull modes and the empty-state view to
 * match.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsListTask extends LoadingTask {
    final MatchNewsFragment owner;

    /**
     * True for the first load or a pull-down, which replaces the list; false for a pull-up, which
     * appends to it.
     */
    private boolean isRefresh;

    public NewsListTask(MatchNewsFragment owner, String msg, boolean showDialog, Context context, ViewGroup show,
                        boolean isRefresh) {
        super(msg, showDialog, context, show);
        this.owner = owner;
        this.isRefresh = isRefresh;
    }

    protected String requestNews(String... params) {
        String type = params[0];
        Map<String, String> data = new HashMap<String, String>();
        // Paging values are read from the owner when the request is built: after two pull-ups from
        // a fresh list this sends startposition 40 and count 20.
        data.put("startposition", String.valueOf(owner.startPosition));
        data.put("count", String.valueOf(owner.pageSize));
        // The category id is sent only when the first parameter is non-empty; the fragment passes
        // an empty string, so no category filter is sent.
        if (!TextUtils.isEmpty(type)) {
            data.put("article_categroyid", type);
        }

        return HttpUtils.httpGet(
                owner.getString(R.string.siyslchina_default_url),
                "/api/v1.0/article/list", data);
    }

    @SuppressWarnings("unchecked")
    protected void parseNews(String result) {
        super.onPostExecute(result);
        // The pull-to-refresh spinner is stopped before parsing, so it also stops when the
        // response holds another result code or unparsable JSON.
        owner.listView.onRefreshComplete();
        try {
            JSONObject resultJsonObject = new JSONObject(result);
            switch (resultJsonObject.getInt("result")) {
                case 1:
                    JSONArray jsonArray = resultJsonObject
                            .getJSONArray("AllArticle");
                    List<NewsModel> newsList = new ArrayList<NewsModel>();
                    // 移除头部和底部view，防止重复设置，获取数据为空
                    ((ListView) owner.listView.getRefreshableView()).removeFooterView(owner.emptyView);
                    ((ListView) owner.listView.getRefreshableView()).removeHeaderView(owner.emptyView);
                    // A missing or empty array leaves newsList empty, which the branches below
                    // treat as no data.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String newsStr = jsonArray.getString(i);
                            NewsModel news = gson.fromJson(newsStr, NewsModel.class);
                            newsList.add(news);
                        }
                    }
                    // An empty refresh clears the list and shows the empty view as a
                    // non-selectable header, while keeping both pull directions enabled.
                    if (isRefresh) {
                        owner.newsList.clear();
                        owner.newsList.addAll(newsList);
                        owner.listView.setMode(Mode.BOTH);
                        if (newsList.size() == 0) {
                            ((ListView) owner.listView.getRefreshableView()).addHeaderView(owner.emptyView, null, false);
                        }
                    } else {
                        // An empty load-more page keeps the existing items, limits the list to
                        // pull-down only so pulling up asks for no further pages, and shows the
                        // empty view as a footer.
                        owner.newsList.addAll(newsList);
                        if (newsList.size() == 0) {
                            owner.listView.setMode(Mode.PULL_FROM_START);
                            ((ListView) owner.listView.getRefreshableView()).addFooterView(owner.emptyView, null, false);
                        }
                    }
                    owner.adapter.notifyDataSetChanged();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestNews((String[]) params);
    }


    @Override
    protected void onPostExecute(Object result) {
        parseNews((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
