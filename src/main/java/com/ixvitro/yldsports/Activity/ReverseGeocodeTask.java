/*
 * Turns a location into a street address for the map screen. doInBackground passes the location to
 * fetchAddress. fetchAddress performs a blocking GET against the configured geocoder URL and
 * returns the response body, or null on an error or cancellation. onPostExecute hands that body to
 * showAddress. On status 0, showAddress stores result.address in the activity's pointName and
 * shows it; otherwise it toasts an error.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

class ReverseGeocodeTask  extends AsyncTask {final TencentMapAvtivity activity; private Context context; public ReverseGeocodeTask(TencentMapAvtivity avtivity, Context context){this.activity=avtivity;this.context=context;}

	  protected String fetchAddress(String... params)
	  {
	    try
	    {
	      // params[0] is appended to the query string as given.
	      String location = params[0];

	      BasicHttpParams httpParams = new BasicHttpParams();
	      // Both the connection attempt and each socket read may wait up to 60 seconds.
	      HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
	      HttpConnectionParams.setSoTimeout(httpParams, 60000);
	  
	      HttpClient of= new DefaultHttpClient (httpParams);
	     String url=context.getString(R.string.geocoder_url)+"?key=YOUR_TENCENT_MAP_KEY&location="+location;
	      HttpGet Ms= new HttpGet(url);
	      Ms.setHeader("User-Agent", MainActivity.getUserAgent());
	      String entityString = null;
	      try
	      {
	        // BasicResponseHandler returns the body as a string for a 2xx response. For other
	        // statuses it throws an HttpResponseException, which is a ClientProtocolException, and
	        // that leaves entityString null.
	        entityString = (String)of.execute(Ms, new BasicResponseHandler());
	        // Discards the body if the task was cancelled during the request; a cancelled
	        // AsyncTask delivers its result to onCancelled rather than onPostExecute.
	        if (isCancelled())
	          entityString = null;
	      }
	      catch (ClientProtocolException e)
	      {
	        e.printStackTrace();
	      }
	      catch (IOException e)
	      {
	        e.printStackTrace();
	      }
	 
	      return entityString;
	    }
	    catch (Throwable t) {
	    }
	    // Reached when the outer catch has swallowed an error.
	    return null;
	  }

	  @Override
	  protected void onPreExecute()
	  {
	  }

	  protected void updateProgress(Integer... values)
	  {
	  }

	  protected void showAddress(String result)
	  {
	    // An empty or null body, which covers each failure path of fetchAddress, shows the generic
	    // load error.
	    if (TextUtils.isEmpty(result))
	    {
	      super.onPostExecute(result);
	      Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
	    }
	    else
	    {
	      try
	      {
	        JSONObject object = new JSONObject(result);
	        // Status 0 marks success; any other value shows the lianjias string as a toast.
	        if (object.getInt("status") == 0)
	        {
	          JSONObject baby = object.getJSONObject("result");
	          activity.pointName = baby.getString("address");
            	activity.showMessage(activity.pointName);
	        }else{
	        	Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
	        }
	      }
	      catch (Exception e)
	      {
	        // Malformed JSON or a missing result or address field is logged and leaves pointName
	        // unchanged.
	        e.printStackTrace();
	      }
	    }
	  }

	  protected Object doInBackground(Object[] params)
	  {
	    return fetchAddress((String[])params);
	  }

	  protected void onPostExecute(Object result)
	  {
	    showAddress((String)result);
	  }

	  protected void onProgressUpdate(Object[] values)
	  {
	    updateProgress((Integer[])values);
	  }
	}
