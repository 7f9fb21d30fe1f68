/*
 * Submits a new order for ConfirmationActivity in the background. When the shown price is free, it
 * immediately starts OrderFinishTask for that order. The caller passes sixteen string fields in a
 * fixed order; createOrder copies them into fields, normalizes two optional ones and POSTs them as
 * preorder_* form values. handleResult stores the returned trade number on the activity as
 * orderNo. The optional loader shown in onPreExecute is hidden on both result paths.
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

class CreateOrderTask extends AsyncTask {
   final ConfirmationActivity activity;
   private Context context;
   private boolean showProgress;
   private String userId;
   private String productId;
   private String prepaid;
   private String counts;
   private String fullPrice;
   private String sceneId;
   private String usedPoints;
   private String paymentStatus;
   private String contacts;
   private String contactsPhoneNumber;
   private String remarks;
   private String invoiceType;
   private String deliveryAddressId;
   private String invoiceHeader;
   private String notes;

   public CreateOrderTask(ConfirmationActivity activity, Context context, boolean showProgress) {
      this.activity = activity;
      this.context = context;
      this.showProgress = showProgress;
   }

   /**
    * Runs on the worker thread and needs at least sixteen params. Index 14 goes to
    * activity.deductibleText and is sent as preorder_travellerids; index 15 is sent as
    * preorder_notes. Fewer params throw ArrayIndexOutOfBoundsException before any request is made.
    */
   protected String createOrder(String... params) {
      this.userId = params[0];
      this.productId = params[1];
      this.prepaid = params[2];
      this.counts = params[3];
      this.fullPrice = params[4];
      this.sceneId = params[5];
      this.usedPoints = params[6];
      this.paymentStatus = params[7];
      this.contacts = params[8];
      this.contactsPhoneNumber = params[9];
      this.remarks = params[10];
      this.invoiceType = params[11];
      this.deliveryAddressId = params[12];
      this.invoiceHeader = params[13];
      this.activity.deductibleText = params[14];
      // A null value or the literal text "null" becomes an empty string. For example, params[14] =
      // "null" sends preorder_travellerids as "".
      if(this.activity.deductibleText == null || this.activity.deductibleText.equals("null")) {
         this.activity.deductibleText = "";
      }

      this.notes = params[15];
      if(this.notes == null || this.notes.equals("null")) {
         this.notes = "";
      }

      HashMap map = new HashMap();
      map.put("preorder_contacts", this.contacts);
      map.put("preorder_contactsphonenumber", this.contactsPhoneNumber);
      map.put("preorder_notes", this.notes);
      map.put("preorder_invoiceheader", this.invoiceHeader);
      map.put("preorder_userid", this.userId);
      map.put("preorder_productid", this.productId);
      map.put("preorder_prepaid", this.prepaid);
      map.put("preorder_counts", this.counts);
      map.put("preorder_fullprice", this.fullPrice);
      map.put("preorder_sceneid", this.sceneId);
      map.put("preorder_usedpoints", this.usedPoints);
      map.put("preorder_paymentstatus", this.paymentStatus);
      map.put("preorder_remarks", this.remarks);
      map.put("preorder_invoicetype", this.invoiceType);
      map.put("preorder_deliveryaddressid", this.deliveryAddressId);
      map.put("preorder_travellerids", this.activity.deductibleText);
      return HttpUtils.httpPost(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/add", map);
   }

   /**
    * An empty response shows the load error toast, and a result other than 1 shows an
    * order-failure toast. JSON errors, such as a missing OrderInfo, are printed and swallowed and
    * leave orderNo unchanged.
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
               JSONObject orderInfo = result.getJSONObject("OrderInfo");
               // orderNo must be set before the free check, because the finish task receives it as
               // its only argument. A non-free price ends the work here.
               this.activity.orderNo = orderInfo.getString("preorder_outtradeno");
               // a free order is finished right away
               if(this.activity.cpPriceText.getText().toString().equals("￥0.0") || this.activity.cpPriceText.getText().toString().equals("￥0") || this.activity.cpPriceText.getText().toString().equals("免费")) {
                  (new OrderFinishTask(this.activity, this.context, false)).execute(new String[]{this.activity.orderNo});
               }
            } else {
               // Any result code other than 1 ends here with no orderNo set; the loader is still
               // hidden below.
               Toast.makeText(this.context, "创建订单失败", Toast.LENGTH_SHORT).show();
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
      // Callers must hand execute a String[]; the cast fails on any other array type.
      return this.createOrder((String[])params);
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
