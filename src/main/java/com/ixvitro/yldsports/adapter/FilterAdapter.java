/*
 * Lists plain string options for UseCouponActivity and marks the one stored in ScreenInfoPrefs as
 * selected, by drawing its text in #d63231 and showing the Selected icon. The stored value is read
 * only once, in the constructor, so a value saved later shows only after a new adapter is built.
 * Each row is sized from UseCouponActivity's static screen dimensions.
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

import com.ixvitro.yldsports.Activity.UseCouponActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;

import java.util.ArrayList;

public class FilterAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();
	private UseCouponActivity context;
	private LayoutInflater inflater;
	String selectedValue = "";//选中的值

	public FilterAdapter(Context context, ArrayList items) {
		// The context must be a UseCouponActivity, or this cast throws ClassCastException.
		this.context = (UseCouponActivity) context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		//载入上次选中的条目
		loadSelected();
	}
	
	private void loadSelected() {
		ScreenInfoPrefs prefs = new ScreenInfoPrefs(context);
		
		selectedValue = prefs.getUseCoupon();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		FilterItemHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.filter_item, null);
			holder = new FilterItemHolder();
			holder.name = (TextView) view.findViewById(R.id.matches_name);
			holder.selectedIcon = (ImageView) view.findViewById(R.id.Selected);
			holder.filterLayout = (LinearLayout) view.findViewById(R.id.filter);
			view.setTag(holder);
		} else {
			holder = (FilterItemHolder) view.getTag();
		}
		int itemWidth, itemHeight;
		itemWidth = UseCouponActivity.screenWidth;
		// Each row takes the full screen width and one fifteenth of the screen height; for
		// example, a screen 1920 px high gives rows 128 px high.
		itemHeight = UseCouponActivity.screenHeight / 15;

		holder.filterLayout.getLayoutParams().width = itemWidth;
		holder.filterLayout.getLayoutParams().height = itemHeight;
		holder.name.setText((CharSequence) items.get(position));
		// Colour and icon are reset before the match test because a recycled row may still show an
		// earlier selection.
		holder.name.setTextColor(Color.parseColor("#000000"));
		holder.selectedIcon.setVisibility(View.GONE);

		// Null, empty and literal "null" entries are never shown as selected.
		if (items.get(position) != null && !items.get(position).equals("")
				&& !items.get(position).equals("null")) {

			if (selectedValue.equals(items.get(position))) {
				holder.name.setTextColor(Color.parseColor("#d63231"));
				holder.selectedIcon.setVisibility(View.VISIBLE);

			}

		}
		return view;
	}
}
