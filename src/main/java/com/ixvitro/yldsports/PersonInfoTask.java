/*
 * Loads the user's profile in the background and writes it into the person page. doInBackground
 * posts the UID through fetchUserInfo. onPostExecute then hands the raw reply to applyUserInfo on
 * the UI thread, which fills the count labels, message badge, avatar, name and masked phone. Every
 * view it touches belongs to the PersonActivity passed in, so those views must exist before
 * execute is called.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

class PersonInfoTask extends AsyncTask
{
  private String uid;

  public PersonInfoTask(PersonActivity personactivity, Context context)
  {
    super();
	  activity = personactivity;
    // The given context replaces the activity's own context field, so later reads of
    // activity.context see this value.
    activity.context = context;
  }

  protected String fetchUserInfo(String[] as)
  {
    // Only as[0] is read, as the UID, and an empty array throws.
    uid = as[0];
    HashMap hashmap = new HashMap();
    hashmap.put("UID", uid);
    return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/queryinfo", hashmap);
  }

  protected void applyUserInfo(String s)
  {
    JSONObject jsonobject;
    int i;
    int j;
    if (!TextUtils.isEmpty(s))
      try
      {
        jsonobject = new JSONObject(s);
        // Nothing on the page changes unless result is 1. A missing key throws and lands in the
        // catch below.
        i = jsonobject.getInt("result");
        if(i == 1)
        {
          String s1;
          String s2;
          String s3;
          String s4;
          String s5;
          JSONObject jsonobject1;
          String s6;
          // The avatar value is kept in activity.userId and also saved through UserPrefs before
          // any label is set.
          activity.userId = jsonobject.getString("UserAvatar");
          UserPrefs userprefs = new UserPrefs(activity.getApplicationContext());
          userprefs.setUserIcon(activity.userId);
          jsonobject1 = jsonobject.getJSONObject("UserInfo");
          s1 = jsonobject1.getString("user_nickname");
          activity.userName = jsonobject1.getString("user_phonenumber");
          s2 = jsonobject1.getString("user_coupon_count");
          s3 = jsonobject1.getString("user_order_count");
          s4 = jsonobject1.getString("user_points_count");
          // Both checks are needed because getString turns a JSON null into the text null. Either
          // case shows 0; otherwise 5 becomes 5张.
          if ((TextUtils.isEmpty(s2)) || ("null".equalsIgnoreCase(s2)))
          {
        	  activity.orderDiscountCount.setText("0张");
          } else
          {
        	  activity.orderDiscountCount.setText((new StringBuilder()).append(s2).append("张").toString());
          }
          if ((TextUtils.isEmpty(s3)) || ("null".equalsIgnoreCase(s3)))
          {
        	  activity.orderCount.setText("0个");
          } else
          {
        	  activity.orderCount.setText((new StringBuilder()).append(s3).append("个").toString());
          }
          j = jsonobject.getInt("NewMsg");
          activity.noticeBadge.setHideOnNull(false);
          // A count of zero or less hides both badge and label, while 3 shows the label as 3条新消息.
          if(j <= 0)
          {
        	  activity.noticeBadge.setVisibility(View.GONE);
        	  activity.noticeLabel.setVisibility(View.GONE);
          } else
          {
        	  activity.noticeBadge.setVisibility(View.VISIBLE);
        	  activity.noticeLabel.setVisibility(View.VISIBLE);
        	  activity.noticeBadge.setBadgeCount(null);
        	  activity.noticeLabel.setText((new StringBuilder()).append(j).append("条新消息").toString());
          }
          if (!TextUtils.isEmpty(s4) && !"null".equalsIgnoreCase(s4)) {
              try {
                  // The points text must parse as a whole number: 1500 shows 1500分, while 12.5
                  // throws, is caught here and falls back to 0分. An empty or null value instead
                  // shows a bare 0 without the suffix.
                  s5 = new BigDecimal(Long.valueOf(s4).longValue()).toString();
              } catch (Exception exception1) {
                  exception1.printStackTrace();
                  s5 = null;
              }
              if ((TextUtils.isEmpty(s5)) || ("null".equalsIgnoreCase(s5))) {
                  activity.integralCount.setText("0分");
              } else {
                  activity.integralCount.setText((new StringBuilder()).append(s5).append("分").toString());
              }
          } else {
              activity.integralCount.setText("0");
          }
          if(activity.userId != null)
          ImageLoader.getInstance().displayImage(activity.userId, activity.avatarView, activity.displayOptions);
          if((s1 == null) || s1.equals(""))
          {
        	  // With no nickname the name line falls back to activity.userPhone and the detail
        	  // image is hidden.
        	  activity.nameText.setText(activity.userPhone);
        	  activity.detailImage.setVisibility(View.GONE);
          } else
          if((s1 != null) && (s1.length() > 0))
          {
        	  activity.nameText.setText(s1);
        	  activity.detailImage.setVisibility(View.VISIBLE);
          }
          // Masking needs more than 10 characters because the tail starts at index 7. Shorter or
          // missing numbers hide the phone row.
          if((activity.userName == null) || activity.userName.equals("") || activity.userName.length() <= 10)
          {
        	  activity.phoneText.setVisibility(View.GONE);
        	  activity.phoneIcon.setVisibility(View.GONE);
          } else
          {
        	  activity.phoneText.setVisibility(View.VISIBLE);
        	  activity.phoneIcon.setVisibility(View.VISIBLE);
              // Keeps the first three characters, adds four asterisks and resumes at index 7, so
              // 12345678901 becomes 123****8901.
              s6 = (new StringBuilder()).append(activity.userName.substring(0, 3)).append("****").append(activity.userName.substring(7, activity.userName.length())).toString();
              activity.phoneText.setText(s6);
              activity.phoneText.setMaxEms(20);
          }
        }
      }
      catch(Exception exception)
      {
        // A failure midway leaves labels already set in place and skips the rest.
        exception.printStackTrace();
      }
  }

  protected void updateProgress(Integer aint[])
  {
  }
  
  final PersonActivity activity;

  @Override
  protected Object doInBackground(Object... aobj)
  {
    // The cast works because execute with String arguments passes a String array; any other array
    // type fails here.
    return fetchUserInfo((String[]) aobj);
  }

  @Override
  protected void onPostExecute(Object obj)
  {
    applyUserInfo((String) obj);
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
