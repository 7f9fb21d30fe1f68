/*
 * Loads a user's point balance and history from the server and fills the points screen. The
 * background step posts the user id. The UI step ends the pull-to-refresh, shows the balance as a
 * whole number, replaces the activity's list with the parsed Integral entries, refreshes the
 * adapter and scrolls back to the top.
 */
package com.ixvitro.yldsports.Activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.bean.Integral;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonalPointsTask extends AsyncTask<String, Integer, String> {
    private String userId;
    final PersonalIntegralActivity activity;

    PersonalPointsTask(PersonalIntegralActivity activity) {
        super();
        this.activity = activity;
    }

    protected void onPreExecute() {

    }

    protected String doInBackground(String... params) {

        userId = params[0];
        Map<String, String> paramsMap = new HashMap<String, String>();
        // The id passed to execute is sent under the key user_id.
        paramsMap.put("user_id", userId);
        String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/points/list", paramsMap);
        return result;
    }

    protected void onProgressUpdate(Integer... progress) {

    }

    protected void onPostExecute(String result) {
        // Refresh is ended first, so the pull-to-refresh indicator stops on every outcome,
        // including an empty reply or a JSON error.
        activity.refreshView.onRefreshComplete();
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String resultString = json.getString("result");

                // "result" is read with getString and compared with "1", so a numeric 1 in the
                // reply also matches once it is turned into text.
                if ("1".equals(resultString)) {
                    String points = json.getString("UserPoints");
                    // The decimal part is cut off, not rounded: "125.8" becomes "125", and ".5"
                    // becomes empty and is then shown as "0".
                    if (points.contains(".")) {
                        points = points.substring(0, points.indexOf("."));
                    }
                    activity.pointsText.setText(TextUtils.isEmpty(points) ? "0" : points);

                    JSONArray pointsHistory = json.getJSONArray("UserPointsList");
                    Gson gson = new Gson();
                    List<Integral> pointsList = new ArrayList<>();
                    if (pointsHistory != null) {
                        for (int i = 0; i < pointsHistory.length(); i++) {
                            // Each array element is taken back as JSON text and mapped onto
                            // Integral by Gson.
                            String jsonString = pointsHistory.getString(i);
                            Integral integral = gson.fromJson(jsonString, Integral.class);
                            pointsList.add(integral);
                        }

                    }
                    // The activity's list is cleared and refilled in place, so the same list
                    // object stays on the activity before notifyDataSetChanged redraws it.
                    activity.pointsList.clear();
                    activity.pointsList.addAll(pointsList);

                    activity.pointsAdapter.notifyDataSetChanged();
                    ScrollView scroll = (ScrollView) activity.refreshView.getRefreshableView();
                    scroll.smoothScrollTo(0, 0);

                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            "失败", Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                // JSON errors are only logged, so the balance text and list keep the values they
                // had before.
                e.printStackTrace();
            }
        }
    }

}
