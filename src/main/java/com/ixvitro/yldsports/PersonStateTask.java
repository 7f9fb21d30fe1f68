/*
 * Checks the user's state with the server in the background. It syncs the reply into the
 * activity's shared preferences and the parent's message badge: checkUserState posts the UID,
 * password and device token, and applyUserState reads the reply on the UI thread.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class PersonStateTask extends AsyncTask
{
  private String deviceToken;
  private String uid;
  private String userPassword;

  public PersonStateTask(PersonActivity personactivity, Context context)
  {
    super();
	  activity = personactivity;
  }

  protected String checkUserState(String[] as)
  {
    // Reads as[0], as[1] and as[2] in that order, so at least three arguments are required.
    uid = as[0];
    userPassword = as[1];
    deviceToken = as[2];
    String pwdEncoded=userPassword;
    HashMap hashmap = new HashMap();
    hashmap.put("UID", uid);
    hashmap.put("UserPassword", pwdEncoded);
    hashmap.put("DeviceToken", deviceToken);
    return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/checkstate", hashmap);
  }

  protected void applyUserState(String s)
  {
    if (!TextUtils.isEmpty(s))
    {
      try
      {
        int i;
        int j;
        JSONObject jsonobject = new JSONObject(s);
        activity.prefsEditor = activity.userPrefs.edit();
        // result and NewMsg are both required. If either is missing, the exception skips every
        // later step and nothing is saved.
        i = jsonobject.getInt("result");
        j = jsonobject.getInt("NewMsg");
        // The badge is updated only when the activity has a parent. A parent of another type
        // throws and is caught.
        MainActivity mainactivity = (MainActivity)activity.getParent();
        if(mainactivity != null)
          mainactivity.updateBadge(j);
        activity.prefsEditor.putString("GiftCode", activity.userGroup);
        // A result of 1 commits GiftCode with the returned user id and nickname. Any result other
        // than 1 or 0 leaves the edits uncommitted.
        if(i == 1)
        {
          JSONObject jsonobject1 = jsonobject.getJSONObject("UserInfo");
          String s3 = jsonobject1.getString("user_id");
          String s4 = jsonobject1.getString("user_nickname");
          activity.prefsEditor.putString("UID", s3);
          activity.prefsEditor.putString("user_name", s4);
          activity.prefsEditor.commit();
        } else
        if(i == 0)
        {
        	// Editor.clear takes effect before this editor's puts at commit, so GiftCode survives
        	// while other stored keys are removed.
        	activity.prefsEditor.clear();
        	activity.prefsEditor.commit();
        }
      }
      catch(Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  protected void updateProgress(Integer aint[])
  {
  }
  
  final PersonActivity activity;

  @Override
  protected Object doInBackground(Object... aobj)
  {
    return checkUserState((String[]) aobj);
  }

  @Override
  protected void onPostExecute(Object obj)
  {
    applyUserState((String) obj);
  }

  @Override
  protected void onPreExecute()
  {
  }

  @Override
  protected void onProgressUpdate(Object... aobj)
  {
    updateProgress((Integer[]) aobj);
  }
}
