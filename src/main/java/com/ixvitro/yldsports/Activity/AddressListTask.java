/*
 * Loads the user's delivery addresses for AddressActivity in the background and fills the
 * activity's list view. The caller runs it with one user id. doInBackground sends a GET for the
 * address list. On the UI thread, handleResult parses the reply into two activity lists kept side
 * by side: plain address strings for the adapter, and UserAddress objects. It then installs an
 * item click listener that holds this task. When showProgress is set, onPreExecute shows the
 * activity's loading layout and both result paths hide it again.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.AddressAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserAddress;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListTask extends AsyncTask {

   final AddressActivity activity;
   String userId;
   String avatarOrAddressId;
   String recipients;
   String address;
   String phoneNumber;
   String zipCode;
   String reservedText1;
   String reservedText2;
   String reservedText3;
   String reservedText4;
   String reservedText5;
   String reservedText6;
   private Context context;
   private boolean showProgress;

   public AddressListTask(AddressActivity activity, Context context, boolean showProgress) {
      this.activity = activity;
      this.context = context;
      this.showProgress = showProgress;
   }

   /**
    * Runs on the worker thread. params[0] is the user id; it is written to activity.userId before
    * the request and sent as the UID query value. An empty params array throws
    * ArrayIndexOutOfBoundsException.
    */
   protected String fetchAddressList(String... params) {
      this.activity.userId = params[0];
      HashMap map = new HashMap();
      map.put("UID", this.activity.userId);
      return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/address/list", map);
   }

   /**
    * A null or empty response only hides the loader and shows the load error toast. Otherwise, a
    * result code other than 1 shows a toast, and any JSON failure is printed and swallowed; the
    * loader is hidden after either case.
    */
   protected void handleResult(String response) {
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
            if(result.getInt("result") == 1) {
               JSONArray addresses = result.getJSONArray("AllUserAddress");
               int i = 0;

               // The loop ends by installing the adapter once every item is read. An empty
               // AllUserAddress array therefore still gets an adapter over whatever the lists
               // already hold.
               while(true) {
                  int j;
                  UserAddress userAddress;
                  if(i < addresses.length()) {
                     JSONObject item = addresses.getJSONObject(i);
                     j = 0;

                     while(j < item.length()) {
                        this.avatarOrAddressId = item.getString("useraddress_id");
                        this.userId = item.getString("useraddress_userid");
                        this.recipients = item.getString("useraddress_recipients");
                        this.address = item.getString("useraddress_address");
                        this.phoneNumber = item.getString("useraddress_phonenumber");
                        this.zipCode = item.getString("useraddress_zipcode");
                        ++j;
                     }

                     // This list is filled in pairs with addressList below, so the string list and
                     // the object list stay index-aligned. Neither list is cleared here, so a
                     // repeated run adds to earlier entries.
                     this.activity.addresses.add(this.address);
                     userAddress = new UserAddress();
                     userAddress.setAddressId(this.avatarOrAddressId);
                     userAddress.setUserId(this.userId);
                     userAddress.setRecipients(this.recipients);
                     userAddress.setAddress(this.address);
                     userAddress.setPhoneNumber(this.phoneNumber);
                     userAddress.setZipCode(this.zipCode);
                  } else {
                     // The adapter is built only after the loop. A JSON error on any item leaves
                     // the earlier entries in the lists but sets no new adapter.
                     this.activity.addressAdapter = new AddressAdapter(this.activity, this.activity.addresses, "goods");
                     this.activity.addressListView.setAdapter(this.activity.addressAdapter);
                     this.activity.addressListView.setOnItemClickListener(new AddressItemClickListener(this));
                     break;
                  }

                  this.activity.addressList.add(userAddress);
                  ++i;
               }
            } else {
               Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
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
      // The cast works only because callers pass a real String[] to execute; a plain Object[]
      // would throw ClassCastException.
      return this.fetchAddressList((String[])params);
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
