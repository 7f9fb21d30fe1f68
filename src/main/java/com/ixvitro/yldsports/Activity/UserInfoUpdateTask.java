/*
 * Sends profile edits for PersonalActivity and closes the screen when the server accepts them. The
 * five params (user id, gender, birthday, address, interests) are posted as form fields to the
 * base-info update endpoint. An empty reply shows a load-error toast, and a result of 1 finishes
 * the activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class UserInfoUpdateTask extends AsyncTask<String, Integer, String> {
    
    private Context context;
    private String userId;
    private String gender;
    private String birthday;
    private String address;
    private String interest;

    final PersonalActivity activity;
    public UserInfoUpdateTask(PersonalActivity activity, Context context) {
    	super();
    	this.activity = activity;
    	this.context = context;
    }
    
    @Override
    protected void onPreExecute() { }

    @Override
    protected String doInBackground(String... params) {
    	
    	// Needs at least five params in this order, or this throws ArrayIndexOutOfBoundsException
    	// before any request is made.
    	userId = params[0];
    	gender = params[1];
    	birthday = params[2];
    	address = params[3];
    	interest = params[4];
    	
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("UID", userId);
        queryParams.put("UserGender", gender);
        queryParams.put("UserBirthday", birthday);
        queryParams.put("UserAddress", address);
        queryParams.put("UserInterest", interest);
        
        String response = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
        		"/api/v3.0/user/baseinfo/update",
        		queryParams);
        
        return response;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) { }

    @Override
    protected void onPostExecute(String result) {
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
            		Toast.LENGTH_SHORT).show();
        } else{
            try{
                
                JSONObject myobject = new JSONObject(result);
                int status = myobject.getInt("result");
                
                // Any status other than 1, or a parse error caught below, leaves the screen open
                // and shows the user no message.
                if (status == 1){
                    activity.finish();
                }
                
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
