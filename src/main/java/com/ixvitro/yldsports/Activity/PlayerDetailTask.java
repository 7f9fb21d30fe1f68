/*
 * Fetches one player's detail in the background and turns it into goal rows for
 * ShooterGameDetailsAvtivity. The worker step builds a GET URL from the base address and player id
 * passed to execute, and it returns the body or null. The main-thread step turns each
 * player_goal_list entry into an OptionItem and copies the profile fields into a BannerInfo. The
 * flags choose the outcome: refresh or loadMore ends the pull-to-refresh animation, showProgress
 * toggles the spinner, and loadMore sends the list as code 1002 instead of 1003.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.BannerInfo;
import com.ixvitro.yldsports.util.OptionItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

class PlayerDetailTask extends AsyncTask {
    final ShooterGameDetailsAvtivity activity;
    private Context context;
    /**
     * Pull-down refresh: the list goes out as code 1003 and the refresh view is told to finish.
     */
    private boolean refresh;
    /**
     * When true, the loading view is shown in onPreExecute and hidden after the result is handled,
     * on both the empty and the parsed path.
     */
    private boolean showProgress;
    private String requestedPlayerId;
    /**
     * Pull-up load: the list goes out as code 1002, and the refresh animation is ended.
     */
    private boolean loadMore;

    public PlayerDetailTask(ShooterGameDetailsAvtivity activity, Context context, boolean refresh, boolean showProgress, boolean loadMore) {
        this.activity = activity;
        this.context = context;
        this.refresh = refresh;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    /**
     * Expects args[0] to be the server base URL and args[1] the player id. Fewer arguments throw
     * ArrayIndexOutOfBoundsException, which the outer Throwable catch swallows, so null is
     * returned.
     */
    protected String fetchDetail(String... args) {
        try {
            String url = args[0];
            requestedPlayerId = args[1];

            HttpParams httpParams = new BasicHttpParams();
            // Both timeouts are in milliseconds, so a stalled server can hold the worker up to a
            // minute per phase before the IOException path returns null.
            HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
            HttpConnectionParams.setSoTimeout(httpParams, 60000);

            BasicHttpParams params = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(httpParams);

            String requestUrl = url + "/api/v1.0/player/detail?player_id=" + requestedPlayerId;
            HttpGet httpget = new HttpGet(requestUrl);
            httpget.setHeader("User-Agent", MainActivity.getUserAgent());

            try {
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body for a 2xx status and throws
                // HttpResponseException, a ClientProtocolException, for 300 and above, so error
                // statuses also end as null.
                String responseBody = httpclient.execute(httpget, responseHandler);

                // A request that finished after cancellation has its body dropped.
                if (isCancelled()) {
                    return null;
                }

                return responseBody;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
        }

        // Reached after any caught failure; showResult treats null like an empty body.
        return null;
    }

    /**
     * Runs on the main thread through onPostExecute. A null or empty body ends any running refresh
     * animation, hides the spinner and shows a load-error toast, leaving the list untouched.
     */
    protected void showResult(String result) {
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (refresh || loadMore) {
                activity.refreshListView.onRefreshComplete();
            }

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
                // Any other result code only shows a toast. Parse errors are only printed, and in
                // both cases no message is sent, though the spinner is still hidden below.
                if (resultCode == 1) {
                    JSONObject season = json.getJSONObject("PlayerDetail");
                    JSONArray playerlistArr = season.getJSONArray("player_goal_list");
                    List<OptionItem> list = new ArrayList<OptionItem>();
                    // Each goal entry is an array read by position: 0 into goalDate, then 1 to 9
                    // into the team, opponent, score, minute, type, player, assist, note and
                    // status fields. An entry shorter than ten throws and aborts the whole parse.
                    // An empty entry skips the inner loop, so its OptionItem reuses the previous
                    // entry's values.
                    for (int i = 0; i < playerlistArr.length(); i++) {
                        JSONArray shooterListArr = playerlistArr.getJSONArray(i);
                        for (int j = 0; j < shooterListArr.length(); j++) {
                            String date = shooterListArr.getString(0);
                            // A value longer than nine characters keeps its first ten, e.g. a
                            // 16-character value keeps characters 0 to 9. Nine or fewer become an
                            // empty string.
                            if (date.length() > 9) {
                                goalDate = shooterListArr.getString(0).substring(0, 10);
                            } else {
                                goalDate = "";
                            }
                            seven_goalsTeam = shooterListArr.getString(1);
                            seven_goalsOpponent = shooterListArr.getString(2);
                            seven_goalsScore = shooterListArr.getString(3);
                            seven_goalsMinute = shooterListArr.getString(4);
                            seven_goalsType = shooterListArr.getString(5);
                            seven_goalsPlayer = shooterListArr.getString(6);
                            seven_goalsAssist = shooterListArr.getString(7);
                            seven_goalsNote = shooterListArr.getString(8);
                            seven_goalsStatus = shooterListArr.getString(9);
                        }

                        // Fields map onto setters by position, not by name: date to name, team to
                        // type, opponent to url, score to sortIndex, type to value, player to
                        // unit, assist to hint, note to defaultValue and status to desc.
                        OptionItem optionItem = new OptionItem();
                        optionItem.setName(goalDate);
                        optionItem.setType(seven_goalsTeam);
                        optionItem.setUrl(seven_goalsOpponent);
                        optionItem.setSortIndex(seven_goalsScore);
                        optionItem.setUrl(seven_goalsOpponent);
                        optionItem.setValue(seven_goalsType);
                        optionItem.setUnit(seven_goalsPlayer);
                        optionItem.setHint(seven_goalsAssist);
                        optionItem.setDefaultValue(seven_goalsNote);
                        optionItem.setDesc(seven_goalsStatus);
                        list.add(optionItem);
                    }

                    List<BannerInfo> listshopper = new ArrayList<BannerInfo>();
                    // Each pass reads the same ten keys, so a missing key throws and aborts before
                    // any message is sent.
                    for (int k = 0; k < season.length(); k++) {
                        teamScorer_meCategoryName = season.getString("player_secondcategory_name");
                        teamScorer_meClubEng = season.getString("player_clubname_eng");
                        teamScorer_meTeamId = season.getString("player_teamid");
                        teamScorer_meLogoUrl = season.getString("player_name_eng");
                        teamScorer_meCountryChs = season.getString("player_country_chs");
                        teamScorer_meId = season.getString("player_id");
                        teamScorer_meNameChs = season.getString("player_name_chs");
                        teamScorer_meClubChs = season.getString("player_clubname_chs");
                        teamScorer_meCountryEng = season.getString("player_country_eng");
                        teamScorer_meFirstCategoryName = season.getString("player_firstcategory_name");
                    }

                    // Profile fields fill BannerInfo setters by position, e.g.
                    // player_secondcategory_name goes to endTime and player_id to status.
                    BannerInfo bannerInfo = new BannerInfo();
                    bannerInfo.setEndTime(teamScorer_meCategoryName);
                    bannerInfo.setSortOrder(teamScorer_meFirstCategoryName);
                    bannerInfo.setContent(teamScorer_meClubChs);
                    bannerInfo.setLinkUrl(teamScorer_meClubEng);
                    bannerInfo.setTitle(teamScorer_meTeamId);
                    bannerInfo.setImageUrl(teamScorer_meLogoUrl);
                    bannerInfo.setStartTime(teamScorer_meCountryChs);
                    bannerInfo.setStatus(teamScorer_meId);
                    bannerInfo.setCreateTime(teamScorer_meNameChs);
                    bannerInfo.setRemark(teamScorer_meCountryEng);
                    listshopper.add(bannerInfo);

                    // Plain loads and refreshes both send 1003, and loadMore sends 1002. If
                    // refresh and loadMore are both set, refresh wins.
                    if (refresh) {
                        activity.refreshListView.onRefreshComplete();
                        Message msg = activity.handler.obtainMessage(1003);
                        msg.obj = list;
                        msg.sendToTarget();
                    } else if (loadMore) {
                        activity.refreshListView.onRefreshComplete();
                        Message msg = activity.handler.obtainMessage(1002);
                        msg.obj = list;
                        msg.sendToTarget();
                    } else {
                        Message msg = activity.handler.obtainMessage(1003);
                        msg.obj = list;
                        msg.sendToTarget();
                    }

                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showProgress) {
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
        }
    }


    /**
     * Scratch fields filled while parsing. An AsyncTask executes only once, so values never carry
     * across requests.
     */
    String teamScorer_meCategoryName;
    String teamScorer_meClubEng;
    String teamScorer_meTeamId;
    String teamScorer_meLogoUrl;
    String teamScorer_meCountryChs;
    String teamScorer_meId;
    String teamScorer_meNameChs;
    String teamScorer_meClubChs;
    String teamScorer_meCountryEng;
    String teamScorer_meFirstCategoryName;
    String seven_goalsNote;
    String seven_goalsStatus;
    String goalDate;
    String seven_goalsTeam;
    String seven_goalsOpponent;
    String seven_goalsScore;
    String seven_goalsMinute;
    String seven_goalsType;
    String seven_goalsPlayer;
    String seven_goalsAssist;

    @Override
    protected Object doInBackground(Object... args) {
        return fetchDetail((String[]) args);
    }

    @Override
    protected void onProgressUpdate(Object... args) {
        updateProgress((Integer[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }


    protected void updateProgress(Integer... args) {
    }


    /**
     * Runs on the main thread before doInBackground, so with showProgress set the spinner is
     * visible for the whole request.
     */
    @Override
    protected void onPreExecute() {
        if (showProgress) {
            this.activity.loadingProgress.setVisibility(View.VISIBLE);
            this.activity.loadingSpinner.startSpinning();
        }
    }
}
