/*
 * Binds message entries to list rows that can be checked. Check states are kept in one static map
 * from position to Boolean. Each constructor replaces that map and getCheckedStates exposes it, so
 * all instances share it and the list of the most recently built adapter sets its keys. getView
 * reads the map to set each row's check box and gives the row's position to a
 * MessageCheckClickListener. It also picks a type icon, a type label and a shortened date for the
 * row. List elements must be OrderInfo2 objects.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvitro.yldsports.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private SimpleDateFormat dateTimeFormat, shortDateFormat;
	/**
	 * Because the map is static, it outlives any single adapter and is replaced whenever a new
	 * MessageAdapter is constructed.
	 */
	private static HashMap checkedStates;

	public static HashMap getCheckedStates() {
		return checkedStates;
	}

	public MessageAdapter(Context context, List items) {
		super();
		inflater = LayoutInflater.from(context);
		this.items = items;
		initCheckedStates();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Creation times are parsed with the full pattern and shown again with the short one,
		// which drops the year and the time of day.
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		shortDateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
	}

	private void initCheckedStates() {
		// Keys are the Integer positions from 0 to size-1, all set to false. Positions added to
		// the list after construction have no entry.
		checkedStates = new HashMap();
		for (int i = 0; i < items.size(); i++) {
			getCheckedStates().put(i, false);
		}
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
		MessageViewHolder holder;
		final com.ixvitro.yldsports.util.OrderInfo2 item = (com.ixvitro.yldsports.util.OrderInfo2) items
				.get(position);
		if (v == null) {
			v = inflater.inflate(R.layout.xinxilist, null);
			holder = new MessageViewHolder();
			holder.typeIcon = (ImageView) v.findViewById(R.id.xinimg);
			holder.titleView = (TextView) v.findViewById(R.id.xxiname);
			holder.typeView = (TextView) v.findViewById(R.id.xileixing);
			holder.contentView = (TextView) v.findViewById(R.id.xifajianr);
			holder.dateView = (TextView) v.findViewById(R.id.xidata);
			holder.checkBox = (CheckBox) v.findViewById(R.id.check);
			holder.checkLayout = (LinearLayout) v.findViewById(R.id.check_li);

			v.setTag(holder);
		} else {
			holder = (MessageViewHolder) v.getTag();
		}

		// Remark "true" shows the check area and "false" hides it. Any other value keeps the
		// visibility the recycled row already had.
		if (item.getRemark().equals("true")) {
			holder.checkLayout.setVisibility(View.VISIBLE);
		} else if (item.getRemark().equals("false")) {
			holder.checkLayout.setVisibility(View.GONE);
		}
		// The title shows the item's getCount value. An orderNo of "1", "2" or "3" picks the
		// recommend, system or siysl icon.
		holder.titleView.setText(item.getCount());
		if ("1".equals(item.getOrderNo())) {
			holder.typeIcon
					.setImageResource(R.drawable.notif_recommend);
		} else if ("2".equals(item.getOrderNo())) {
			holder.typeIcon.setImageResource(R.drawable.notif_system);
		} else if ("3".equals(item.getOrderNo())) {
			holder.typeIcon.setImageResource(R.drawable.notif_siysl);
		}
		String type = com.ixvitro.yldsports.toosl.TextFormatter.format(item
				.getPhone());
		// When the formatted getPhone value is empty, the type view shows "无".
		holder.typeView.setText(TextUtils.isEmpty(type) ? "无" : type);

		// A missing key, such as a position beyond the map's starting size, counts as unchecked.
		if (getCheckedStates().get(position) == null) {
			holder.checkBox.setChecked(false);
		} else {
			boolean ww = (Boolean) getCheckedStates().get(position);
			holder.checkBox.setChecked(ww);
		}
		// A new listener is set on every bind, so a recycled check box reports the position it
		// shows now.
		holder.checkBox.setOnClickListener(new MessageCheckClickListener(position));

		String dateTime = item.getCreateTime();
		String date = "";

		// If parsing fails, the date stays an empty string and the date view is cleared.
		try {
			Date d = dateTimeFormat.parse(dateTime);
			date = shortDateFormat.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.dateView.setText(date);

		return v;
	}

}
