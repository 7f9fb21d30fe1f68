/*
 * Uploads one bitmap as the user's avatar on a background thread. doInBackground encodes the
 * bitmap to PNG bytes in memory and signs a query that holds the owning PersonalActivity's userId.
 * It then posts the bytes as a multipart file part to the avatar upload endpoint, with one-minute
 * connect and read timeouts. The reply body is read but thrown away and any failure is only
 * printed, so the caller gets no result or error signal; the progress and post-execute hooks just
 * defer to AsyncTask.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.MultipartFileEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class AvatarUploadTask extends AsyncTask<Bitmap, Void, Void> {

	/**
	 * Supplies userId and the server address string and gets the progress reset; the task keeps
	 * this reference for its whole lifetime.
	 */
	final PersonalActivity activity;
	AvatarUploadTask(PersonalActivity activity){
		super();
		this.activity = activity;
	}
	
    @Override
    protected Void doInBackground(Bitmap... params) {
    	
        // Only the first argument is used. A null first bitmap skips all network work and the task
        // ends with null, and calling execute() with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        if (params[0] != null){
            activity.setProgress(0);
            
            Bitmap bitmap = params[0];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect; the whole encoded image
            // sits in memory before the upload starts.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            InputStream in = new ByteArrayInputStream(bos.toByteArray());
            
            try {
                HttpClient httpClient;
                
                HashMap<String, String> queryParams = new HashMap<String, String>();
                queryParams.put("uid", activity.userId);
                
                // The signed map returned by HttpUtils replaces the one built above, so only its
                // keys and values reach the URL.
                queryParams = HttpUtils.signParams(queryParams);
                List<NameValuePair> qparams = new ArrayList<NameValuePair>();
                for (String key : queryParams.keySet()) {
                    qparams.add(new BasicNameValuePair(key, queryParams.get(key)));
                }
                // The pairs are URL-encoded as UTF-8 and become the query string, so uid and the
                // signing values travel in the URL while the body carries only the file.
                String paramString = URLEncodedUtils.format(qparams, "UTF-8");
                
                String url = String.format("%s%s?%s",activity.getString(R.string.defaultServerAddress),
                		"/api/v3.0/user/avatar/upload",
                		paramString);
                
                HttpPost httpPost = new HttpPost(url);
                
                MultipartFileEntity entity = new MultipartFileEntity();
                
                // The part name is the current time in milliseconds followed by an extension,
                // which gives each upload a distinct file name.
                String relFileName = System.currentTimeMillis() + ".jpg";
                
                entity.addFilePart("myfile", relFileName, in);
                
                httpPost.setEntity(entity);
                
                HttpParams safeHttpParams = new BasicHttpParams();
                // Both limits are 60000 ms, so a stalled connect or read gives up after one minute
                // and ends in the catch below.
                HttpConnectionParams.setConnectionTimeout(safeHttpParams, 60000);
                HttpConnectionParams.setSoTimeout(safeHttpParams, 60000);
                
                httpClient = new DefaultHttpClient(safeHttpParams);
                // BasicResponseHandler throws for a status of 300 or higher; that exception is
                // caught below and only printed, and the returned body string is ignored.
                httpClient.execute(httpPost, new BasicResponseHandler());
                
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            finally{
                // Runs on success and on failure alike, so both in-memory streams are closed
                // whatever the upload did.
                if(in!=null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }                    
                }
                
                if(bos!=null){
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }                    
                }
                
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
