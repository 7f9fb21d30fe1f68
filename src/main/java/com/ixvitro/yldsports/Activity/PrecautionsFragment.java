/*
 * Shows a product's precautions HTML in a web view. onCreateView reads the text from the host
 * activity's extra bundle under product_precautions, so the host must be a ProductDetailsActivity.
 * loadData reloads the same text later, and getWebViewHeight reports the MyWebView height.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.MyWebView;

public class PrecautionsFragment extends Fragment{

	private SharedPreferences preferences;
	private String precautions;
	private MyWebView notesWebView;

	public PrecautionsFragment() {
		super();
	}

	public float getWebViewHeight() {
		// Before onCreateView has run there is no view, so the height is 0.
		return notesWebView != null ? notesWebView.getWebViewHeight() : 0;
	}

	// 切换到本页时重新显示注意事项
	public void loadData() {
		if (notesWebView != null) {
			// Null or empty precautions load as an empty page.
			notesWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(precautions) ? "" : precautions, "text/html", "utf-8", null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.teachingfragment_view, container, false);
		this.preferences = this.getActivity().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
		Bundle extras = ((ProductDetailsActivity) getActivity()).getExtraBundle();
		if (extras != null) {
			precautions = extras.getString("product_precautions");
		}
		notesWebView = (MyWebView) view.findViewById(R.id.notestv);
		// History and cache are cleared and zoom is turned off before the first load, so the view
		// starts without earlier pages.
		notesWebView.clearHistory();
		notesWebView.clearCache(true);
		notesWebView.getSettings().setAllowFileAccess(true);
		notesWebView.getSettings().setSupportZoom(false);
		notesWebView.getSettings().setBuiltInZoomControls(false);
		notesWebView.getSettings().setDisplayZoomControls(false);
		notesWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(precautions) ? "" : precautions, "text/html", "utf-8",
				null);
		return view;
	}
}
