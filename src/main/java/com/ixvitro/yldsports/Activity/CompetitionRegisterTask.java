/*
 * Registers players for a competition by posting a hand-built multipart form, then sends the user
 * to online payment or a pay confirmation. The body is assembled in memory from the activity's
 * token, product id, checked players, item list and payTitle order id, followed by one image part
 * per item. doInBackground does the upload and returns the response text or null, and handleResult
 * reads "result" on the UI thread. CreateOrderTask4 starts this task after it sets payTitle and
 * payAmount.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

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

class CompetitionRegisterTask extends AsyncTask<Void, Void, String> {
	String baseUrl;
	final private StartinglActivity activity;

	CompetitionRegisterTask(StartinglActivity activity) {
		this.activity = activity;
		// The server address saved under "ServerAddress" takes precedence over the built-in
		// default string resource.
		baseUrl = MainActivity.getSharedPref(activity.context, "ServerAddress", activity.getString(R.string.defaultServerAddress));
	}

	 protected String registerCompetition(Void... args) {
		String responseBody = null;
		try {
			String url = baseUrl + "/api/v3.0/competition/register";
			String BOUNDARY = "RQdzAAihJq7Xp1kjraqf";// 边界标识

			HttpPost httpPost = new HttpPost(url);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(out);

			Map<String, String> params = new HashMap<String, String>();
			params.put("UID", activity.userToken);
			params.put("PID", activity.productId);
			// Both player lists are sent as JSON text built by Gson.
			params.put("players", new Gson().toJson(activity.checkedItems));
			params.put("playersImageKeyname", new Gson().toJson(activity.items));
			params.put("OrderID", activity.payTitle);

			// The map returned by signParams is the one written, so any fields it adds are sent as
			// ordinary text parts.
			params = HttpUtils.signParams(params);
			// Each text part is a boundary line, a Content-Disposition header naming the field, a
			// text/plain header, a blank line, then the value and CRLF, all encoded as UTF-8.
			for (Map.Entry<String, String> entry : params.entrySet()) {

				String key = entry.getKey();
				String value = entry.getValue();
				StringBuilder sb = new StringBuilder();
				sb.append("--");
				sb.append(BOUNDARY);
				sb.append("\r\n");
				byte[] data = sb.toString().getBytes("UTF-8");
				dos.write(data, 0, data.length);
				data = ("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n").getBytes("UTF-8");
				dos.write(data, 0, data.length);
				sb = new StringBuilder();
				sb.append("Content-Type: text/plain; charset=" + "utf-8" + "\r\n");
				sb.append("\r\n");
				data = sb.toString().getBytes("UTF-8");
				dos.write(data, 0, data.length);
				sb = new StringBuilder();
				sb.append(value);
				sb.append("\r\n");
				data = sb.toString().getBytes("UTF-8");
				dos.write(data, 0, data.length);
			}

			// One image part per item index; with three items and itemMap holding keys 0 and 2,
			// index 1 falls back to the ic_stub drawable.
			for (int i = 0; i < activity.items.size(); i++) {

				Bitmap bitmap = BitmapFactory.decodeResource(activity.context.getResources(), R.drawable.ic_stub);
				Iterator<Entry<Integer, Bitmap>> it = activity.itemMap.entrySet().iterator();
				while (it.hasNext()) {
					Entry<Integer, Bitmap> entry = (Entry<Integer, Bitmap>) it.next();
					Integer key = entry.getKey();
					Bitmap value = entry.getValue();
					if (i == key) {
						bitmap = value;
						break;
					}
				}

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Every image is compressed as PNG at quality 100 and uploaded under the field
				// name myfile.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				InputStream in = new ByteArrayInputStream(bos.toByteArray());

				byte[] datas = bos.toByteArray();
				if (datas.length > 0) {
					dos.writeBytes("--" + BOUNDARY + "\r\n");
					dos.writeBytes("Content-Disposition: form-data; name=\"" + "myfile" + "\";filename=\"" + "image.jpg\"" + "\r\n");
					dos.writeBytes("Content-Type: image/jpeg" + "\r\n");
					dos.writeBytes("\r\n");
					dos.write(datas);
					dos.writeBytes("\r\n");

				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
			// The closing boundary carries a trailing "--", which ends the multipart body.
			dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
			dos.flush();
			dos.close();

			// The complete body is held in memory and wrapped in a BasicHttpEntity, with the
			// matching boundary in the Content-Type header.
			InputStream is = new ByteArrayInputStream(out.toByteArray());
			BasicHttpEntity bhe = new BasicHttpEntity();
			bhe.setContent(is);
			httpPost.addHeader("Connection", "Keep-Alive");
			httpPost.addHeader("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			httpPost.setEntity(bhe);

			HttpParams httpParameters = new BasicHttpParams();
			// The connect timeout and the read timeout are each 60000 ms, one minute.
			int timeoutConnection = 60000;
			int timeoutSocket = 60000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			// BasicResponseHandler throws for a status of 300 or above. That and any other
			// exception leave responseBody null, which handleResult reports as a load error.
			responseBody = client.execute(httpPost, new BasicResponseHandler());
			Log.d("17DONG", "competition register responseBody: " + responseBody);
		} catch (Exception e) {
			responseBody = null;
		}
		return responseBody;
	}

	 protected void handleResult(String s) {
		super.onPostExecute(s);
		if (TextUtils.isEmpty(s)) {
			super.onPostExecute(s);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(s);
			int result = json.getInt("result");

			if (result == 1) {
				String orderId = activity.orderId;
				// orderId holds the price text set by ProductDetailTask. "120.0" parses above zero
				// and opens OnlineActivity, while "0.0" shows the pay confirmation instead.
				if (Float.parseFloat(orderId) > 0) {
					Intent intent = new Intent(activity, OnlineActivity.class);
					intent.putExtra("orderName", activity.productName);
					intent.putExtra("order_id", activity.payAmount);
					intent.putExtra("final_price", activity.orderId);
					intent.putExtra("Competition", "Competition");
					activity.startActivity(intent);
					activity.finish();

				} else {
					activity.showPayConfirm();
				}

			} else {
				// Any result other than 1 shows a fixed failure toast and keeps the current
				// screen.
				Toast.makeText(activity.context, "提交报名信息失败", Toast.LENGTH_SHORT).show();
			}
			Log.d("17DONG", "Step3: competition register status: " + result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(Void... values) {
		super.onProgressUpdate(values);
	}
	@Override
	protected String doInBackground(Void... params) {
		return registerCompetition(params);
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResult(s);
	}

}
