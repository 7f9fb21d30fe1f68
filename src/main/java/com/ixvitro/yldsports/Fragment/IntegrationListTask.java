/*
 * Loads one page of team standings from the server's integration list endpoint and hands it to the
 * owning ActivityListFragment. onPreExecute may show the owner's loading wheel, doInBackground
 * builds the GET URL from five string parameters and returns the raw body or null, and
 * onPostExecute parses it into GoodsInfo objects on the UI thread. The constructor flags pick
 * whether the owner's pull-to-refresh list is completed and which message code carries the list to
 * the owner's handler.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.util.GoodsInfo;

import java.io.IOException;
import java.util.ArrayList;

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

class IntegrationListTask extends AsyncTask<String, Integer, String>{

	
	private String startPosition;
	private Context context;
	private String categoryLevel1;
	private String categoryLevel2;
	private boolean showProgress;
	private boolean isRefresh;
	private boolean loadMore;
	
	/**
	 * Scratch copies of the current JSON entry's values; they persist between entries, so an entry
	 * with no keys reuses the previous entry's values, or nulls for the first entry.
	 */
	String outGoalCount;
	String winCount;
	String nameEng;
	String secondCategoryId;
	String loseCount;
	String nameChs;
	String teamId;
	String integrationCount;
	String clubLogo;
	String inGoalCount;
	String clubId;
	String firstCategoryId;
	String equalCount;
	String winGoalCount;
	String secondCategoryNameEng;
	String secondCategoryNameChs;
	String firstCategoryNameChs;
	String firstCategoryNameEng;
	final ActivityListFragment owner;
	
	public IntegrationListTask(ActivityListFragment activityListFragment,Context context, boolean isRefresh,boolean showProgress,boolean loadMore){
	super();
	this.owner = activityListFragment;
	this.context = context;
	this.isRefresh = isRefresh;
	this.showProgress = showProgress;
	this.loadMore = loadMore;
	}
	
	@Override
	protected void onPreExecute() {
		if(showProgress){
			owner.loadingLayout.setVisibility(View.VISIBLE);
			owner.loadingWheel.startSpinning();
		}
		
	}
	/**
	 * Expects params in the order baseUrl, categoryLevel1, categoryLevel2, startPosition, count.
	 * Any failure returns null: fewer than five params, a network error, or a status of 300 or
	 * above, which BasicResponseHandler rejects.
	 */
	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try{
			String baseUrl = params[0];
			categoryLevel1 = params[1];
			categoryLevel2 = params[2];
			startPosition = params[3];
			String count = params[4];
			HttpParams httpParameters = new BasicHttpParams();
			// Connect and socket-read timeouts are each 60000 ms, one minute.
			int timeoutConnection = 60000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			int timeoutSocket = 60000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			
			HttpParams httpParams = new BasicHttpParams();

			HttpClient client = new DefaultHttpClient(httpParameters);
			String url = baseUrl + "/api/v1.0/integration/list?startposition=" +startPosition+"&count="+count;
			// Empty or null levels default to "3" and "8", so both filters are always appended;
			// base B, start "0", count "20" gives
			// B/api/v1.0/integration/list?startposition=0&count=20&categorylevel1=3&categorylevel2=8.
			if(TextUtils.isEmpty(categoryLevel1)){
				categoryLevel1="3";
			}
			if(TextUtils.isEmpty(categoryLevel2)){
				categoryLevel2="8";
			}
			if (!"".equals(categoryLevel1)) {
				url += "&categorylevel1=" + categoryLevel1;
			}
			if (!"".equals(categoryLevel2)) {
				url += "&categorylevel2=" + categoryLevel2;
			}
			
			HttpGet get = new HttpGet(url);
			
			get.setHeader("User-Agent", MainActivity.getUserAgent());
						try {
							ResponseHandler<String> responseHandler = new BasicResponseHandler();
							result = client.execute(get, responseHandler);
							// A task cancelled while the request was in flight discards the body.
							if (isCancelled())
								result = null;
						} catch (ClientProtocolException e1) {

							e1.printStackTrace();
						} catch (IOException e1) {

							e1.printStackTrace();
						}
		}catch(Throwable e){
		}
		return result;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		onUpdateProgress(values);
	}
	protected void onUpdateProgress(Integer... values) {
	}
	
	@Override
	protected void onPostExecute(String result) {

		try {
			// A null or non-JSON result throws here and ends in the catch branch with the failure
			// toast.
			JSONObject object = new JSONObject(result);
			int value = object.getInt("result");
			// Only a "result" of 1 counts as success; any other value just shows the toast.
			if(value == 1){
				JSONArray jsonArray = object.getJSONArray("AllIntegration");
				ArrayList<GoodsInfo> goodsInfos = new ArrayList<GoodsInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object2 = jsonArray.getJSONObject(i);
					// Runs once per key of the entry and re-reads the same 18 keys each pass; a
					// missing key throws JSONException and aborts the whole page, so no list is
					// delivered.
					for (int j = 0; j < object2.length(); j++) {
						
						 outGoalCount = object2.getString("team_outgoal_count");
						 winCount = object2.getString("team_win_count");
						 nameEng = object2.getString("team_name_eng");
						 secondCategoryId = object2.getString("team_secondcategoryid");
						 loseCount = object2.getString("team_lose_count");
						 nameChs = object2.getString("team_name_chs");
						 teamId = object2.getString("team_id");
						 integrationCount = object2.getString("team_integration_count");
						 clubLogo = object2.getString("team_clublogo");
						 inGoalCount = object2.getString("team_ingoal_count");
						 clubId = object2.getString("team_clubid");
						 firstCategoryId = object2.getString("team_firstcategoryid");
						 equalCount = object2.getString("team_equal_count");
						 winGoalCount = object2.getString("team_wingoal_count");
						 secondCategoryNameEng = object2.getString("team_secondcategory_name_eng");
						 secondCategoryNameChs = object2.getString("team_secondcategory_name_chs");
						 firstCategoryNameChs = object2.getString("team_firstcategory_name_chs");
						 firstCategoryNameEng = object2.getString("team_firstcategory_name_eng");
					}
					
					// Values go into GoodsInfo setters in this fixed pairing, such as outgoal
					// count to setName and win count to setCode; readers of these objects must use
					// the same pairing.
					GoodsInfo goodsInfo = new GoodsInfo();
					goodsInfo.setName(outGoalCount);
					goodsInfo.setCode(winCount);
					goodsInfo.setType(nameEng);
					goodsInfo.setImage(secondCategoryId);
					goodsInfo.setPrice(loseCount);
					goodsInfo.setOldPrice(nameChs);
					goodsInfo.setStock(teamId);
					goodsInfo.setBrand(integrationCount);
					goodsInfo.setColor(clubLogo);
					goodsInfo.setSize(inGoalCount);
					goodsInfo.setWeight(clubId);
					goodsInfo.setOrigin(firstCategoryId);
					goodsInfo.setRemark(equalCount);
					goodsInfo.setSort(winGoalCount);
					goodsInfo.setCreateTime(secondCategoryNameChs);
					goodsInfo.setStatus(secondCategoryNameEng);
					goodsInfo.setUpdateTime(firstCategoryNameChs);
					goodsInfo.setExtra(firstCategoryNameEng);
					goodsInfos.add(goodsInfo);
				}
				
				// isRefresh takes precedence over loadMore; refresh and plain load post what 1003,
				// load-more posts 1002, and only pull-driven loads complete refreshList.
				if(isRefresh){
					owner.refreshList.onRefreshComplete();
					Message message = owner.handler.obtainMessage(1003);
					message.obj = goodsInfos;
					message.sendToTarget();
				}else{
					if(loadMore){
						owner.refreshList.onRefreshComplete();
						Message message = owner.handler.obtainMessage(1002);
						message.obj = goodsInfos;
						message.sendToTarget();
					}else {
						Message message = owner.handler.obtainMessage(1003);
						message.obj = goodsInfos;
						message.sendToTarget();
					}
				}
			}else {
				Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Pull-driven loads must end the pull animation even when parsing fails.
			if(isRefresh || loadMore){
				owner.refreshList.onRefreshComplete();
			}
			Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
		}
		// Reached after both success and failure, so the wheel started in onPreExecute stops
		// either way.
		if(showProgress){
			owner.loadingLayout.setVisibility(View.GONE);
			owner.loadingWheel.stopSpinning();
		}
	}
	
}
