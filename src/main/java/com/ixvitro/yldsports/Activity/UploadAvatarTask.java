/*
 * Uploads the user's avatar and passes the server's JSON reply to ZhuceActivity's handler as
 * message 2003. On a worker thread it picks an image source from the activity's QQ, Weibo or
 * WeChat state, then downloads the image and re-encodes it as PNG. It then posts the image as a
 * multipart file, with signed query parameters. It needs activity.qqUserInfo to hold the user and
 * activity.avatarDialog to exist, and ZhuceMessageHandler sets both on a successful 2002 reply.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.MultipartFileEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

class UploadAvatarTask extends AsyncTask<Bitmap, Integer, String> {
	final ZhuceActivity activity;
	String serverAddress;

	UploadAvatarTask(ZhuceActivity zhuceActivity) {
		super();
		this.activity = zhuceActivity;
		// Read once, at construction, from the ServerAddress preference, with the
		// defaultServerAddress resource as the fallback.
		this.serverAddress = MainActivity.getSharedPref(this.activity.context, "ServerAddress", this.activity.getString(R.string.defaultServerAddress));
	}

	protected String uploadAvatar(Bitmap... bitmaps) {
		Bitmap bitmap = null;
		String uid = null;
		try {
			// uid is read first. If qqUserInfo has no user_id, the JSONException also skips the
			// image download, which leaves uid and the bitmap null.
			uid = this.activity.qqUserInfo.getString("user_id");

			URL imageUrl;
			// The WeChat head image is used when wechatUserInfo is set and its headimgurl is
			// non-empty. Otherwise the server's default avatar path is used.
			if (this.activity.wechatUserInfo != null) {
				if (this.activity.wechatUserInfo.getString("headimgurl") == null || this.activity.wechatUserInfo.getString("headimgurl").equals("")) {
					imageUrl = new URL(this.activity.getString(R.string.defaultServerAddress) + "/static/img/avatar/default_avatar_normal.png");
				} else {
					imageUrl = new URL(this.activity.wechatUserInfo.getString("headimgurl"));
				}
			} else {
				imageUrl = new URL(this.activity.getString(R.string.defaultServerAddress) + "/static/img/avatar/default_avatar_normal.png");
			}
			// A non-empty qqToken uses qqAvatar. Failing that, a non-empty weiboToken downloads
			// from weiboUid. Otherwise the URL chosen above is used, so the WeChat or default
			// image applies only when neither token is set.
			if (this.activity.qqToken == null || this.activity.qqToken.equals("")) {
				if (this.activity.weiboToken == null || this.activity.weiboToken.equals("")) {
					bitmap = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
				} else {
					bitmap = BitmapFactory.decodeStream(new URL(this.activity.weiboUid).openConnection().getInputStream());
				}
			} else {
				bitmap = BitmapFactory.decodeStream(new URL(this.activity.qqAvatar).openConnection().getInputStream());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// If any download step failed, the bitmap is null and an empty byte stream is uploaded
		// rather than aborting.
		if (bitmap != null) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		}
		InputStream isBm = new ByteArrayInputStream(bos.toByteArray());

		String str;
		try {
			HashMap<String, String> params = new HashMap();
			params.put("uid", uid);
			// The uid goes through HttpUtils.signParams and then into a UTF-8 form-encoded query
			// string. The image goes in the multipart body under the field myfile.
			HashMap<String, String> signedParams = HttpUtils.signParams(params);
			List<NameValuePair> paramList = new ArrayList();
			Iterator i = signedParams.keySet().iterator();
			while (i.hasNext()) {
				String key = (String) i.next();
				paramList.add(new BasicNameValuePair(key, (String) signedParams.get(key)));
			}
			String queryString = URLEncodedUtils.format(paramList, "UTF-8");
			String url = String.format("%s%s?%s", new Object[]{this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/avatar/upload", queryString});
			HttpPost httpPost = new HttpPost(url);
			MultipartFileEntity multipartFileEntity = new MultipartFileEntity();
			multipartFileEntity.addFilePart("myfile", System.currentTimeMillis() + ".jpg", isBm);
			httpPost.setEntity(multipartFileEntity);
			HttpParams httpParams = new BasicHttpParams();
			// Both the connect timeout and the read timeout are 60 seconds.
			HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
			HttpConnectionParams.setSoTimeout(httpParams, 60000);
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
			// BasicResponseHandler returns the body as a string and throws for statuses of 300 and
			// above, which lands in the Exception branch and yields null.
			str = (String) httpClient.execute(httpPost, new BasicResponseHandler());
			if (isBm != null) {
				try {
					isBm.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bos == null) {
				return str;
			}
			try {
				bos.close();
				return str;
			} catch (IOException e) {
				e.printStackTrace();
				return str;
			}
		} catch (Exception e) {
			// Any failure while building or sending the request closes both streams and returns
			// null, which onPostExecute handles like an empty reply.
			if (isBm != null) {
				try {
					isBm.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (bos == null) {
				return null;
			}
			try {
				bos.close();
				return null;
			} catch (IOException e1) {
				e1.printStackTrace();
				return null;
			}
		} catch (Throwable throwable) {
			// Only Errors reach this clause, because Exception is caught above. The streams are
			// closed before the error is rethrown.
			if (isBm != null) {
				try {
					isBm.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			throw throwable;
		}
	}

	protected void handleUploadResult(String result) {
		// A non-empty reply goes to the handler as 2003, whose handling dismisses avatarDialog. An
		// empty reply dismisses the dialog here and shows load_data_error. Unparseable JSON is
		// only logged, and the dialog is not dismissed.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				Message message = new Message();
				message.what = 2003;
				message.obj = json;
				this.activity.handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			super.onPostExecute(result);
			this.activity.avatarDialog.dismiss();
			Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		}
	}

	protected void onProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected String doInBackground(Bitmap... params) {
		return uploadAvatar(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

	@Override
	protected void onPostExecute(String result) {
		handleUploadResult(result);
	}
}
