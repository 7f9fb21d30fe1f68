/*
 * Binds ActivityItem objects to the rows of a product list, sizing each row from the list width
 * passed in. The constructor fixes the image size and prepares shared icons and image-loading
 * options. getView then reuses a GoodsViewHolder kept in the row's tag. For each position it sets
 * the image, name, subheading, an address or distance line, the prices, and the coupon, rank and
 * level badges. The distance unit preference is reread on each bind that reaches it, so a change
 * shows on the next rebind.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List items = new ArrayList();
	private int itemWidth;
	private int itemHeight;

	/**
	 * Compared against R.string.juli to choose between a distance and the extra3 text in the
	 * address line.
	 */
	String distanceUnit = "";
	public int listWidth;
	DisplayImageOptions displayOptions;

	 /**
	  * One Drawable each is shared by every row. Their bounds are set before use because
	  * setCompoundDrawables draws with the drawable's bounds.
	  */
	 private Drawable distanceIcon;
	 private Drawable likeIcon;

	public GoodsListAdapter(Context context, List items, int listWidth) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		
		this.listWidth = listWidth;
		// Images are cached on disk only, decoded as RGB_565 and faded in over 100 ms.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false)
				.resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// Half of the width left after removing a fifth. For listWidth 1000 this gives (1000 -
		// 200) / 2 = 400 wide, and (int)(400 / 1.5) = 266 high.
		itemWidth = (listWidth - listWidth / 5) / 2;

		itemHeight = (int) (itemWidth / 1.5);
		
		distanceIcon = context.getResources().getDrawable(R.drawable.dd);
		likeIcon= context.getResources().getDrawable(R.drawable.like_full);

		loadDistanceUnit();
	}
	private void loadDistanceUnit() { 
		ScreenInfoPrefs siPFF = new ScreenInfoPrefs(context);
		distanceUnit = siPFF.getTypec(); 
	}
	
	@Override
	public int getCount() {
		return this.items.size();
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
		GoodsViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tabulation2, null);
			holder = new GoodsViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.tabuimg);
			holder.name = (TextView) convertView.findViewById(R.id.listname);
			holder.subheadingLayout = (LinearLayout) convertView.findViewById(R.id.Subheading_L);
			holder.subtitleLayout = (LinearLayout) convertView.findViewById(R.id.subtitle_L);
			holder.subheading = (TextView) convertView.findViewById(R.id.Subheading);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.price = (TextView) convertView.findViewById(R.id.xianjia);
			holder.originalPrice = (TextView) convertView.findViewById(R.id.yuanjia);
			holder.lineX= (TextView) convertView.findViewById(R.id.line_x);
			holder.quanLeft= (TextView) convertView.findViewById(R.id.quan_left);
			holder.quanTv= (TextView) convertView.findViewById(R.id.quan_tv);
			holder.huiLeft= (TextView) convertView.findViewById(R.id.hui_left);
			holder.lineV= (View) convertView.findViewById(R.id.line_v);



			holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.juanLayout = (LinearLayout) convertView.findViewById(R.id.listjuan);
			holder.teLayout = (LinearLayout) convertView.findViewById(R.id.listte);
			holder.huiTv = (TextView) convertView.findViewById(R.id.hui_tv);
			holder.zhenView= (TextView) convertView.findViewById(R.id.listzhen);



			convertView.setTag(holder);

		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// Sizes are reapplied on every bind, so recycled rows get the same dimensions as new ones.
		holder.image.getLayoutParams().width = itemWidth;
		holder.quanLeft.getLayoutParams().width = itemWidth;
		holder.huiLeft.getLayoutParams().width = itemWidth;
		holder.image.getLayoutParams().height = itemHeight;
		
		// The tag was just set to this code, so the check below passes exactly when the code is
		// non-null; a null code leaves the stub image.
		holder.image.setTag(((ActivityItem)items.get(position)).getCode());
		holder.image.setImageResource(R.drawable.ic_stub);
			if(holder.image.getTag() !=null &&((ActivityItem)items.get(position)).getCode().equals(holder.image.getTag())){
				ImageLoader.getInstance().displayImage(((ActivityItem)items.get(position)).getCode(), holder.image, displayOptions);
			}
			holder.name.setText(((ActivityItem)items.get(position)).getName());
		holder.subheadingLayout.setVisibility(View.VISIBLE);
		holder.subtitleLayout.setVisibility(View.GONE);
		// The literal string "null" is treated like a missing tag, falling back to the item name.
		if (((ActivityItem)items.get(position)).getTag() != null && !((ActivityItem)items.get(position)).getTag().equals("null")) {
			holder.subheading.setText(((ActivityItem)items.get(position)).getTag());
		}else{
			holder.subheading.setText(((ActivityItem)items.get(position)).getName());
		}
		// A non-empty type is shown in brackets, so "Run" gives "[Run]". It also clears any icon
		// left from a recycled distance row.
		if (((ActivityItem)items.get(position)).getType() != null && !((ActivityItem)items.get(position)).getType().equals("null") && !((ActivityItem)items.get(position)).getType().equals("")) {
			holder.address.setVisibility(View.VISIBLE);
			holder.address.setCompoundDrawables(null, null, null, null);
			holder.address.setText("["+((ActivityItem)items.get(position)).getType()+"]");
		}else {
			loadDistanceUnit();
		if (context.getString(R.string.juli).equals(distanceUnit)) {
			// This exact flag value hides the address. Any other flag must parse as a number, or
			// Double.valueOf throws.
			if(((ActivityItem) items.get(position)).getFlag().equals("999999999")){
				holder.address.setVisibility(View.GONE);
			}else{
				holder.address.setVisibility(View.VISIBLE);
				double junbunber = Double.valueOf( (((ActivityItem) items.get(position)).getFlag()));

				// The icon is drawn at a third of its minimum size.
				distanceIcon.setBounds(0, 0, distanceIcon.getMinimumWidth() / 3, distanceIcon.getMinimumHeight() / 3);


				String distance = null;
				// Above 1000 the value is shown in km with one decimal, rounded half up, so 1250
				// becomes 1.3km. At 1000 or less it stays in metres with no decimals, so 456.5
				// becomes 457m.
				if (junbunber > 1000.0) {
					BigDecimal b2 = new BigDecimal(junbunber / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
					distance = b2.toString() + "";
					distance += "km";
				} else {
					BigDecimal b2 = new BigDecimal(junbunber).setScale(0, BigDecimal.ROUND_HALF_UP);
					distance =  b2.toBigInteger() + "";
					distance += "m";
				}

				holder.address.setText(distance);
				holder.address.setCompoundDrawables(distanceIcon, null, null, null); 


			}

		}else{

			// Any other unit setting shows extra3 with the like icon at its full minimum size.
			holder.address.setVisibility(View.VISIBLE);
			holder.address.setText(((ActivityItem) items.get(position)).getExtra3());
			
			likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth() / 1, likeIcon.getMinimumHeight() / 1); 
			holder.address.setCompoundDrawables(likeIcon, null, null, null); 
		}
		}
		// The title is the struck-through original price. It is hidden, keeping its space, when it
		// is "￥0", "￥0.0" or "免费".
		if (((ActivityItem) items.get(position)).getTitle().equals("￥0") ||
				((ActivityItem) items.get(position)).getTitle().equals("￥0.0") ||
				((ActivityItem) items.get(position)).getTitle().equals("免费")) {
			holder.originalPrice.setVisibility(View.INVISIBLE);
			holder.lineX.setVisibility(View.INVISIBLE);

		} else {
			holder.originalPrice.setVisibility(View.VISIBLE);
			holder.lineX.setVisibility(View.VISIBLE);
		}
		holder.originalPrice.setText(((ActivityItem)items.get(position)).getTitle());
		// For these same three values the current price falls back to "￥" plus getNumber().
		if (((ActivityItem)items.get(position)).getSubtitle().equals("￥0") ||
				((ActivityItem)items.get(position)).getSubtitle().equals("￥0.0") ||
				((ActivityItem)items.get(position)).getSubtitle().equals("免费")) {
			holder.price.setText("￥"+((ActivityItem)items.get(position)).getNumber());
		}else {
			holder.price.setText(((ActivityItem)items.get(position)).getSubtitle());
		}
		// Content other than "true" or "false" leaves the coupon row as the recycled view had it.
		// The same holds for rank values other than "0" and "1" below.
		if (((ActivityItem)items.get(position)).getContent().equals("false")) {
			holder.juanLayout.setVisibility(View.GONE);
			holder.lineV.setVisibility(View.GONE);
		}else if (((ActivityItem)items.get(position)).getContent().equals("true")){
			holder.juanLayout.setVisibility(View.VISIBLE);
			holder.lineV.setVisibility(View.VISIBLE);
			holder.quanTv.setText("可领取"+((ActivityItem)items.get(position)).getExtra2()+"元优惠券");
		}
		if (((ActivityItem)items.get(position)).getRank().equals("0")) {
			holder.zhenView.setVisibility(View.GONE);
			holder.lineV.setVisibility(View.GONE);
		}else if (((ActivityItem)items.get(position)).getRank().equals("1")){
			holder.zhenView.setVisibility(View.VISIBLE);
			holder.lineV.setVisibility(View.VISIBLE);
		}
		// lineV is also set by the coupon and rank checks, but this block runs last and sets it in
		// both branches, so the level alone decides whether it shows.
		if (((ActivityItem) items.get(position)).getLevel() != null && !((ActivityItem) items.get(position)).getLevel().equals("null") && !((ActivityItem) items.get(position)).getLevel().equals("")) {
		
			holder.teLayout.setVisibility(View.VISIBLE);
			holder.lineV.setVisibility(View.VISIBLE);
			holder.huiTv.setText(((ActivityItem) items.get(position)).getLevel());
		}else{
			holder.teLayout.setVisibility(View.GONE);
			holder.lineV.setVisibility(View.GONE);
		}
		return convertView;
	}
}
