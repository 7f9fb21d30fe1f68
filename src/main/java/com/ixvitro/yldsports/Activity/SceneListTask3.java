/*
 * Loads the full scene catalogue for a product in OrderFormActivity2 behind a cancelable progress
 * dialog. The four string params (product id, scene name, location, time period) are sent as a GET
 * query. On a success status, the reply's default scene fills the activity's scene fields, labels,
 * price views and quantity limits. The reply's arrays of names, locations and time periods refill
 * the activity's three option lists. Unless parsing throws, the buy click is then bound again.
 * Cancelling the dialog cancels the task through SceneListCancelListener.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Scene;
import com.ixvitro.yldsports.util.StringHolder;
import com.ixvitro.yldsports.util.ValueHolder;
import com.ixvitro.yldsports.util.ValueHolder2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class SceneListTask3  extends AsyncTask<String, Integer, String> {
    
    /**
     * Built in the constructor from the given context and shown in onPreExecute. It is dismissed
     * after a reply has been handled, on both the empty and the parsed path.
     */
    private ProgressDialog progressDialog = null;
    private String pid;
    private String sceneName;
    private String sceneLocation;
    private String sceneTimeperiod;
    private Context context;
    /**
     * The default scene's maximum head count, kept as the string the server sent; "0" turns buying
     * off.
     */
    String maxPeople;

    final OrderFormActivity2 activity;
    public SceneListTask3(OrderFormActivity2 activity, Context context) {
    	super();
    	this.activity = activity;
    	this.context = context;
        progressDialog = new ProgressDialog(this.context);
    }
    
    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(activity.getText(R.string.progressAddComment));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new SceneListCancelListener(this));
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
    	
    	// Needs at least four params. Unlike PriceQueryTask2, these request values stay on the
    	// task; the activity's scene fields are set only later, from the reply.
    	pid = params[0];
    	sceneName = (String)params[1];
    	sceneLocation = (String)params[2];
    	sceneTimeperiod = (String)params[3];
    	
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("PID", pid);
        queryParams.put("SceneName", sceneName);
        queryParams.put("SceneLocation", sceneLocation);
        queryParams.put("SceneTimeperiod", sceneTimeperiod);
        String response = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
        		"/api/v3.0/product/scene/listall",
        		queryParams);
        
        return response;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) { }

    @Override
    protected void onPostExecute(String result) {
        // A null or empty response shows the load-error toast and closes the dialog; the buy click
        // is not rebound on this path.
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
            		Toast.LENGTH_SHORT).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else{
            try{
                
                JSONObject myobject = new JSONObject(result);
                int status = myobject.getInt("result");
                
                if (status == 1){
                    
                    // The three option lists are cleared only on success, so a non-success status
                    // keeps the options from earlier.
                    activity.matchItems.clear();
                    activity.teachingItems.clear();
                    activity.curriculumItems.clear();
                    
                    // Gathers the default scene's id, full price and max people. It is appended to
                    // itemList, so each successful load adds one more entry.
                    Scene scene = new Scene();
                    JSONObject item  =  myobject.getJSONObject("DefaultScene");
                    JSONArray sceneLocationArray = myobject.getJSONArray("SceneLocations");
                    JSONArray sceneTimeArray = myobject.getJSONArray("SceneTimeperiods");
                    JSONArray sceneNameArray = myobject.getJSONArray("SceneNames");
                    
                    activity.sceneId = item.getString("scene_id");
                    scene.setSceneId(activity.sceneId);
                    activity.childPrice = item.getString("scene_childprice");
                    activity.sceneName = item.getString("scene_name");
                    activity.sceneLocations = item.getString("scene_locations");
                    activity.sceneTimeperiod = item.getString("scene_timeperiod");
                    activity.sceneFullPrice = item.getString("scene_fullprice");
                    scene.setSceneFullPrice(activity.sceneFullPrice);
                    maxPeople = item.getString("scene_maxpeople");
                    // Exactly "0" disables the buy layout and shows a stock toast; any other
                    // value, including an empty string, enables it.
                    if (maxPeople.equals("0")){
                        activity.buyLayout.setEnabled(false);
                        Toast.makeText(context, context.getString(R.string.kucuenliang),
                    			Toast.LENGTH_SHORT).show();
                    } else{
                        activity.buyLayout.setEnabled(true);
                    }
                    scene.setSceneMaxPeople(maxPeople);
                    
                    activity.sceneDescription = item.getString("scene_description");
                    activity.curriculumNameText.setText(activity.sceneName);
                    activity.addressItemText.setText(activity.sceneLocations);
                    activity.teachingItemText.setText(activity.sceneTimeperiod);
                    
                    activity.itemList.add(scene);
                    
                    // Names go into matchItems as StringHolder, locations into teachingItems as
                    // ValueHolder, and time periods into curriculumItems as ValueHolder2, each in
                    // the order the server sent them.
                    for(int j = 0; j < sceneNameArray.length();j ++){ 
                        StringHolder sceneNameHolder = new StringHolder();
                        sceneNameHolder.setValue(sceneNameArray.getString(j));
                        activity.matchItems.add(sceneNameHolder);
                    }
                    
                    for(int j = 0; j < sceneLocationArray.length();j ++){ 
                        ValueHolder sceneLocationHolder = new ValueHolder();
                        sceneLocationHolder.setValue(sceneLocationArray.getString(j));
                        activity.teachingItems.add(sceneLocationHolder);
                    }
                    
                    for(int j = 0; j < sceneTimeArray.length();j ++){ 
                        ValueHolder2 sceneTimeHolder = new ValueHolder2();
                        sceneTimeHolder.setValue(sceneTimeArray.getString(j));
                        activity.curriculumItems.add(sceneTimeHolder);
                    }
                    
                    // The price and quantity views are set only when the title type differs from
                    // the tiyan string. For example, a full price of "99" shows "￥99" in both the
                    // price and total views, sets 99 as the editor's unit price and caps quantity
                    // at maxPeople.
                    if(!activity.titleType.equals(context.getString(R.string.tiyan))){
                    	OrderFormActivity2.cpPriceView.setText("￥" + activity.sceneFullPrice);
                    	OrderFormActivity2.totalView.setText("￥" + activity.sceneFullPrice);
                        activity.quantityEdit.setPrice(activity.sceneFullPrice);
                        activity.quantityEdit.setMax(maxPeople);
                    }
                } else{
                	Toast.makeText(context, context.getString(R.string.lianjias),
                			Toast.LENGTH_SHORT).show();
                }
                // Runs after a success and after a non-success status, but is skipped if any JSON
                // access above throws.
                activity.bindBuyClick();
                
            } catch (Exception e){
                e.printStackTrace();
            }
            
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
