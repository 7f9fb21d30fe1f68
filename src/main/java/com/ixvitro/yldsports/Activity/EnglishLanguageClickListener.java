/*
 * Switches the products screen to English when that option is picked in the language dialog. It
 * sends a local update_ui_by_language broadcast, swaps the language button icon, stores index 0 in
 * the application and in user preferences, and reloads the tab titles. The dialog is closed in
 * every case.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserInfoPrefs;

import java.util.Arrays;

class EnglishLanguageClickListener implements
		android.view.View.OnClickListener {
	final ProductsActivity2 activity;

	EnglishLanguageClickListener(ProductsActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Index 0 stands for English here; if it is already selected, nothing is rebuilt and only
		// the dialog closes.
		if (activity.languageIndex != 0) {
			activity.localBroadcastManager
					.sendBroadcast(new Intent("update_ui_by_language"));
			activity.languageButton
					.setBackgroundResource(R.drawable.siysl_language_english);
			activity.languageIndex = 0;
			IncoolApplication.setLanguage(activity.languageIndex);
			UserInfoPrefs.putUserInfo(activity.getApplicationContext(),
					"language_options", activity.languageIndex);
			// Titles are replaced in place, then notifyDataSetChanged and setViewPager rebind the
			// tab strip so it redraws with the new titles.
			activity.tabTitleList.clear();
			activity.tabTitleList.addAll(Arrays
					.asList(activity.englishTabTitles));
			activity.pagerAdapter.notifyDataSetChanged();
			activity.tabStrip.setViewPager(activity.pager);
		}
		activity.languageDialog.dismiss();
	}
}
