/*
 * Fetches one page of matches from the competition list endpoint in the background and hands them
 * to MatchAgendaFragment. doInBackground passes the eight string arguments to requestCompetitions,
 * which builds the query from them plus the fragment's pageIndex and pageSize; onPostExecute hands
 * the response text to parseCompetitions. Each match object is copied into the task's string
 * fields and then into a ProductInfo. The resulting list goes to the fragment's uiHandler as
 * message 1003 when the task was built in refresh mode, or as 1002 otherwise. Failures stop the
 * pull-to-refresh animation and show a short toast.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CompetitionListTask extends LoadingTask {
    /**
     * Scratch fields reused for every match in the response. Each pass of the parsing loop
     * overwrites them before they are copied into a new ProductInfo, so afterwards they hold only
     * the last parsed match. daysToToday starts at "-1" rather than empty.
     */
    String competitionId, awayTeamNameChs, awayTeamNameEng, awayTeamAvatar, awayTeamGoalCount,
            awayCategoryNameChs, awayCategoryNameEng, awayTeamGoal, status, homeTeamNameEng,
            homeTeamNameChs, homeTeamAvatar, homeTeamGoal, firstCategoryNameChs, firstCategoryNameEng,
            stadiumId, matchDate, matchTime, cityChs,
            cityEng, homeTeamId, homeTeamGoalCount, awayTeamId, daysToToday, isToday,
            spareZ, spareA, spareB, spareC, spareD;
    /**
     * Chooses how the fragment's handler merges the results: true sends message 1003 and false
     * sends 1002.
     */
    private boolean refreshMode;
    final MatchAgendaFragment outerFragment;


    /**
     * Resets every scratch field and remembers the fragment and the refresh mode. It also hides
     * the fragment's no-data view as soon as the task is built, so the view stays hidden while the
     * request runs. The remaining arguments go unchanged to LoadingTask.
     */
    public CompetitionListTask(MatchAgendaFragment matchagendafragment, String s, boolean flag, Context context, ViewGroup viewgroup, boolean flag1) {
        super(s, flag, context, viewgroup);
        competitionId = "";
        awayTeamNameChs = "";
        awayTeamNameEng = "";
        awayTeamAvatar = "";
        awayTeamGoalCount = "";
        awayCategoryNameChs = "";
        awayCategoryNameEng = "";
        awayTeamGoal = "";
        status = "";
        homeTeamNameEng = "";
        homeTeamNameChs = "";
        homeTeamAvatar = "";
        homeTeamGoal = "";
        firstCategoryNameChs = "";
        firstCategoryNameEng = "";
        stadiumId = "";
        matchDate = "";
        matchTime = "";
        cityChs = "";
        cityEng = "";
        homeTeamId = "";
        homeTeamGoalCount = "";
        awayTeamId = "";
        daysToToday = "-1";
        isToday = "";
        spareZ = "";
        spareA = "";
        spareB = "";
        spareC = "";
        spareD = "";
        outerFragment = matchagendafragment;
        refreshMode = false;
        refreshMode = flag1;
        matchagendafragment.noDataView.setVisibility(View.GONE);
    }

    /**
     * Expects at least eight strings, in order: club id, first-level category, second-level
     * category, user id, type, a flag, start date and end date. Fewer throws
     * ArrayIndexOutOfBoundsException on the background thread. Empty or null values among the
     * first five are left out of the query rather than sent as blank parameters.
     */
    protected String requestCompetitions(String... as) {
        String s = as[0];
        String s1 = as[1];
        String s2 = as[2];
        String s3 = as[3];
        String s4 = as[4];
        String s5 = as[5];
        String s6 = as[6];
        String s7 = as[7];

        HashMap hashmap = new HashMap();
        // Paging comes from the fragment, not from the arguments, so the caller must set pageIndex
        // before executing. For example, pageIndex 20 with pageSize 20 asks for items starting at
        // position 20.
        hashmap.put("startposition", String.valueOf(outerFragment.pageIndex));
        hashmap.put("count", String.valueOf(outerFragment.pageSize));
        if (!TextUtils.isEmpty(s))
            hashmap.put("club_id", s);
        if (!TextUtils.isEmpty(s1))
            hashmap.put("categorylevel1", s1);
        if (!TextUtils.isEmpty(s2))
            hashmap.put("categorylevel2", s2);
        if (!TextUtils.isEmpty(s3))
            hashmap.put("user_id", s3);
        if (!TextUtils.isEmpty(s4))
            hashmap.put("type", s4);
        // The date range is sent only when the flag is "false" in any letter case. Any other
        // value, including null, omits both dates even when they are set.
        if ("false".equalsIgnoreCase(s5)) {
            hashmap.put("startdate", s6);
            hashmap.put("enddate", s7);
        }
        // Runs on the background thread; the body text returned here becomes the argument to
        // onPostExecute.
        return HttpUtils.httpGet(
                outerFragment.getString(R.string.siyslchina_default_url),
                "/api/v1.0/competition/list",
                hashmap);
    }

    protected void parseCompetitions(String s) {
        // Lets LoadingTask do its own post-execute work before parsing starts.
        super.onPostExecute(s);

        try {
            JSONObject jsonobject = new JSONObject(s);
            // Any result code other than 1 counts as a failure: the refresh animation stops, a
            // toast appears, and no message reaches the handler.
            if (jsonobject.getInt("result") == 1) {
                JSONArray jsonarray = jsonobject.getJSONArray("AllCompetition");
                List list = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++) {
                    String s1;
                    JSONObject jsonarraytemp = jsonarray.getJSONObject(i);
                    // Every listed key must be present in each match object. A missing one throws
                    // JSONException, and the catch below drops the whole page, not only that
                    // match.
                    for (int j = 0; j < jsonarraytemp.length(); j++) {
                        competitionId = jsonarraytemp.getString("competition_id");
                        awayTeamNameChs = jsonarraytemp.getString("competition_secondaryteam_name_chs");
                        awayTeamNameEng = jsonarraytemp.getString("competition_secondaryteam_name_eng");
                        awayTeamAvatar = jsonarraytemp.getString("competition_secondaryteam_avatar");
                        awayTeamGoalCount = jsonarraytemp.getString("competition_secondaryteam_goal_count");
                        awayCategoryNameChs = jsonarraytemp.getString("competition_secondcategory_name_chs");
                        awayCategoryNameEng = jsonarraytemp.getString("competition_secondcategory_name_eng");
                        awayTeamGoal = jsonarraytemp.getString("competition_secondaryteam_goal");
                        status = jsonarraytemp.getString("competition_status");
                        homeTeamNameEng = jsonarraytemp.getString("competition_mainteam_name_eng");
                        homeTeamNameChs = jsonarraytemp.getString("competition_mainteam_name_chs");
                        homeTeamAvatar = jsonarraytemp.getString("competition_mainteam_avatar");
                        homeTeamGoal = jsonarraytemp.getString("competition_mainteam_goal");
                        firstCategoryNameChs = jsonarraytemp.getString("competition_firstcategory_name_chs");
                        firstCategoryNameEng = jsonarraytemp.getString("competition_firstcategory_name_eng");
                        stadiumId = jsonarraytemp.getString("competition_stadiumid");
                        cityChs = jsonarraytemp.getString("competition_city_chs");
                        cityEng = jsonarraytemp.getString("competition_city_eng");
                        daysToToday = jsonarraytemp.getString("days2today");
                        isToday = jsonarraytemp.getString("istoday");
                        // The timestamp is split by position: characters 0 to 9 become matchDate
                        // and characters 11 to 15 become matchTime. A string shorter than 16
                        // characters throws StringIndexOutOfBoundsException, and the page is
                        // dropped.
                        s1 = jsonarraytemp.getString("competition_time");
                        matchDate = s1.substring(0, 10);
                        matchTime = s1.substring(11, 16);
                        homeTeamId = jsonarraytemp.getString("competition_mainteamid");
                        homeTeamGoalCount = jsonarraytemp.getString("competition_mainteam_goal_count");
                        awayTeamId = jsonarraytemp.getString("competition_secondaryteamid");
                    }
                    // ProductInfo serves as a generic holder, so values land in setters whose
                    // names do not match them. For example, the match date goes through setLevel,
                    // the time through setGrade and status through setCity; readers must use the
                    // matching getters.
                    ProductInfo productinfo = new ProductInfo();
                    productinfo.setId(competitionId);
                    productinfo.setName(awayTeamNameChs);
                    productinfo.setDesc(awayTeamNameEng);
                    productinfo.setCover(awayTeamAvatar);
                    productinfo.setDate(awayTeamGoalCount);
                    productinfo.setType(awayCategoryNameChs);
                    productinfo.setStatus(awayCategoryNameEng);
                    productinfo.setArea(awayTeamGoal);
                    productinfo.setCity(status);
                    productinfo.setPhone(homeTeamNameEng);
                    productinfo.setEmail(homeTeamNameChs);
                    productinfo.setWebsite(homeTeamAvatar);
                    productinfo.setZip(homeTeamGoal);
                    productinfo.setAddress(firstCategoryNameChs);
                    productinfo.setBrand(firstCategoryNameEng);
                    productinfo.setModel(stadiumId);
                    productinfo.setLevel(matchDate);
                    productinfo.setGrade(matchTime);
                    productinfo.setCount(cityChs);
                    productinfo.setTotal(cityEng);
                    productinfo.setCode(homeTeamId);
                    productinfo.setSource(homeTeamGoalCount);
                    productinfo.setUnit(awayTeamId);
                    productinfo.setRank(isToday);
                    productinfo.setTag(daysToToday);
                    list.add(productinfo);
                }

                // Both branches stop the refresh animation first. They differ only in the message
                // code, which tells ScheduleDataHandler whether to replace (1003) or append to
                // (1002) the fragment's match list.
                if (refreshMode) {
                    outerFragment.pullRefreshListView.onRefreshComplete();
                    Message message = outerFragment.uiHandler.obtainMessage(1003);
                    message.obj = list;
                    // sendToTarget queues the message on the handler's thread, so the list is
                    // applied in a later pass of that thread's loop, not inside this call.
                    message.sendToTarget();
                } else {
                    outerFragment.pullRefreshListView.onRefreshComplete();
                    Message message1 = outerFragment.uiHandler.obtainMessage(1002);
                    message1.obj = list;
                    message1.sendToTarget();
                }
            } else {
                outerFragment.pullRefreshListView.onRefreshComplete();
                Toast.makeText(outerFragment.getActivity(), "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            // Any exception in parsing, including JSON errors and the substring failure above,
            // ends here: the trace is printed, the animation stopped and the same toast shown.
            exception.printStackTrace();
            outerFragment.pullRefreshListView.onRefreshComplete();
            Toast.makeText(outerFragment.getActivity(), "链接失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Empty, so progress updates have no visible effect.
     */
    protected void updateProgress(Integer ainteger[]) {
    }

    @Override
    protected Object doInBackground(Object[] objs) {
        // The raw Object array from execute is cast to String[], so callers must pass a String
        // array; any other array type throws ClassCastException.
        String s = requestCompetitions((String[]) objs);
        return s;
    }

    @Override
    protected void onPostExecute(Object obj) {
        String s = (String) obj;
        parseCompetitions((String) s);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
