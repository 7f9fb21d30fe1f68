package com.ixvitro.yldsports.toosl;

import android.webkit.WebViewClient;

/**
 * MyWebView 的 WebViewClient: 链接在 MyWebView 内打开
 */
public class MyWebViewClient extends WebViewClient {

	private MyWebView webView;

	public MyWebViewClient(MyWebView webView) {
		this.webView = webView;
	}
}
