/*
 * Routes page loads in the prize WebView and, once a page from the login host has loaded, signs
 * the stored user into that site from inside the page. Links ending in .apk go to an outside
 * viewer, and all other links stay in this WebView. After a load, a script chain pulls jQuery, an
 * MD5 script and a signing script from the login site, each appended only after the previous one
 * loads. The chain then posts the stored uid and password through signParams.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserPrefs;

class LoadPrizeWebViewClient extends WebViewClient {
    final LoadPrizeWebViewActivity activity;

    LoadPrizeWebViewClient(LoadPrizeWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL means the WebView never navigates on its own, so non-apk
        // URLs are loaded explicitly instead.
        if (url.endsWith(".apk")) {
            //通过携带下载地址 , 开启系统的浏览器 , 调用系统的下载工具下载此app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Uri loginUri = Uri.parse(activity.getString(R.string.web_login_url));
        Uri pageUri = Uri.parse(url);
        // Injection runs only when both host and scheme match the login URL, and a login URL with
        // no host skips it. String.valueOf turns a null scheme into "null", so the comparison
        // cannot throw.
        if (loginUri.getHost() == null || !loginUri.getHost().equalsIgnoreCase(pageUri.getHost())
                || !String.valueOf(loginUri.getScheme()).equalsIgnoreCase(pageUri.getScheme())) {
            return;
        }

        UserPrefs userPrefs = new UserPrefs(activity.getApplicationContext());
        // The three scripts nest their onload handlers so $ and signParams exist before the ajax
        // call runs. The two %s slots receive the escaped uid and password.
        view.loadUrl(String.format(
        		                "javascript:" + 
        		                "var script = document.createElement('script');" +
        						"script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/jquery.min.js';" +
        						"script.type = 'text/javascript';" +
        						"script.onload = function () {" +
        		        		"var script = document.createElement('script');" +
        		        		"script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/md5.js';" +
        		        		"script.type = 'text/javascript';" +
        		        		"script.onload = function () {" +
        		        		"var script = document.createElement('script');" +
        		        		"script.src = '" + activity.getString(R.string.web_login_url) + "/static/js/encode-api.js';" +
        		        		"script.type = 'text/javascript';" +
        		        		"script.onload = function () {" +
        		        		"$(function () {" +
        		        			"$.ajax({" +
        		        				"type : 'post'," +
        		        				"url : '" + activity.getString(R.string.web_login_url) + "/api/v3.0/ajax/login'," +
        		        				"data : signParams({ " +
        		        					"'UID' : '%s', " +
        		        					"'UserPassword' : '%s' " +
        		        				"})," +
        		        				"dataType : 'json'," +
        		        				"contentType: 'application/x-www-form-urlencoded; charset=utf-8'," +
        		        				"async : true," +
        		        				"success : function(data) {" +
        		        					
        		        				"}, " +
        		        				"error : function(){" +
        		        					
        		        				"}" +
        		        			"});" +
        		        		"});" +
        		        		"};" +
        		        		"document.getElementsByTagName('head')[0].appendChild(script);" +
        		        		"};" +
        		        		"document.getElementsByTagName('head')[0].appendChild(script);" +
        		        		"};" +
        		        		"document.getElementsByTagName('head')[0].appendChild(script);" ,
        		escapeJs(userPrefs.getUid()), escapeJs(userPrefs.getPassword())));
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; otherwise the backslashes added for quotes and line
        // breaks would be doubled again. For example, a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
