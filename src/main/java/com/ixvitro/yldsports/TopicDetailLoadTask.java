/*
 * Fetches a topic's detail by topicid on a background thread. On the UI thread, a result of 1
 * reads the title, content and publisher from TopicDetail and builds a publish-time string from
 * the args array. It then starts SpecialitmeActivity with these four values as extras.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.SpecialitmeActivity;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicDetailLoadTask extends AsyncTask<String, Integer, String> {
	private Context context;
	private String serverAddress;
	String articlesTitle;
	String articlesContent;
	String articlesPublisher;
	String publishTime;
	String year;
	String month;
	String day;
	String hour;
	String minute;
	final SlideShowView view;
	public TopicDetailLoadTask(SlideShowView slideShowView,Context context) {
		this.view=slideShowView;
		this.context = context;
		serverAddress = this.context.getString(R.string.defaultServerAddress);

	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... params) {

		String topicid = params[0];

		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("topicid", topicid);
		String jsonResponse = HttpUtils.httpGet(context.getString(R.string.defaultServerAddress), "/api/v3.0/topic/detail",
				requestParams);
		return jsonResponse;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

	}

	@Override
	protected void onPostExecute(String result) {

		try {

			JSONObject jsonResponse = new JSONObject(result);

			// 正确返回码
			int resultCode = jsonResponse.getInt("result");

			if (resultCode == 1) {

				JSONObject bannerObj = null;

				// TopicDetail is read as text and parsed again, so this works whether the value
				// arrives as an embedded JSON string or as an object.
				bannerObj = new JSONObject(jsonResponse.getString("TopicDetail"));

				articlesTitle = bannerObj.getString("articles_title");
				articlesContent = bannerObj.getString("articles_content");
				articlesPublisher = bannerObj.getString("articles_publisher");

				JSONObject timeObj = new JSONObject(bannerObj.getString("articles_publishtime"));
				JSONArray timeArray = timeObj.getJSONArray("args");

				// The loop assigns the same indexes 0 to 4 on every pass. An args array with fewer
				// than five items throws, and nothing opens. An empty array leaves the parts null,
				// producing "null-null-null null:null". No zero padding is added, so a minute of 5
				// becomes ":5".
				for (int i = 0; i < timeArray.length(); i++) {

					year = timeArray.getString(0);
					month = timeArray.getString(1);
					day = timeArray.getString(2);
					hour = timeArray.getString(3);
					minute = timeArray.getString(4);

				}
				publishTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;

				Intent intent = new Intent(context, SpecialitmeActivity.class);
				intent.putExtra("articles_title", articlesTitle);
				intent.putExtra("articles_content", articlesContent);
				intent.putExtra("articles_publisher", articlesPublisher);
				intent.putExtra("articles_publishtime", publishTime);
				context.startActivity(intent);
			} else {

				// Any other result code shows a toast; exceptions are only printed.
				Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
