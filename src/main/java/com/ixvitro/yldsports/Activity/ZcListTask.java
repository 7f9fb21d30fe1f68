/*
 * Fetches a page of crowd-funding entries for CrowdFundedActivity and hands them to the activity's
 * handler rather than changing the list directly. doInBackground sends startposition, plus count
 * for a refresh, to the list endpoint. handleResult turns each ZcList item into a ZcInfo and posts
 * the batch as message 1003 (replace) for a refresh or first load, or 1002 (append) for load more.
 * It also ends the pull-to-refresh state, and shows and hides the loading layout when showProgress
 * is set.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.bean.ZcInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ZcListTask extends AsyncTask {

   final CrowdFundedActivity activity;
   String zcLimitUpper;
   String zcId;
   String priceHigh;
   String productId;
   String priceLow;
   String sortWeight;
   String limitLow;
   String status;
   String zcName;
   String avatar;
   ArrayList avatarsList;
   private Context context;
   /**
    * isRefresh and isLoadMore choose the message that is sent. If both are set, isRefresh wins; if
    * neither is, the batch replaces the list as on a first load.
    */
   private boolean isRefresh;
   private boolean showProgress;
   private boolean isLoadMore;
   private String startPosition;

   public ZcListTask(CrowdFundedActivity activity, Context context, boolean isRefresh, boolean showProgress, boolean isLoadMore) {
      this.activity = activity;
      this.context = context;
      this.isRefresh = isRefresh;
      this.showProgress = showProgress;
      this.isLoadMore = isLoadMore;
   }

   /**
    * params[0] is the start position. When isRefresh is set, params[1] must also be present and is
    * sent as count; otherwise count is left out of the query.
    */
   protected String fetchZcList(String... params) {
      this.startPosition = params[0];
      String count = null;
      if(this.isRefresh) {
         count = params[1];
      }

      HashMap map = new HashMap();
      map.put("startposition", this.startPosition);
      if(count != null) {
         map.put("count", count);
      }

      return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/zc/list", map);
   }

   protected void handleResult(String response) {
      // Pull-to-refresh is ended first so that every outcome, including an empty response or a
      // failed parse, stops the list's refresh indicator.
      this.activity.refreshListView.onRefreshComplete();
      if(TextUtils.isEmpty(response)) {
         super.onPostExecute(response);
         if(this.showProgress) {
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.loadingSpinner.stopSpinning();
         }

         Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
      } else {
         try {
            JSONObject result = new JSONObject(response);
            // Only a result code of 1 is parsed. Any other value shows a failure toast and sends
            // no message, leaving items unchanged.
            if(result.getInt("result") == 1) {
               ArrayList list = new ArrayList();
               JSONArray zcList = result.getJSONArray("ZcList");

               // A JSON error on any item abandons the whole batch: the list is local, so no
               // message is sent and the items already parsed are dropped.
               for(int i = 0; i < zcList.length(); ++i) {
                  JSONObject item = zcList.getJSONObject(i);
                  this.zcLimitUpper = item.getString("zc_limitupper");
                  this.zcId = item.getString("zc_id");
                  this.priceHigh = item.getString("zc_price_high");
                  this.productId = item.getString("zc_productid");
                  this.priceLow = item.getString("zc_price_low");
                  this.sortWeight = item.getString("zc_sortweight");
                  this.limitLow = item.getString("zc_limitlow");
                  this.status = item.getString("zc_status");
                  this.zcName = item.getString("zc_name");
                  this.avatarsList = new ArrayList();
                  JSONArray avatars = item.getJSONArray("zc_avatars");
                  // The first avatar also becomes the single avatar field, which is empty when the
                  // array is empty; avatarsList keeps all avatars in order.
                  this.avatar = avatars.length() > 0 ? avatars.getString(0) : "";

                  for(int j = 0; j < avatars.length(); ++j) {
                     this.avatarsList.add(avatars.getString(j));
                  }

                  ZcInfo info = new ZcInfo();
                  info.setAvatars(this.avatar);
                  info.setAvatarsList(this.avatarsList);
                  info.setZc_id(this.zcId);
                  info.setZc_limitlow(this.limitLow);
                  info.setZc_limitupper(this.zcLimitUpper);
                  info.setZc_name(this.zcName);
                  info.setZc_price_high(this.priceHigh);
                  info.setZc_price_low(this.priceLow);
                  info.setZc_productid(this.productId);
                  info.setZc_sortweight(this.sortWeight);
                  info.setZc_status(this.status);
                  list.add(info);
               }

               if(this.isRefresh) {
                  this.activity.refreshListView.onRefreshComplete();
                  // The batch reaches the activity through its handler, which replaces items for
                  // 1003 or appends for 1002 before notifying the adapter.
                  Message message = this.activity.handler.obtainMessage(1003);
                  message.obj = list;
                  message.sendToTarget();
               } else if(this.isLoadMore) {
                  this.activity.refreshListView.onRefreshComplete();
                  Message message = this.activity.handler.obtainMessage(1002);
                  message.obj = list;
                  message.sendToTarget();
               } else {
                  Message message = this.activity.handler.obtainMessage(1003);
                  message.obj = list;
                  message.sendToTarget();
               }
            } else {
               Toast.makeText(this.context, "链接失败", Toast.LENGTH_SHORT).show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(this.showProgress) {
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.loadingSpinner.stopSpinning();
         }
      }

   }

   protected void updateProgress(Integer... values) {
   }

   @Override
   protected Object doInBackground(Object... params) {
      // Callers pass a String[] to execute, which is what makes this cast valid.
      return this.fetchZcList((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.handleResult((String)result);
   }

   @Override
   protected void onPreExecute() {
      if(this.showProgress) {
         this.activity.loadingLayout.setVisibility(View.VISIBLE);
         this.activity.loadingSpinner.startSpinning();
      }

   }

   @Override
   protected void onProgressUpdate(Object... values) {
      this.updateProgress((Integer[])values);
   }
}
