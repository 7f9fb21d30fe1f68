/*
 * Downloads the search keyword list in the background and, on the UI thread, appends each keyword
 * text to the search screen's keyword list and binds it to the keyword grid. When showProgress is
 * set the loading overlay is shown in onPreExecute and hidden again on each exit of parsing. The
 * passed URLs are ignored; the server address comes from the defaultServerAddress resource.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.SearchKeywordAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadKeywordsTask extends AsyncTask<String,Integer,String> {

	final SearchActivity activity;
    private boolean showProgress;

    private Context context;
	public  LoadKeywordsTask(SearchActivity activity,Context context,boolean showProgress){
		super();
		this.activity=activity;
        this.context=context;
        this.showProgress = showProgress;
	}
	protected String doInBackground(String... urls){
		return fetchKeywords(urls);
	}

    /**
     * Runs on the UI thread before doInBackground, so the spinner is visible while the request is
     * in flight.
     */
    protected void onPreExecute() {
        if (this.showProgress) {
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
            this.activity.loadingView.startSpinning();
        }
    }

    /**
     * Sends a GET with no query parameters; a null or empty return from HttpUtils.httpGet is
     * treated as failure when parsing.
     */
    protected String fetchKeywords(String... urls) {
        String httpResult = null;

        HashMap<String,String> params = new HashMap<String,String>();

        String baseUrl = activity.getString(R.string.defaultServerAddress);
        String url = "/api/v3.0/searchkeywords/list";
        httpResult = HttpUtils.httpGet(baseUrl, url, params);

        return httpResult;
    }

    protected void onProgressUpdate(Integer... progress) {
    }

    protected void onPostExecute(String result) {
        parseKeywords(result);
    }

    protected void parseKeywords(String result) {
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            if (this.showProgress) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.loadingView.stopSpinning();
            }

            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject resp = new JSONObject(result);

            // A result of 1 is success; otherwise a toast is shown and no keyword is added.
            int pstate = resp.getInt("result");
            if (pstate == 1) {
                JSONArray matchArray = resp.getJSONArray("KeywordList");
                // For each entry the four fields are read into this task's fields and the keyword
                // text is appended; afterwards the fields hold the last entry's values.
                for (int j = 0; j < matchArray.length(); j++) {
                    JSONObject matchList = matchArray.getJSONObject(j);
                    for (int i = 0; i < matchArray.length(); i++) {
                        keywordId = matchList.getString("searchkeyword_id");
                        keyword = matchList.getString("searchkeyword_text");
                        frequent = matchList.getString("searchkeyword_frequent");
                        recommended = matchList.getString("searchkeyword_isrecommended");
                    }
                    // keywordList is appended to and not cleared here, so the grid shows every
                    // keyword loaded so far.
                    activity.keywordList.add(keyword);
                }
                activity.keywordAdapter = new SearchKeywordAdapter(context, activity.keywordList);
                activity.keywordGridView.setAdapter(activity.keywordAdapter);
            } else {
                Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A parse error or missing field is only logged; keywords added before it remain and
            // the overlay is still hidden below.
            e.printStackTrace();
        }

        if (this.showProgress) {
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.loadingView.stopSpinning();
        }
    }

    /**
     * Scratch fields filled while parsing; only keyword feeds the list.
     */
    String keyword;
    String keywordId;
    String frequent;
    String recommended;
}
