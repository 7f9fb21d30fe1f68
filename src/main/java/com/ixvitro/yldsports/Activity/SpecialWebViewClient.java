/*
 * Drives the special WebView. After a page from the login site finishes loading, it signs the user
 * in there by running injected JavaScript with the stored UID and password. Link navigation stays
 * inside the WebView, except for .apk links, which are handed to another app.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserPrefs;

class SpecialWebViewClient extends WebViewClient {
	final MySpecialActivity activity;
	
	SpecialWebViewClient(MySpecialActivity activity) {
		this.activity = activity;
	}

	/**
	 * The javascript: URL adds jquery; its onload adds md5.js, and that one's onload adds
	 * encode-api.js, so each script loads after the one before. Only then are the escaped
	 * credentials posted through signParams to the ajax login endpoint, and the empty callbacks
	 * report nothing back.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		if (!isLoginOrigin(url)) {
			return;
		}

		UserPrefs prefs = new UserPrefs(activity.getApplicationContext());

		String injection = String
				.format("javascript:"
						+ "var script = document.createElement('script');"
						+ "script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/jquery.min.js';"
						+ "script.type = 'text/javascript';"
						+ "script.onload = function () {"
						+ "var script = document.createElement('script');"
						+ "script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/md5.js';"
						+ "script.type = 'text/javascript';"
						+ "script.onload = function () {"
						+ "var script = document.createElement('script');"
						+ "script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/encode-api.js';"
						+ "script.type = 'text/javascript';"
						+ "script.onload = function () {"
						+ "$(function () {"
						+ "$.ajax({"
						+ "type : 'post',"
						+ "url : '" + activity.getString(R.string.web_login_url) + "/api/v3.0/ajax/login',"
						+ "data : signParams({ 'UID' : '%s', 'UserPassword' : '%s' }),"
						+ "dataType : 'json',"
						+ "contentType: 'application/x-www-form-urlencoded; charset=utf-8',"
						+ "async : true,"
						+ "success : function(data) {"
						+ "}, "
						+ "error : function(){"
						+ "}"
						+ "});" + "});"
						+ "};"
						+ "document.getElementsByTagName('head')[0].appendChild(script);"
						+ "};"
						+ "document.getElementsByTagName('head')[0].appendChild(script);"
						+ "};"
						+ "document.getElementsByTagName('head')[0].appendChild(script);", escapeJs(prefs.getUid()), escapeJs(prefs.getPassword()));

		view.loadUrl(injection);
	}

	// true when the page has the same scheme, host and port as the login site
	private boolean isLoginOrigin(String url) {
		if (url == null) {
			return false;
		}
		Uri page = Uri.parse(url);
		Uri login = Uri.parse(activity.getString(R.string.web_login_url));
		// Uri.getPort gives -1 when no port is written, so a URL with an explicit default port
		// does not match one without a port.
		return page.getHost() != null
				&& page.getHost().equalsIgnoreCase(login.getHost())
				&& page.getScheme() != null
				&& page.getScheme().equalsIgnoreCase(login.getScheme())
				&& page.getPort() == login.getPort();
	}

	// escapes a value placed inside a single-quoted JavaScript string
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes must be doubled before quotes are escaped, or the backslash added before
		// each quote would be doubled too; a'b becomes a\'b. A null value stays null, and
		// String.format prints it as the text null.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true in both branches keeps the WebView from loading the URL by itself; every
		// other URL is loaded here explicitly, in the same view.
		if (url.endsWith(".apk")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
