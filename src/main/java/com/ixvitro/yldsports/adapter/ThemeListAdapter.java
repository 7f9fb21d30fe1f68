package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.ThemeBean;
import com.ixvitro.yldsports.util.custom.FilterImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThemeListAdapter extends BaseAdapter {
	private List items;

	private LayoutInflater inflater;
	private Context context;

	private d_2 displayOptions;

	private int itemWidth;
	private int itemHeight;

	public static List loadedUrls = Collections
			.synchronizedList(new LinkedList());

	public ThemeListAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemWidth = UiUtils.getScreenWidth(context);
		itemHeight = (int) ((float) itemWidth / 2.3);

		displayOptions = new f_2()
				.a(R.drawable.ic_stub)
				.b(R.drawable.ic_empty)
				.c(R.drawable.ic_error)
				.a(com.a.a.b.a.e.EXACTLY).b(false)
				.a(true)
				.a(new com.a.a.b.c.b(100)) // 渐显:动画时间100毫秒
				.c(true).d(true)
				.a(Bitmap.Config.RGB_565)
				.a();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : (ThemeBean) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ThemeItemHolder holder;
		ThemeBean item = (ThemeBean) items.get(position);

		if (view == null) {
			view = inflater.inflate(R.layout.special_list_item, null);
			holder = new ThemeItemHolder(this);
			holder.image = (FilterImageView) view
					.findViewById(R.id.id_special_list_item_image);
			holder.progressBar = (ProgressBar) view
					.findViewById(R.id.id_special_list_item_progressbar);

			holder.divider = view.findViewById(R.id.item_divider);
			view.setTag(holder);
		} else {
			holder = (ThemeItemHolder) view.getTag();
		}

		ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
		layoutParams.width = itemWidth;
		layoutParams.height = itemHeight;
		holder.image.setLayoutParams(layoutParams);

		// 最后一项不显示分隔线
		if (position == items.size() - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(item.getSubject_avatar()))
			g_2.a().a(item.getSubject_avatar(),
					holder.image, displayOptions, new ThemeImageListener(this,
							holder), new ThemeProgressListener(this, holder));

		return view;
	}

}
