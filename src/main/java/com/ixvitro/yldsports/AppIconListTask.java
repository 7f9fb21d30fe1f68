/*
 * Second startup request: fetches the index icon list in the background, appends each entry to
 * SplashScreen.cachedAds, then moves the splash on. Navigation sits in a finally block, so a
 * failed request, a result other than 1 or a parse error still leaves the splash. First launches
 * open FirstInstallActivity; other launches start a SplashDelayTask kept in screen.adHelper.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AppIconListTask extends
		AsyncTask<String, Integer, String> {
	
	final SplashScreen screen;

	private Context context=null;

	public AppIconListTask(SplashScreen sComm, Context cont) {
		screen=sComm;
		context=cont;
	}

	@Override
	protected String doInBackground(String... params) {
		HashMap<String, String> data = new HashMap<String, String>();
		String result = "";
		
		result=HttpUtils.httpGet(screen.getString(R.string.defaultServerAddress), "/api/v3.0/index/icon/list", data);

		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		parseIconList(result);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

	protected void reportProgress(Integer[] progress) {
	}

	protected void parseIconList(String result) {

		try {
			
			// The inner catch swallows parse errors, so only the finally below decides what
			// happens next.
			try {
				
				JSONObject jsonObj = new JSONObject(result);
				int r = jsonObj.getInt("result");
				if (r != 1) {
					// A result code other than 1 shows a short toast and skips the icons; the
					// finally still navigates.
					Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
					return;
				}
				
				JSONArray indexIcons = jsonObj.getJSONArray("AppIndexIconList");
				for (int i = 0; i < indexIcons.length(); i++) 
				{
					SplashScreen.cachedAds.add(indexIcons.getString(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} finally {
			Intent intent = new Intent();
			if(screen.isFirstLaunch) {
				intent = new Intent(screen, FirstInstallActivity.class);
				screen.startActivity(intent);
				screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				screen.finish();
			} else {
				// Stored on the screen so the running delay task stays reachable from it.
				screen.adHelper = new SplashDelayTask(screen, context);
				screen.adHelper.execute();
			}
		}
	}
}
