/*
 * Fetches the banner ad list for a match-intro fragment on a background thread and loads it into
 * the fragment's banner pager. doInBackground passes the string parameters to loadAds, which
 * issues an HTTP GET, and onPostExecute hands the response text to applyAds on the UI thread. The
 * task writes straight into the owner's banners list, adapter, pager, current page and indicators.
 * It ends the owner's pull-to-refresh both on completion and on cancellation.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.ADBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdsLoadTask extends LoadingTask {
    final MatchIntroFragment owner;

    public AdsLoadTask(MatchIntroFragment owner, String msg, boolean showDialog, Context context, ViewGroup show) {
        super(msg, showDialog, context, show);
        this.owner = owner;
    }

    protected String loadAds(String... params) {
        String type = params[0];
        Map<String, String> data = new HashMap<String, String>();
        // The ad position filter is sent only when non-empty; an empty first parameter requests
        // ads without it.
        if (!TextUtils.isEmpty(type)) {
            data.put("ads_position", type);
        }

        return HttpUtils.httpGet(owner.getString(R.string.siyslchina_default_url),
                owner.adsListPath, data);
    }

    @SuppressWarnings("unchecked")
    protected void applyAds(String result) {
        super.onPostExecute(result);
        owner.scrollView.onRefreshComplete();

        // The refresh spinner is already stopped, so an empty response simply leaves the current
        // banners in place.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject resultJsonObject = new JSONObject(result);
            // Only result code 1 updates the banners; any other code is ignored, and a JSON parse
            // error is only logged.
            switch (resultJsonObject.getInt("result")) {
                case 1:
                    JSONArray jsonArray = resultJsonObject
                            .getJSONArray("AllAds");
                    if (jsonArray != null) {
                        Gson gson = new Gson();

                        List<ADBeans> banners = new ArrayList<ADBeans>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String adsStr = jsonArray.getString(i);
                            ADBeans ads = gson.fromJson(adsStr, ADBeans.class);
                            banners.add(ads);
                        }

                        owner.banners.clear();
                        owner.banners.addAll(banners);
                        owner.pagerAdapter.notifyDataSetChanged();

                        // start in the middle of the virtual range so the banner can scroll both ways
                        owner.bannerPager.setCurrentItem(owner.currentPage = owner.banners
                                .size() * 1000 / 2);
                        // The page set just above is the banner count times 500, which is always a
                        // multiple of the count, so it maps to the first banner: with 4 banners it
                        // is 2000, and 2000 % 4 = 0, matching highlightIndicator(0) below.
                        owner.startAutoScroll();

                        owner.buildIndicators(owner.banners.size());
                        owner.highlightIndicator(0);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadAds((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        owner.scrollView.onRefreshComplete();
    }

    @Override
    protected void onPostExecute(Object result) {
        applyAds((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
