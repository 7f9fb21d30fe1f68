/*
 * Applies a choice from the filter popup. The tapped row's label is stored in the "screenInfo"
 * preferences under the key named by activity.pendingKeyword, the filters are reloaded from those
 * preferences, and a fresh first page is requested through ProductListTask3 before the popup
 * closes. For most keys, a catch-all label (the 所有… entries) also writes that label to "default"
 * and shows it in a header TextView, while any other label writes "n" to "default". The "Sequence"
 * key sets activity.sortCode instead.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.LocationUtils;

/**
 * 筛选条件菜单点击事件.
 *
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final ClassifyActivity activity;
	
	FilterItemClickListener(ClassifyActivity activity) {
		this.activity = activity;
	};
	
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The label is read from the row view's matches_name TextView rather than from the
		// adapter, so the row layout must contain that id.
		String keyword = ((TextView) view.findViewById(R.id.matches_name)).getText().toString();
		SharedPreferences sPreferences = activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPreferences.edit();
		if (activity.pendingKeyword.equals("item")) {
			if ("所有项目".equals(keyword)) {
				activity.jiageView.setText("所有项目");
				editor.putString("item", "所有项目");
				editor.putString("default", "所有项目");
			} else {
				editor.putString("item", keyword);
				editor.putString("default", "n");
			}
		} else if (activity.pendingKeyword.equals("location")) {
			if ("所有区域".equals(keyword)) {
				activity.latestView.setText("所有区域");
				editor.putString("location", "所有区域");
				editor.putString("default", "所有区域");
			} else {
				editor.putString("location", keyword);
				editor.putString("default", "n");
			}
		} else if (activity.pendingKeyword.equals("age")) {
			if ("所有年龄".equals(keyword)) {
				activity.salesView.setText("所有年龄");
				// Age is stored as a code: the catch-all stores "99" and every other label goes
				// through getAgeCode.
				editor.putString("age", "99");
				editor.putString("default", "所有年龄");
			} else {
				editor.putString("age", activity.getAgeCode(keyword));
				editor.putString("default", "n");
			}
		} else if (activity.pendingKeyword.equals("vendor")) {
			// vendor, like pvendor, stores the raw label and leaves "default" untouched.
			editor.putString("vendor", keyword);
		} else if(activity.pendingKeyword.equals("pdestplace")){//目的地
			if ("所有目的地".equals(keyword)) {
				activity.latestView.setText("所有目的地");
				editor.putString("pdestplace", "所有目的地");
				editor.putString("default", "所有目的地");
			} else {
				editor.putString("pdestplace", keyword);
				editor.putString("default", "n");
			}
		}else if(activity.pendingKeyword.equals("pitem")){
			if ("所有主题".equals(keyword)) {
				activity.jiageView.setText("所有主题");
				editor.putString("pitem", "所有主题");
				editor.putString("default", "所有主题");
			} else {
				editor.putString("pitem", keyword);
				editor.putString("default", "n");
			}
		}else if(activity.pendingKeyword.equals("ptype")){
			if ("所有类型".equals(keyword)) {
				activity.salesView.setText("所有类型");
				// Like age, type stores "88" for the catch-all and a code from getTypeCode
				// otherwise.
				editor.putString("ptype", "88");
				editor.putString("default", "所有类型");
			} else {
				editor.putString("ptype", activity.getTypeCode(keyword));
				editor.putString("default", "n");
			}
		} else if (activity.pendingKeyword.equals("pvendor")) {
			editor.putString("pvendor", keyword);
		}else if (activity.pendingKeyword.equals("plocations")) {
			if ("所有体验点".equals(keyword)) {
				activity.latestView.setText("所有体验点");
				editor.putString("plocations", "所有体验点");
				editor.putString("default", "所有体验点");
			} else {
				editor.putString("plocations", keyword);
				editor.putString("default", "n");
			}
		}else if (activity.pendingKeyword.equals("Sequence")) {
			// The label is kept under "typec" and compared with string resources: tueijianp gives
			// "0", zueixin "2", juli "5", jiage "4" and pingluen "3". A label matching none leaves
			// sortCode as it was.
			editor.putString("typec", keyword);
			if (keyword.equals(activity.context.getString(R.string.tueijianp))) {
				activity.sortCode="0";
			}else if (keyword.equals(activity.context.getString(R.string.zueixin))) {
				activity.sortCode="2";
			}else if (keyword.equals(activity.context.getString(R.string.juli))) {
				// For juli the GPS dialog is only offered; sortCode becomes "5" whether or not
				// location is on.
				if(!LocationUtils.isLocationEnabled(activity)){
					activity.showGpsDialog();
				}
				
				activity.sortCode="5";
			}else if (keyword.equals(activity.context.getString(R.string.jiage))) {
				activity.sortCode="4";
			}else if (keyword.equals(activity.context.getString(R.string.pingluen))) {
				activity.sortCode="3";
			}
		}

		// commit writes synchronously, so the values are saved before loadFiltersPrefs runs on the
		// next line.
		editor.commit();
		activity.loadFiltersPrefs();
		activity.clearDefaultFilters();
		new ProductListTask3(activity, activity.context, false, true, false).execute(new String[]{
				"0", activity.type, activity.sortCode,activity.sportFilter,activity.areaFilter
				,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
				,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
		});
		activity.categoryPopup.dismiss();
	}
}
