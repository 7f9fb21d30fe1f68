/*
 * Shows a product's description as HTML inside a MyWebView tab and can report when loading
 * completes. onCreateView reads product_description from the host activity's extras, hands the
 * stored ActionCallback to the web view, then loads the HTML. loadData reloads the same text, and
 * getWebViewHeight returns the view's height, or 0 before it exists.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.ActionCallback;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.MyWebView;

public class CourseFragment extends Fragment {
	private MyWebView webView;
	private String description;
	private ActionCallback loadListener;

	public float getWebViewHeight(){
		if (webView!= null) {
			return webView.getWebViewHeight();
		} else {
			return 0;
		}

	}

	// 切换到本页时重新显示介绍
	public void loadData() {
		if (webView != null) {
			webView.loadDataWithBaseURL(null, TextUtils.isEmpty(description) ? "" : description, "text/html", "utf-8", null);
		}
	}

	/**
	 * The listener reaches the web view only inside onCreateView, so it must be set before the
	 * view is created. A later call has no effect on the current view.
	 */
	public void setLoadListener(ActionCallback listener) {
		this.loadListener = listener;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.coursefragment_view, container, false);
		// Same host rule as the cost tab: any host that is not WeekendAvtivity must be a
		// ProductDetailsActivity, or the cast throws.
		Bundle bundle = getActivity() instanceof WeekendAvtivity ? ((WeekendAvtivity) getActivity()).extras
				: ((ProductDetailsActivity) getActivity()).getExtraBundle();
		if (bundle != null) {
			description = bundle.getString("product_description");
		}
		webView = (MyWebView) contentView.findViewById(R.id.course_tv);
		webView.setWebViewLoadCompelteListener(loadListener);
		webView.clearHistory();
		webView.clearCache(true);
		webView.getSettings().setAllowFileAccess(true); 
		webView.getSettings().setSupportZoom(false);  
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDisplayZoomControls(false);
		String html;
		if (TextUtils.isEmpty(description)) {
			html = "";
		} else {
			html = description;			
		}
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		return contentView;
	}

}
