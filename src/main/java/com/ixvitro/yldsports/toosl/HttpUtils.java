/*
 * Sends signed HTTP GET and POST requests and returns the response body as a string, or null if
 * the request fails. Both request methods first pass the caller's parameters through signParams.
 * signParams copies them, adds a key, a secret and a millisecond timestamp, and hashes the
 * key-sorted key=value string with MD5. It then swaps the secret for the resulting api_sign. GET
 * sends the signed pairs as a UTF-8 query string and POST sends them as a UTF-8 form body; each
 * call builds its own client with 60-second connect and read timeouts and blocks until the reply
 * arrives.
 */
package com.ixvitro.yldsports.toosl;

import android.annotation.SuppressLint;

import com.ixvitro.yldsports.CryptoUtil;
import com.ixvitro.yldsports.MainActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpUtils {
	
	
	public static String httpGet(String rootUrl,String actionUrl,Map map)
	{
		// signParams works on a copy, so the caller's map is left unchanged. Every value must be a
		// String because of the cast below.
		HashMap param= signParams(map);
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		for(String key : (Set<String>) param.keySet())
		{
			params.add(new BasicNameValuePair(key,(String) param.get(key)));
		}
		
		// rootUrl and actionUrl are joined with no separator, so one of them must supply the
		// slash. The pairs follow HashMap order here, not the sorted order used for the signature.
		String url=String.format("%s%s?%s",rootUrl,actionUrl,URLEncodedUtils.format(params, "UTF-8"));
		
		BasicHttpParams httpParameters = new BasicHttpParams();

		int timeoutConnection = 60000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

		int timeoutSocket = 60000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpGet httpget = new HttpGet(url);
		httpget.setHeader("User-Agent", MainActivity.getUserAgent());
		
		try {
			// BasicResponseHandler returns the body only for 2xx replies. Any other status throws,
			// and the method falls through to return null.
			String result=client.execute(httpget,new BasicResponseHandler());
			
			return result;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	// 按键名排序后拼接参数，计算MD5签名
	@SuppressLint("UseValueOf")
	public static HashMap signParams(Map param)
	{
		// Example: {b=2, a=1} is hashed as a=1&api_key=…&api_secret=…&api_timestamp=…&b=2. Keys
		// sort as plain strings, values are not URL-encoded, a null value appears as the text
		// null, and caller keys with these names are overwritten.
		HashMap map=new HashMap(param);
		long timestamp = System.currentTimeMillis();
		map.put("api_key", "YOUR_API_KEY");
		map.put("api_secret", "YOUR_API_SECRET");
		map.put("api_timestamp", new Long(timestamp).toString());
		
		List persistObjList = new ArrayList(map.keySet());
		Collections.sort(persistObjList);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < persistObjList.size(); i++) {
			Object key = persistObjList.get(i);
			Object value = map.get(key);
			if (i == persistObjList.size() - 1) {
				sb.append(key+"="+value);
			} else {
				sb.append(key+"="+value+"&");
			}
		}
		
		String encodeStr= CryptoUtil.hashString(sb.toString(), "MD5");
		map.put("api_sign", encodeStr);
		// The secret is part of the hashed string but is removed before returning, so it is not
		// sent with the request.
		map.remove("api_secret");
		
		return map;
	}
	
	public static String httpPost(String rootUrl,String actionUrl,Map param)
	{
		BasicHttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 60000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 60000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
     
        String url=String.format("%s%s",rootUrl,actionUrl);
		HttpPost httppost = new HttpPost(url);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		HashMap map=signParams(param);

		//添加参数
		for(String key : (Set<String>) map.keySet())
		{
			params.add(new BasicNameValuePair(key,(String) map.get(key)));
		}
		
		try {
			
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			//响应信息
			String result=httpclient.execute(httppost, new BasicResponseHandler());
			return result;		
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public interface CallBack{
	    void onRequestComplete(String result);
	}
	
}
