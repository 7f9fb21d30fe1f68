/*
 * Downloads the ad list for one position over HTTP on a background thread, then, on the UI thread,
 * turns the JSON reply into ADBeans for the slideshow. doInBackground hands the position to
 * fetchAds. fetchAds returns the body, or null on any failure or cancellation, and that value
 * reaches parseAds through onPostExecute. parseAds only appends to the slideshow's imageUrls and
 * cachedImages lists, then calls buildViews once. When the reply's result is not 1, it shows a
 * short toast instead.
 */
package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ADBeans;

import java.io.IOException;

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

class AdLoadTask extends AsyncTask<String, Integer, String> {
	private Context context;
	/**
	 * Read once from a string resource in the constructor; it is the prefix of every request URL.
	 */
	private String baseUrl;
	/**
	 * Set by fetchAds to the last position requested.
	 */
	private String adPosition;
	/**
	 * The slideshow whose lists parseAds fills and whose buildViews it calls, so the task and the
	 * view share those lists.
	 */
	final IntegralSiyslSlideShowview slideShow;

	
	public AdLoadTask(IntegralSiyslSlideShowview slideShow, Context context){
		this.slideShow = slideShow;
		this.context=context;
        baseUrl=this.context.getString(R.string.siyslchina_default_url);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(String... params) {
		// params[0] must be the ad position; running with no arguments fails inside fetchAds'
		// outer catch, which yields null.
		return fetchAds(params);
	}
	
	/**
	 * Called from onProgressUpdate; empty here, and nothing in this class publishes progress.
	 */
	protected void handleProgress(Integer... progress) {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		handleProgress(values);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Runs on the UI thread, so parseAds may touch views and show a toast.
		parseAds(result);
	}
	
	
	/**
	 * Builds base + "/api/v1.0/ads/list?ads_position=" + position, so position "3" requests
	 * ".../api/v1.0/ads/list?ads_position=3", and returns the body or null.
	 */
	protected String fetchAds(String... params) {
		
    	String requestUrl =null, responseText = null;
        try {
            requestUrl = baseUrl;
            String param = adPosition=params[0];     		
    		HttpParams httpParams = null;
    		httpParams = new BasicHttpParams();
            // Both the connect and read timeouts are 60000 ms, so a stalled server can hold the
            // background thread for up to a minute in each phase.
            int timeoutConnection = 60000;
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
            int timeoutSocket = 60000;
            HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
            HttpClient httpClient = null; 
    		httpClient = new DefaultHttpClient(httpParams);
        	String urlpara = requestUrl+"/api/v1.0"+"/ads/list?ads_position="+param;
    		HttpGet httpGet = new HttpGet(urlpara);
    		httpGet.setHeader("User-Agent", MainActivity.getUserAgent());
    		try {    			
    	    	ResponseHandler<String> responseHandler = new BasicResponseHandler();
    	    	// BasicResponseHandler returns the body only for 2xx statuses and throws a
    	    	// ClientProtocolException otherwise, which leaves responseText null.
    	    	responseText = httpClient.execute(httpGet, responseHandler);		
    			// A task cancelled during the request throws its body away.
    			if(isCancelled())
    				responseText = null;
    		} catch (ClientProtocolException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
        }
    	catch(Throwable e) {}      
        return responseText;
	}
	
	/**
	 * A null or malformed reply, or any item with a missing or mistyped key, ends in the catch
	 * below, which shows no toast and does not call buildViews.
	 */
	protected void parseAds(String responseText) {

		try {
			    JSONObject allAds = new JSONObject(responseText);
				int result = allAds.getInt("result");		
			    if (result == 1) {					
					JSONArray allAdsArray = allAds.getJSONArray("AllAds");
					// A bad item stops the loop partway, and the items before it stay appended to
					// the slideshow's lists.
					for(int currentItem=0; currentItem < allAdsArray.length(); currentItem++) {
						JSONObject adsObject = allAdsArray.getJSONObject(currentItem);	
						int ads_position = adsObject.getInt("ads_position");
						int ads_platform = adsObject.getInt("ads_platform");
						int ads_sortweight = adsObject.getInt("ads_sortweight");
						int ads_id = adsObject.getInt("ads_id");
						int ads_auditstate = adsObject.getInt("ads_auditstate");
						String ads_avatar = adsObject.getString("ads_avatar");
						String ads_externalurl = adsObject.getString("ads_externalurl");
						int ads_publisherid = adsObject.getInt("ads_publisherid");
						int ads_categoryid = adsObject.getInt("ads_categoryid");
						
						ADBeans ads = new ADBeans();
						ads.setAds_auditstate(ads_auditstate);
						ads.setAds_avatar(ads_avatar);
						ads.setAds_categoryid(ads_categoryid);
						ads.setAds_externalurl(ads_externalurl);
						ads.setAds_id(ads_id);
						ads.setAds_platform(ads_platform);
						ads.setAds_position(ads_position);
						ads.setAds_publisherid(ads_publisherid);
						ads.setAds_sortweight(ads_sortweight);
						// The two lists grow in step, so index i of imageUrls is the avatar of the
						// ADBeans at index i of cachedImages.
						slideShow.imageUrls.add(ads_avatar);
						slideShow.cachedImages.add(ads);
					}
					
			        slideShow.buildViews(context);
				} else {
					// Any result other than 1, for example 0, only shows the toast, and the lists
					// stay unchanged.
					Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				}					
			
			    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
