/*
 * Background task that fetches the user's traveller list and shows one traveller on the order
 * screen. doInBackground sends UID to /api/v3.0/user/traveller/list with a GET. On the UI thread,
 * onPostExecute picks the entry whose position is saved as UserPrefs indexes. It copies that
 * entry's name, type and ID-card number into extraText2, extraInfo and extraNote, and puts the
 * name into touristName. The spinner is shown and hidden around the call when showProgress is set.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadTravellersTask extends AsyncTask<Object, Integer, Object>
{
	/**
	 * 是否显示进度框
	 */
	private boolean showProgress = false;
	
	//上下文对象
	private Context context;

	final OrderActivity activity;

	/**
	 * Position in AllUserTraveller to display. It comes from the saved indexes string, or 0 when
	 * nothing is saved.
	 */
	int travellerIndex = 0;
	public LoadTravellersTask(OrderActivity activity, Context context, boolean showProgress)
	{
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}
	
	/**
	 * Also writes params[0] into activity.userId, so running this task sets the activity's user id
	 * as a side effect.
	 */
	protected String queryTravellers(String... params)
	{
		// 构建入参
		activity.userId = params[0];
		// 构照参数
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("UID", activity.userId);
	
		String response = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),"/api/v3.0/user/traveller/list",jsonParams);
		return response;
	}
	
	protected void updateProgress(Integer... values){
		
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// 执行中
		return queryTravellers((String[]) params);
	}
	
	/**
	 * Runs on the UI thread. A null or empty result hides the spinner and shows load_data_error.
	 * Otherwise a result of 1 selects a traveller, and any other value shows a failure toast.
	 */
	protected void handleTravellerList(String result){
		if (TextUtils.isEmpty(result))
		{
			super.onPostExecute(result);
			// 取消进度框
			if(showProgress == true)
			{
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			// 弹出提示信息
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			try
			{
				JSONObject jsonObj = new JSONObject(result);
				int res = jsonObj.getInt("result");
				if(res == 1)
				{
					UserPrefs userPrefs = new UserPrefs(activity.getApplicationContext());
					// indexes is parsed as a decimal int, so "2" selects the third traveller. A
					// non-numeric value throws NumberFormatException, which the catch below only
					// prints.
					String indexes = userPrefs.getIndexes();
					if(indexes!=null&&!indexes.equals("")){
						travellerIndex = Integer.parseInt(indexes);
					}else{
						travellerIndex = 0;
					}
					JSONArray tArray = jsonObj.getJSONArray("AllUserTraveller");
					// Every pass reads element travellerIndex rather than i, so the fields end up
					// holding that one traveller. An empty array skips the body and leaves the
					// fields as they were. An index at or past the length throws JSONException,
					// which is caught below.
					for(int i=0;i<tArray.length();i++){
						JSONObject tObj = tArray.getJSONObject(travellerIndex);
						activity.extraText2 = tObj.getString("usertraveller_name");
						activity.extraInfo = tObj.getString("usertraveller_type");
						activity.extraNote = tObj.getString("usertraveller_idcardno");
						
						
						activity.touristName.setText(activity.extraText2);
					}
				}
				else
				{
					Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
				}		
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// 取消进度框
			if(showProgress == true)
			{
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
		}
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleTravellerList((String) result);
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		updateProgress(values);
	}

	@Override
	protected void onPreExecute()
	{
		// 是否显示进度框
		if(showProgress == true)
		{
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	
}
