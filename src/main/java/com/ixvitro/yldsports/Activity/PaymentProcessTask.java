/*
 * Fetches payment-process HTML for a product type and renders it in the activity's paymentWebView.
 * onPreExecute shows a cancellable indeterminate ProgressDialog whose cancel listener stops this
 * task. doInBackground forwards the product type to requestPayment for a GET, and onPostExecute
 * hands the body to handlePaymentResponse, which loads the returned markup and closes the dialog.
 * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so handlePaymentResponse does
 * not run after a cancel.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class PaymentProcessTask extends AsyncTask
{
    public PaymentProcessTask(ProductDetailsActivity activity, Context context_)
    {
        super();
        progressDialog = null;
        this.activity = activity;
        context = context_;
        // The dialog is created once here so the same instance is configured and shown in
        // onPreExecute and dismissed in handlePaymentResponse.
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Only params[0], the product type, is sent, under the key ProductType.
     */
    protected String requestPayment(String... params)
    {
        productType = params[0];
        HashMap params_ = new HashMap();
        params_.put("ProductType", productType);
        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/payment/process", params_);
    }

    protected void handlePaymentResponse(String respJson)
    {
        if(TextUtils.isEmpty(respJson))
        {
            super.onPostExecute(respJson);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else
        {
            try
            {
                JSONObject respObj = new JSONObject(respJson);
                int result = respObj.getInt("result");
                // On result 1, the WebView's history and cache are cleared so back navigation
                // cannot reach earlier pages, and file access is turned off. Zoom is enabled
                // without on-screen controls, and the HTML is loaded as UTF-8 with no base URL.
                // Any other result shows the lianjias message.
                if(result == 1)
                {
                    String respStr = respObj.getString("PaymentProcess");
                    activity.paymentWebView.clearHistory();
                    activity.paymentWebView.clearCache(true);
                    activity.paymentWebView.getSettings().setAllowFileAccess(false);
                    activity.paymentWebView.getSettings().setSupportZoom(true);
                    activity.paymentWebView.getSettings().setBuiltInZoomControls(true);
                    activity.paymentWebView.setInitialScale(100);
                    activity.paymentWebView.getSettings().setDisplayZoomControls(false);
                    activity.paymentWebView.loadDataWithBaseURL(null, respStr, "text/html", "utf-8", null);
                } else
                {
                    Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // The isShowing check avoids dismissing a dialog that is no longer on screen.
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    protected void updateProgress(Integer changes[])
    {
    }

    protected Object doInBackground(Object aobj[])
    {
        return requestPayment((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        handlePaymentResponse((String)obj);
    }

    protected void onPreExecute()
    {
        progressDialog.setMessage(activity.getText(R.string.progressAddComment));
        progressDialog.setIndeterminate(true);
        // 0 is ProgressDialog.STYLE_SPINNER.
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CancelPaymentListener(this));
        progressDialog.show();
    }

    protected void onProgressUpdate(Object aobj[])
    {
        updateProgress((Integer[])aobj);
    }

    private String productType;
    private Context context;
    private ProgressDialog progressDialog;
    final ProductDetailsActivity activity;
}
