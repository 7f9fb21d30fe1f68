/*
 * Fetches the price of one scene variant for OrderFormActivity2 and stores it in the activity's
 * productPrice. The caller passes the product id, scene name, location and time period, in that
 * order. doInBackground records these on the activity and sends them as a GET query, and
 * onPostExecute parses the JSON reply. An optional loading overlay is shown before the request and
 * hidden after any reply.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class PriceQueryTask2 extends AsyncTask<String, Integer, String> {
    
    /**
     * When true, the activity's loading layout and spinner are shown in onPreExecute and hidden in
     * onPostExecute, on both the empty and the non-empty path.
     */
    private boolean showProgress = false;
    private Context context;

    final OrderFormActivity2 activity;
    public PriceQueryTask2(OrderFormActivity2 activity, Context context, boolean showProgress) {
    	super();
    	this.activity = activity;
    	this.context = context;
    	this.showProgress = showProgress;
    }
    
    @Override
    protected void onPreExecute() {
        if(showProgress){
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected String doInBackground(String... params) {
    	
    	// Needs at least four params, or this throws ArrayIndexOutOfBoundsException. The values
    	// overwrite the activity's current scene selection before the request is sent.
    	activity.pid = params[0];
    	activity.sceneName = (String)params[1];
    	activity.sceneLocations = (String)params[2];
    	activity.sceneTimeperiod = (String)params[3];
    	
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("PID", activity.pid);
        queryParams.put("SceneName", activity.sceneName);
        queryParams.put("SceneLocation", activity.sceneLocations);
        queryParams.put("SceneTimeperiod", activity.sceneTimeperiod);
        String response = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
        		"/api/v3.0/product/scene/queryprice",
        		queryParams);
        
        return response;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) { }

    @Override
    protected void onPostExecute(String result) {
        // TextUtils.isEmpty treats null and "" alike, so either counts as a failed load and shows
        // the load-error toast.
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if(showProgress){
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
            		Toast.LENGTH_SHORT).show();
        } else{
            try{
                
                JSONObject myobject = new JSONObject(result);
                int status = myobject.getInt("result");
                
                // A result of 1 means success and supplies ProductPrice. Any other status shows a
                // toast and leaves the stored price as it was. A missing key or malformed JSON
                // drops into the catch, which only prints, and the overlay is still hidden below.
                if (status == 1){
                    activity.productPrice = myobject.getString("ProductPrice");
                    
                    // the comparison result is not used
                    activity.titleType.equals(context.getString(R.string.tiyan));
                    
                } else{
                	Toast.makeText(context, context.getString(R.string.lianjias),
                			Toast.LENGTH_SHORT).show();
                }
                
            } catch (Exception e){
                e.printStackTrace();
            }
            
            if(showProgress){
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
