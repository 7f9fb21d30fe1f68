/*
 * Fetches one page of top scorers with an HTTP GET and hands the parsed list to the fragment's
 * handler. fetchShooters builds the URL from base URL, start position, count and category ids,
 * falling back to default categories. It returns the body, or null on failure or cancellation.
 * parseShooters maps each JSON record onto a UserProfile and sends message 1003 to replace the
 * list or 1002 to append to it. onPreExecute and the end of parseShooters show and hide the
 * loading spinner when showProgress is set.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.util.UserProfile;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

class ShooterListTask extends AsyncTask {
    /**
     * Scratch fields for the record being parsed. They are overwritten for each element of
     * AllShooter.
     */
    String clubLogo;
    String teamNameEng;
    String teamId;
    String playerNameEng;
    String countryChs;
    /**
     * id
     */
    String playerId;
    /**
     * 名称
     */
    String playerNameChs;
    String teamNameChs;
    String countryEng;
    /**
     * 进球
     */
    String goalCount;
    String secondCategoryEng;
    String secondCategoryChs;
    String firstCategoryChs;
    String firstCategoryEng;
	final ShooterListFragment owner;
    /**
     * Copied from params in the background method.
     */
    private String startPosition;
    private String categoryLevel1;
    private String categoryLevel2;

    /**
     * reset and append choose the handler message and whether the pull refresh is ended.
     * showProgress controls the spinner.
     */
    private boolean showProgress;
    private boolean reset;
    private boolean append;
    private Context context;

    public ShooterListTask(ShooterListFragment owner, Context context, boolean reset,
                           boolean showProgress, boolean append) {
        this.owner = owner;
        this.context = context;
        this.reset = reset;
        this.showProgress = showProgress;
        this.append = append;
    }
    
	@Override
	protected Object doInBackground(Object... params) {
		return fetchShooters((String[]) params);
	}

	/**
	 * params are base URL, categorylevel1, categorylevel2, startposition and count, in that order.
	 */
	protected String fetchShooters(String... params) {
		try {
			String baseUrl = params[0];
			categoryLevel1 = params[1];
			categoryLevel2 = params[2];
			startPosition = params[3];
			String count = params[4];
			final HttpParams httpParameters = new BasicHttpParams();
			// Both the connect and the read timeout are 60 seconds.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
			HttpConnectionParams.setSoTimeout(httpParameters, 60000);
			final HttpClient mHttpClient = new DefaultHttpClient(httpParameters);
			// For example, base "B" with start "0" and count "0" and no categories gives
			// B/api/v1.0/shooter/list?startposition=0&count=0&categorylevel1=3&categorylevel2=8.
			StringBuilder url = new StringBuilder(baseUrl)
					.append("/api/v1.0/shooter/list")
					.append("?")
					.append("startposition" + "=")
					.append(startPosition).append("&")
					.append("count" + "=")
					.append(count);
			// Empty or null category lists fall back to 3 and 8, so both checks below always pass.
			if (TextUtils.isEmpty(categoryLevel1)) categoryLevel1 = "3";
			if (TextUtils.isEmpty(categoryLevel2)) categoryLevel2 = "8";
			
			if(!"".equals(categoryLevel1)){
				url.append("&").append("categorylevel1" + "=").append(categoryLevel1);
			}
			if(!"".equals(categoryLevel2)){
				url.append("&").append("categorylevel2" + "=").append(categoryLevel2);
			}
			HttpGet httpGet = new HttpGet(url.toString());
			httpGet.setHeader("User-Agent", MainActivity.getUserAgent());
			try {
				// BasicResponseHandler throws for status codes of 300 and above. That error is
				// caught as a ClientProtocolException, and the method returns null.
				String response = mHttpClient.execute(httpGet, new BasicResponseHandler());
				// A cancelled task returns null even if the request succeeded.
				if (isCancelled()) {
					response = null;
				}
				return response;
			} catch (ClientProtocolException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Throwable t) {
			// any other failure yields no response
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		parseShooters((String) result);
	}

	/**
	 * A null or malformed response throws inside this try and is handled by the catch below.
	 */
	protected void parseShooters(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int res = jsonObject.getInt("result");
			if (res == 1) {
				JSONArray string = jsonObject.getJSONArray("AllShooter");
				ArrayList shooters = new ArrayList();
				UserProfile m;
				for (int i = 0; i < string.length(); i++) {
					JSONObject game = string.getJSONObject(i);

					// Each pass reads the same keys, so the fields end up holding record i. A
					// missing key throws and abandons the whole page.
					for (int p = 0; p < game.length(); p++) {
						clubLogo = game.getString("player_clublogo");
						teamNameEng = game.getString("player_teamname_eng");
						teamId = game.getString("player_teamid");
						playerNameEng = game.getString("player_name_eng");
						countryChs = game.getString("player_country_chs");

						playerId = game.getString("player_id");// id
						playerNameChs = game.getString("player_name_chs");// 名称
						teamNameChs = game.getString("player_teamname_chs");
						countryEng = game.getString("player_country_eng");
						goalCount = game.getString("player_goal_count");// 进球

						secondCategoryEng = game
								.getString("player_secondcategory_name_eng");
						secondCategoryChs = game
								.getString("player_secondcategory_name_chs");

						firstCategoryChs = game
								.getString("player_firstcategory_name_chs");
						firstCategoryEng = game
								.getString("player_firstcategory_name_eng");
					}
					// Fields are stored under unrelated setter names. district holds the English
					// name, website the Chinese name, fax the id and qq the goal count. Other
					// classes read them back through these names.
					m = new UserProfile();
					m.setAddress(clubLogo);
					m.setProvince(teamNameEng);
					m.setCity(teamId);
					m.setDistrict(playerNameEng);
					m.setPostalCode(countryChs);
					m.setFax(playerId);
					m.setWebsite(playerNameChs);
					m.setEmail(teamNameChs);
					m.setMobile(countryEng);
					m.setQq(goalCount);
					m.setRemark(secondCategoryChs);
					m.setWechat(secondCategoryEng);
					m.setName(firstCategoryChs);
					m.setSignature(firstCategoryEng);
					shooters.add(m);
				}
				// reset ends the refresh and replaces the list with 1003. append ends the refresh
				// and adds a page with 1002. With neither flag set, the list is replaced without
				// ending a refresh.
				if (reset) {
					// update
					owner.listView.onRefreshComplete();
					Message obtainMessage = owner.handler.obtainMessage(1003);
					obtainMessage.obj = shooters;
					obtainMessage.sendToTarget();
				} else {
					if (append) {
						// load more
						owner.listView.onRefreshComplete();
						Message obtainMessage = owner.handler
								.obtainMessage(1002);
						obtainMessage.obj = shooters;
						obtainMessage.sendToTarget();
					} else {
						// update
						Message obtainMessage = owner.handler.obtainMessage(1003);
						obtainMessage.obj = shooters;
						obtainMessage.sendToTarget();
					}
				}
			} else {
				Toast.makeText(context,
						"链接失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The refresh indicator is ended only for pull-started tasks.
			if (reset || append) {
				owner.listView.onRefreshComplete();
			}
			Toast.makeText(context,
					"链接失败", Toast.LENGTH_SHORT).show();
		}
        // The spinner is hidden after every outcome, not only success.
        if (showProgress) {
            owner.loadingLayout.setVisibility(View.GONE);
            owner.loadingSpinner.stopSpinning();
        }
	}

	protected void updateProgress(Integer... values) {

	}

    /**
     * Runs on the main thread before the background work starts, showing the spinner when
     * showProgress is set.
     */
    @Override
    protected void onPreExecute() {
        if (showProgress) {
            owner.loadingLayout.setVisibility(View.VISIBLE);
            owner.loadingSpinner.startSpinning();
        }
    }

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}
}
