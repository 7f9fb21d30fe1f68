/*
 * Loads a user's profile for PersonalActivity and fills its views. doInBackground stores the given
 * user id on the activity and posts it to the query endpoint. onPostExecute parses the JSON reply:
 * it rebuilds the interest list and its adapter, loads the avatar image, and sets phone, gender,
 * birthday, nickname, address and email. An optional loading overlay brackets the request.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class UserInfoQueryTask extends AsyncTask<String, Integer, String> {
    
    private Context context;
    private boolean showProgress = false;
    /**
     * These hold parsed values between reading the JSON and filling the views; because they live
     * on the task, each new task starts with all of them null.
     */
    private String nickname;
    private String gender;
    private String birthday;
    private String address;

    final PersonalActivity activity;
    public UserInfoQueryTask(PersonalActivity activity, Context context, boolean showProgress) {
    	super();
    	this.activity = activity;
    	this.context = context;
    	this.showProgress = showProgress;
    }
    
    @Override
    protected void onPreExecute() {
        if(showProgress){
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected String doInBackground(String... params) {
    	
    	// Only the first param is read, and it replaces the activity's userId, the value
    	// AvatarUploadTask later signs and sends.
    	activity.userId = params[0];
    	
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("UID", activity.userId);
        String response = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
        		"/api/v3.0/user/queryinfo",
        		queryParams);
        
        return response;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) { }

    @Override
    protected void onPostExecute(String result) {
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if(showProgress){
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
            		Toast.LENGTH_SHORT).show();
        } else{
            try{
                
            	// The list is replaced before parsing. A reply that fails to parse leaves the
            	// activity with an empty list and no new adapter.
            	activity.interestList = new ArrayList<String>();
            	
                JSONObject myobject = new JSONObject(result);
                int status = myobject.getInt("result");
                
                if (status == 1){
                    activity.avatarUrl = myobject.getString("UserAvatar");
                    JSONObject userInfo = myobject.getJSONObject("UserInfo");
                    nickname = userInfo.getString("user_nickname");
                    activity.phoneNumber = userInfo.getString("user_phonenumber");
                    
                    activity.interests = userInfo.getString("user_interest");
                    // Android's JSONObject.getString turns a JSON null into the text "null", hence
                    // these checks. Interests come as one comma-separated string: "run,swim"
                    // becomes two entries, and any piece equal to "null" is dropped.
                    if(activity.interests!=null && !activity.interests.equals("") && !activity.interests.equals("null")){
                    	String arr[]= activity.interests.split(",");
                    	for(int i= 0;i<arr.length;i++){
                    		String tmp = arr[i];
                    		if(tmp!=null && !"null".equals(tmp)){
	                    		activity.interestList.add(tmp);
                    		}
                    	}
                    }
                    if(activity.interestList != null){
                    	InterestListAdapter adapter = new InterestListAdapter(activity, activity.interestList);
                    	activity.interestListView.setAdapter(adapter);
                    }
                    
                    if(activity.avatarUrl!=null){
                    	ImageLoader.getInstance().displayImage(activity.avatarUrl, activity.avatarView, activity.defaultAvatar);
                    }

                    gender = userInfo.getString("user_gender");
                    
                    if(userInfo.getString("user_birthday") != null && 
                    		!userInfo.getString("user_birthday").equals("null") && 
                    		!userInfo.getString("user_birthday").equals("")){
                        // user_birthday is itself JSON text whose "args" array holds year, month
                        // and day at indexes 0, 1 and 2; for example, {"args":[2001,3,5]} gives
                        // "2001-3-5".
                        JSONObject birthdayJson = new JSONObject(userInfo.getString("user_birthday"));
                        JSONArray birthdayArray = birthdayJson.getJSONArray("args");
                        
                        activity.birthYearText = birthdayArray.getString(0);
                        activity.birthMonthText = birthdayArray.getString(1);
                        activity.birthDayText = birthdayArray.getString(2);
                        
                        birthday = activity.birthYearText + "-" + activity.birthMonthText + "-" + activity.birthDayText;
                    }
                    address = userInfo.getString("user_address");
                    
                    activity.phoneView.setText(activity.phoneNumber);
                    // "M" selects spinner position 0 and "F" position 1; any other value leaves
                    // the spinner where it was.
                    if(gender!=null && !gender.equals("null")){
                    	if(gender.equals("M")){
                    		activity.genderSpinner.setSelection(0,true);
                    	} else if(gender.equals("F")){
                    		activity.genderSpinner.setSelection(1,true);
                    	}
                    }
                    // When no birthday was parsed, the view shows the fixed default "1990-8-20".
                    if(birthday!= null){
                    	if(birthday.equals("null")){
                    		activity.birthdayView.setText("1990-8-20");
                    	} else{
                    		activity.birthdayView.setText(birthday);
                    	}
                    } else{
                    	activity.birthdayView.setText("1990-8-20");
                    }
                    if(nickname != null && !nickname.equals("null")){
                    	activity.nicknameView.setText(nickname);
                    }
                    if(address != null && !address.equals("null")){
                    	activity.addressView.setText(address);
                    }
                    // A missing key such as user_email throws into the catch, which leaves the
                    // later views unset; the overlay is still hidden afterwards.
                    String email = userInfo.getString("user_email");
                    if(email != null && !email.equals("null")){
                    	activity.emailView.setText(email);
                    }
                }
                
            } catch (Exception e){
                e.printStackTrace();
            }
            
            if(showProgress){
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
