/*
 * Builds a day-by-day schedule in which each KeyValueList entry becomes a row. The entry's key is
 * the date heading, and its items fill a nested ListView through a new OneDayEventAdapter. Rows
 * whose value is "true" also show a weekday and the first weather record, when one exists; other
 * rows hide that part and get wider padding. The UI language is read from IncoolApplication on
 * every bind to pick the weekday locale.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.DateTool;
import com.ixvitro.yldsports.util.Contact;
import com.ixvitro.yldsports.util.KeyValueList;

import java.util.ArrayList;
import java.util.Locale;

public class EventAdapter extends BaseAdapter {
	private Context context;
	private ArrayList events;
	private LayoutInflater inflater;
	private ArrayList weathers;
	/**
	 * Locales for the weekday name; language 0 selects English and any other value selects
	 * Chinese.
	 */
	private static Locale englishLocale = new Locale("en","US","");
	private static Locale chineseLocale = new Locale("zh","CN","");
	DisplayImageOptions options;
	private int language; 
	
	public EventAdapter(Context context, ArrayList items, ArrayList weathers) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.events = items;
		this.weathers = weathers;
		
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(false)
				.cacheInMemory(true).displayer(new FadeInBitmapDisplayer(100))
				.resetViewBeforeLoading(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Points to the adapter made by the latest getView call; each row's nested list keeps its own
	 * adapter.
	 */
	OneDayEventAdapter trainAdapter;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Read on every bind, so a language change takes effect the next time rows are drawn.
		language = IncoolApplication.getLanguage();
		
		EventViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.event_itme, null);
			viewHolder = new EventViewHolder();
			viewHolder.trainList = (ListView) convertView.findViewById(R.id.listtrain);
			viewHolder.eventName = (TextView) convertView.findViewById(R.id.itme);
			viewHolder.weekday = (TextView) convertView.findViewById(R.id.xinqi);
			viewHolder.weatherIcon = (ImageView) convertView.findViewById(R.id.tmp_log);
			viewHolder.temperature = (TextView) convertView.findViewById(R.id.tmp);
			viewHolder.airQuality = (TextView) convertView.findViewById(R.id.aqi);
			viewHolder.pm25 = (TextView) convertView.findViewById(R.id.pm25);
			viewHolder.eventItemLayout = (LinearLayout) convertView.findViewById(R.id.itme_L);
			viewHolder.weatherLayout = (LinearLayout) convertView.findViewById(R.id.weather);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EventViewHolder) convertView.getTag();
		}
		
		// A new nested adapter is built on each bind, so a reused row always shows the items of
		// its new position.
		trainAdapter = new OneDayEventAdapter(context, ((KeyValueList) events.get(position)).getItems());
		viewHolder.trainList.setAdapter(trainAdapter);			
		
		viewHolder.trainList.setOnItemClickListener(new EventItemClickListener(this));
		
		viewHolder.eventName.setText(((KeyValueList) events.get(position)).getKey());
		
		// Weather is shown only when the value is the string "true" and at least one weather
		// record exists; every such row uses record 0.
		if("true".equals(((KeyValueList) events.get(position)).getValue())&&weathers.size()>0){
			if(language == 0){
				// The key is parsed as a date to get the weekday, so keys of marked rows must be
				// in the form DateTool.parseDate accepts.
				viewHolder.weekday.setText( DateTool.getWeekday(DateTool.parseDate(((KeyValueList) events.get(position)).getKey()),englishLocale));
			}else{
				viewHolder.weekday.setText( DateTool.getWeekday(DateTool.parseDate(((KeyValueList) events.get(position)).getKey()),chineseLocale));
			}
			
			// The Contact's remark serves as the weather icon URL; a null remark leaves the tag
			// null and skips the load.
			viewHolder.weatherIcon.setTag(((Contact)weathers.get(0)).getRemark());
			if(viewHolder.weatherIcon.getTag()!=null
					&&((Contact)weathers.get(0)).getRemark()!=null
					&&((Contact)weathers.get(0)).getRemark().equals(viewHolder.weatherIcon.getTag()))
				ImageLoader.getInstance().displayImage(((Contact)weathers.get(0)).getRemark(), viewHolder.weatherIcon, options);
			
			// Contact fields carry weather text here: name is the temperature shown with ℃, phone
			// fills the air-quality view and address fills the PM2.5 view.
			viewHolder.temperature.setText(((Contact)weathers.get(0)).getName()+"℃");
			viewHolder.airQuality.setText(((Contact)weathers.get(0)).getPhone());
			viewHolder.pm25.setText(((Contact)weathers.get(0)).getAddress());
			
			viewHolder.weekday.setVisibility(View.VISIBLE);
			viewHolder.weatherLayout.setVisibility(View.VISIBLE);
			
			viewHolder.eventItemLayout.setPadding(0, 10, 0, 0);
			viewHolder.weatherLayout.setPadding(0, 0, 0, 10);
			
		}
		
		// Rows not marked "true" hide the weekday and weather block; a marked row with no weather
		// records enters neither branch and keeps the reused row's state.
		if(!"true".equals(((KeyValueList) events.get(position)).getValue())){
			viewHolder.eventItemLayout.setPadding(0, 15, 0, 15);
			viewHolder.weekday.setVisibility(View.GONE);
			viewHolder.weatherLayout.setVisibility(View.GONE);
		}
		
			
		return convertView;
	}
	
}
