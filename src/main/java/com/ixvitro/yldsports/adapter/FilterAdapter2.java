/*
 * Shows a list of filter option strings and highlights each one that matches a filter choice saved
 * in ScreenInfoPrefs. The constructor calls loadFilters once to read twelve saved values, so saved
 * choices that change later are seen only by a new adapter. getView compares each row's text with
 * those values. Before comparing, it turns the third and seventh saved values into display labels
 * through getFirstLabel and getSecondLabel. The context must be an AuditionActivity, whose static
 * display size also sets the size of each row.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.AuditionActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;

import java.util.ArrayList;

public class FilterAdapter2 extends BaseAdapter {

	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private AuditionActivity activity;	

	public FilterAdapter2(Context context, ArrayList items) {
		super();
		inflater = LayoutInflater.from(context);
		// This cast throws ClassCastException for any other kind of context. The activity is used
		// afterwards for string lookups and for building ScreenInfoPrefs.
		activity = (AuditionActivity) context;		
		this.items = items;
		loadFilters();
	}

	 /**
	  * Maps the codes "0" to "5" to their string resources; for example "2" gives the text of
	  * R.string.xiaox. Any other code gives an empty string.
	  */
	 private String getFirstLabel(String source) {
	        return source.equals("0") ? activity.getString(R.string.buxian) : 
	            (source.equals("1") ? activity.getString(R.string.xqian) : 
	                (source.equals("2") ? activity.getString(R.string.xiaox) : 
	                    (source.equals("3") ? activity.getString(R.string.czhong) : 
	                        (source.equals("4") ? activity.getString(R.string.gzhong) :
	                            (source.equals("5") ? activity.getString(R.string.cher) :""  
	            )))));
	    }
	   
	    /**
	     * Works like getFirstLabel for the codes "0" to "3", using the second set of string
	     * resources. Other codes give an empty string.
	     */
	    private String getSecondLabel(String source) {
	        return source.equals("0") ? activity.getString(R.string.tocan) : 
	            (source.equals("1") ? activity.getString(R.string.zyxin) : 
	                (source.equals("2") ? activity.getString(R.string.gtyou) :  
	                    (source.equals("3") ? activity.getString(R.string.zzuyou) :"" 	            
	        )));
	    }
	    
	    
	/**
	 * Saved filter values filled by loadFilters. getView passes the third value through
	 * getFirstLabel and the seventh through getSecondLabel, and compares the others as they are.
	 */
	String firstFilter = "", secondFilter = "",
	        thirdFilter = "", fourthFilter = "", fifthFilter = "",
	        sixthFilter = "", seventhFilter = "", eighthFilter = "",
	        ninthFilter = "", tenthFilter = "", eleventhFilter = "",twelfthFilter = "";

	/**
	 * This must run before any getView call, otherwise the empty defaults would be compared. The
	 * constructor calls it last, after activity is set, because ScreenInfoPrefs is built from the
	 * activity.
	 */
	private void loadFilters() {
		ScreenInfoPrefs screeningInfo = new ScreenInfoPrefs(activity);

		firstFilter = screeningInfo.getItem();
		secondFilter = screeningInfo.getLocation();
		thirdFilter = screeningInfo.getAge();
		fourthFilter = screeningInfo.getVendor();

		fifthFilter = screeningInfo.getPdestPlace();
		sixthFilter = screeningInfo.getPitem();
		seventhFilter = screeningInfo.getPtype();
		eighthFilter = screeningInfo.getPvendor();
		ninthFilter = screeningInfo.getPlocations();

		tenthFilter = screeningInfo.getVendorId();
		eleventhFilter = screeningInfo.getTypec();
		twelfthFilter =screeningInfo.getDefaultOption();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		FilterViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.filter_item, null);
			holder = new FilterViewHolder();
			holder.nameView = (TextView) v.findViewById(R.id.matches_name);
			holder.filterLayout = (LinearLayout) v.findViewById(R.id.filter);
			holder.checkIcon = (ImageView) v.findViewById(R.id.Selected);
			v.setTag(holder);
		} else {
			holder = (FilterViewHolder) v.getTag();
		}

		// Each row spans the full display width and one fifteenth of the display height; for
		// example, a display 1920 pixels high gives rows 128 pixels high.
		int itemWidth = AuditionActivity.displayWidth;
		int itemHeight = AuditionActivity.displayHeight / 15;
		holder.filterLayout.getLayoutParams().width = itemWidth;
		holder.filterLayout.getLayoutParams().height = itemHeight;
		// Items must be Strings, because the text is cast to CharSequence here and to String in
		// the checks below.
		holder.nameView.setText((CharSequence) items.get(position));
		// The text color and the check icon are reset before matching, so a recycled row that was
		// highlighted is cleared unless it matches again.
		holder.nameView.setTextColor(Color.parseColor("#000000"));
		holder.checkIcon.setVisibility(View.GONE);

		// highlight the entry when it matches one of the saved filters
		if (items.get(position) != null) {
			// Empty and "null" entries are never highlighted. Without this guard, an empty entry
			// would match whenever a label lookup returned "" for an unknown code.
			if (!((String) items.get(position)).equals("")
					&& !((String) items.get(position)).equals("null")) {

				// A row matches when its text equals any of the ten raw saved values or the labels
				// made from the third and seventh values; one match is enough.
				if (firstFilter.equals(items.get(position))
						|| secondFilter.equals(items.get(position))
						|| this.getFirstLabel(thirdFilter).equals(
								items.get(position))
						|| fourthFilter.equals(items.get(position))
						|| fifthFilter.equals(items.get(position))
						|| sixthFilter.equals(items.get(position))
						|| this.getSecondLabel(seventhFilter).equals(
								items.get(position))
						|| eighthFilter.equals(items.get(position))
						|| ninthFilter.equals(items.get(position))
						|| tenthFilter.equals(items.get(position))
						|| eleventhFilter.equals(items.get(position))
						|| twelfthFilter.equals(items.get(position))) {
					holder.nameView.setTextColor(Color.parseColor("#d63231"));
					holder.checkIcon.setVisibility(View.VISIBLE);
				}
			}
		}

		return v;
	}

}
