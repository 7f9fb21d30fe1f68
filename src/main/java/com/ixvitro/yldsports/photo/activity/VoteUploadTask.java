/*
 * Publishes a vote option in the background. It builds a multipart/form-data body in memory from
 * signed text fields and one PNG-compressed part per picked image, posts it with Apache
 * HttpClient, and reports the JSON reply on the main thread. onPreExecute shows the activity's
 * progress dialog, and handleUploadResult dismisses it. A null result means failure, and the
 * networkError flag tells an I/O failure apart from any other kind.
 */
package com.ixvitro.yldsports.photo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageItem;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

class VoteUploadTask
  extends AsyncTask<Void, Void, String>
{
  final PhotoActivity activity;
  /**
   * Written in doInBackground and read in onPostExecute. AsyncTask runs these in order, so the
   * main thread sees the value the worker set.
   */
  private boolean networkError;
  
  VoteUploadTask(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Returns the raw response body, or null after any exception.
   */
  protected String uploadVote(Void... params)
  {
    try
    {
      String url = this.activity.getString(R.string.defaultServerAddress) + "/api/v3.0/vote/option/upload";
      
      HttpPost httpRequest = new HttpPost(url);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(baos);
      
      Map<String, String> uploadParams = new HashMap();
      uploadParams.put("UID", this.activity.uid);
      uploadParams.put("VoteID", this.activity.voteId);
      uploadParams.put("VoteOptionTitle", this.activity.titleEdit.getText().toString().trim());
      uploadParams.put("VoteOptionDescription", this.activity.descEdit.getText().toString().trim());
      
      // Only the map returned by HttpUtils.signParams is written, so whatever fields it adds or
      // changes are what the server receives.
      Map<String, String> signParams = HttpUtils.signParams(uploadParams);
      
      // Text fields of the multipart body
      Iterator<Map.Entry<String, String>> it = signParams.entrySet().iterator();
      // Each field becomes one part: a boundary line, a Content-Disposition naming the key, a
      // UTF-8 text/plain Content-Type, a blank line, then the value. Example: key VoteID with
      // value 7 yields lines ending in "7\r\n".
      while (it.hasNext())
      {
        Map.Entry<String, String> entry = (Map.Entry)it.next();
        String param_key = (String)entry.getKey();
        String param_value = (String)entry.getValue();
        
        String str = "--" + "RQdzAAihJq7Xp1kjraqf" + "\r\n";
        // Text is encoded as UTF-8 bytes here, while the writeBytes calls below keep only the low
        // byte of each char, so those hold ASCII header text.
        dos.write(str.getBytes("UTF-8"), 0, str.getBytes("UTF-8").length);
        
        String str2 = "Content-Disposition: form-data; name=\"" + param_key + "\"" + "\r\n";
        dos.write(str2.getBytes("UTF-8"), 0, str2.getBytes("UTF-8").length);
        
        str2 = "Content-Type: text/plain; charset=utf-8" + "\r\n" + "\r\n";
        dos.write(str2.getBytes("UTF-8"), 0, str2.getBytes("UTF-8").length);
        
        str2 = param_value + "\r\n";
        dos.write(str2.getBytes("UTF-8"), 0, str2.getBytes("UTF-8").length);
      }
      // Stores every picked bitmap in the activity's map under its list index. The map is not
      // cleared first, so it can hold more entries than the current selection.
      for (int i = 0; i < this.activity.selectionState.selectedItems.size(); i++) {
        this.activity.bitmaps.put(Integer.valueOf(i), ((ImageItem)this.activity.selectionState.selectedItems.get(i)).getBitmap());
      }
      // One file part per selected image, falling back to the stub image
      for (int j = 0; j < this.activity.bitmaps.size(); j++)
      {
        // Starts from the stub drawable and swaps in the map entry whose key equals j, so an index
        // with no entry uploads the stub image. The stub is decoded again on every pass.
        Bitmap bitmap = BitmapFactory.decodeResource(this.activity.context.getResources(), R.drawable.ic_stub);
        Iterator<Map.Entry<Integer, Bitmap>> iterator = this.activity.bitmaps.entrySet().iterator();
        while (iterator.hasNext())
        {
          Map.Entry<Integer, Bitmap> entry = (Map.Entry)iterator.next();
          Integer position = (Integer)entry.getKey();
          Bitmap val = (Bitmap)entry.getValue();
          if (j == position.intValue())
          {
            bitmap = val;
            break;
          }
        }
        ByteArrayOutputStream single_baos = new ByteArrayOutputStream();
        // PNG ignores the quality argument. The bytes are buffered so the part can be written only
        // when it is non-empty.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, single_baos);
        InputStream input = new ByteArrayInputStream(single_baos.toByteArray());
        byte[] buffer = single_baos.toByteArray();
        // Empty compression output produces no part, so the server can receive fewer files than
        // there are loop passes.
        if (buffer.length > 0)
        {
          dos.writeBytes("--" + "RQdzAAihJq7Xp1kjraqf" + "\r\n");
          dos.writeBytes("Content-Disposition: form-data; name=\"myfile\";filename=\"image.jpg\"" + "\r\n");
          dos.writeBytes("Content-Type: image/jpeg" + "\r\n");
          dos.writeBytes("\r\n");
          dos.write(buffer);
          dos.writeBytes("\r\n");
        }
        // Closing a byte-array stream has no effect, so these blocks only satisfy the declared
        // IOException.
        if (input != null) {
          try
          {
            input.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
        if (single_baos != null) {
          try
          {
            single_baos.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      }
      // The closing delimiter is the boundary followed by "--", which ends the list of parts.
      dos.writeBytes("--" + "RQdzAAihJq7Xp1kjraqf" + "--" + "\r\n");
      dos.flush();
      dos.close();
      
      // The whole body is held in memory before sending, so memory use grows with the number and
      // size of images.
      InputStream input = new ByteArrayInputStream(baos.toByteArray());
      BasicHttpEntity requestEntity = new BasicHttpEntity();
      requestEntity.setContent(input);
      httpRequest.addHeader("Connection", "Keep-Alive");
      httpRequest.addHeader("Content-Type", "multipart/form-data; boundary=" + "RQdzAAihJq7Xp1kjraqf");
      httpRequest.setEntity(requestEntity);
      HttpParams httpParameters = new BasicHttpParams();
      // Both the connect timeout and the read timeout are 60000 ms, that is 60 seconds each.
      HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
      HttpConnectionParams.setSoTimeout(httpParameters, 60000);
      HttpClient client = new DefaultHttpClient(httpParameters);
      
      // BasicResponseHandler returns the body for statuses below 300 and otherwise throws
      // HttpResponseException. That exception is an IOException, so an error status also sets
      // networkError.
      String result = (String)client.execute(httpRequest, new BasicResponseHandler());
      Log.d("PhotoUpload", "competition register responseBody: " + result);
      return result;
    }
    catch (IOException e)
    {
      // I/O failures, including error statuses, set networkError so the result handler shows the
      // network message and keeps the picks.
      Log.e("PhotoUpload", "upload request failed", e);
      this.networkError = true;
    }
    catch (Exception e)
    {
      // Any other failure leaves networkError false, which handleUploadResult treats as an image
      // problem and answers by clearing the selection.
      Log.e("PhotoUpload", "upload failed", e);
    }
    return null;
  }
  
  /**
   * Runs on the main thread, called from onPostExecute.
   */
  protected void handleUploadResult(String result)
  {
    super.onPostExecute(result);
    try
    {
      if (result == null)
      {
        // A network failure keeps the picks so the user can retry. Any other null result clears
        // them and refreshes the grid.
        if (this.networkError)
        {
          Toast.makeText(this.activity.context, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
          this.activity.progressDialog.dismiss();
          return;
        }
        Toast.makeText(this.activity.context, "图片解析错误,请重新上传", Toast.LENGTH_SHORT).show();
        this.activity.selectionState.selectedItems.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.progressDialog.dismiss();
        return;
      }
      JSONObject jsonObject = new JSONObject(result);
      // Only a "result" of 1 counts as success. A missing or non-numeric key throws JSONException,
      // which is printed, and the method then falls through to dismiss the dialog.
      if (jsonObject.getInt("result") == 1)
      {
        this.activity.finish();
        Toast.makeText(this.activity.context, "发布投票信息成功,请等待审核", Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.activity.context, "发布投票信息失败", Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // Reached after success, a server-reported failure or a JSON error. Both null paths return
    // earlier, after dismissing the dialog themselves.
    this.activity.progressDialog.dismiss();
  }
  
  protected void updateProgress(Void... values)
  {
    super.onProgressUpdate(values);
  }
  
  @Override
  protected String doInBackground(Void... params)
  {
    // Runs on AsyncTask's worker thread and hands its result to onPostExecute.
    return uploadVote(params);
  }
  
  @Override
  protected void onPostExecute(String result)
  {
    handleUploadResult(result);
  }
  
  @Override
  protected void onPreExecute()
  {
    // Shown on the main thread before the worker starts. Each path in handleUploadResult that
    // completes normally dismisses it.
    this.activity.progressDialog.show();
  }
  
  @Override
  protected void onProgressUpdate(Void... values)
  {
    updateProgress(values);
  }
}
