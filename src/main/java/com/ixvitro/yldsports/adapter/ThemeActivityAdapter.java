package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ThemeActivityBean;
import com.ixvitro.yldsports.util.custom.FilterImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThemeActivityAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List items;
	private int width;
	private int imageHeight;
	
	private d_2 displayOptions;
	
	public static List sharedItems = Collections.synchronizedList(new LinkedList());
	
	public ThemeActivityAdapter(List items, Context ctx, int listItemWidth) {
		this.items = items;
		this.context = ctx;
		this.inflater = LayoutInflater.from(ctx);
		displayOptions = new f_2()
		.a(R.drawable.ic_stub)
		.b(R.drawable.ic_empty)
		.c(R.drawable.ic_error)
		.a(com.a.a.b.a.e.EXACTLY)
		.b(false)
		.a(true)
		.a(new com.a.a.b.c.b(100))
		.c(true).d(true).a(Bitmap.Config.RGB_565).a();
		width = listItemWidth;
		imageHeight = (int)(width / 1.5f);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : (ThemeActivityBean) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeActivityBean item = (ThemeActivityBean)items.get(position);

		ImageItemHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.special_activity_list_item, null);
			holder = new ImageItemHolder(ThemeActivityAdapter.this);
			holder.image = (FilterImageView)convertView.findViewById(R.id.id_special_activity_item_image);
			holder.nameView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_detail_label);
			holder.timeView = (TextView)convertView.findViewById(R.id.subject_price);
			holder.signView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_comment_name);
			holder.peopleView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_comment_detail);
			holder.divider = convertView.findViewById(R.id.id_image_content);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.id_special_list_item_progressbar);

			convertView.setTag(holder);

		} else {
			holder = (ImageItemHolder)convertView.getTag();
		}
		
		holder.nameView.setText((TextUtils.isEmpty(item.getSubject_object_description()) ? "" : item.getSubject_object_description()));

		holder.nameView.setText((TextUtils.isEmpty(item.getSubject_object_name()) ? "" : item.getSubject_object_name()));

		holder.peopleView.setText((TextUtils.isEmpty(item.getSubject_object_description()) ? "" : item.getSubject_object_description()));

		holder.timeView.setText((TextUtils.isEmpty(item.getSubject_object_price()) ? "" : ("￥" + item.getSubject_object_price())));
		
		ViewGroup.LayoutParams params = holder.divider.getLayoutParams();
		params.height = imageHeight;
		params.width = width;
		holder.divider.setLayoutParams(params);
		
		
		g_2.a().a(item.getSubject_object_avatar(), holder.image, displayOptions, new ThemeImageLoadListener(this, holder), new ImageProgressListener(this, holder));
		
		return convertView;
	}
}
