/*
 * Shows order rows built from UserAddress2 items, each with an image, a name, two prices, a date
 * and a status label. The label's text, background and click action depend on the item's getRemark
 * and getDistrict strings. A clickable status opens CommentActivity, or LoginActivity when the
 * credentials read from UserPrefs at construction are both empty. Rows are recycled through an
 * OrderViewHolder in the view tag.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.CommentActivity;
import com.ixvitro.yldsports.Activity.LoginActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserAddress2;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList items = new ArrayList();
	DisplayImageOptions imageOptions;
	/**
	 * These are filled once in the constructor from UserPrefs, so a later login is not seen until
	 * a new adapter is built.
	 */
	String token = "";
	String userId = "";
	String mobile = "";
	Context context;
	private UserPrefs userPrefs;
	 public OrderListAdapter(Context context, ArrayList items) {

	    inflater = LayoutInflater.from(context);
	    this.items = items;

	    this.context = context;
	    userPrefs =new UserPrefs(context);
	    token = userPrefs.getUid();
		userId = userPrefs.getUserName();
		mobile = userPrefs.getPassword();
	    // Uses ic_empty and ic_error for missing or failed images, with disk-only caching, RGB_565
	    // decoding and a 100 ms fade-in.
	    imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.cacheInMemory(false)
		.resetViewBeforeLoading(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
		.cacheOnDisk(true)
	    .considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.integral_item, null);
			holder = new OrderViewHolder();
			
			holder.image = (ImageView) convertView.findViewById(R.id.orderimg);
			holder.name = (TextView)convertView.findViewById(R.id.order_name);
			holder.salePrice = (TextView) convertView.findViewById(R.id.order_zprice);
			holder.marketPrice = (TextView) convertView.findViewById(R.id.order_rprice);
			holder.date = (TextView)convertView.findViewById(R.id.order_date);
			holder.status = (TextView)convertView.findViewById(R.id.Whether);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// getLatitude supplies the image URI; the row starts from the stub so a recycled view does
		// not show the previous order's image.
		holder.image.setTag(((UserAddress2) items.get(position)).getLatitude());
		holder.image.setImageResource(R.drawable.ic_stub);
		// The tag is that same value, so this loads only when getLatitude() is non-null.
		if (holder.image.getTag() != null&&((UserAddress2) items.get(position)).getLatitude().equals(
				holder.image.getTag())) {

			ImageLoader.getInstance()
					.displayImage(((UserAddress2) items.get(position)).getLatitude(),holder.image, imageOptions);
		}
		holder.name.setText(((UserAddress2) items.get(position)).getLongitude());
		holder.salePrice.setText(((UserAddress2) items.get(position)).getTag());
		holder.marketPrice.setText(((UserAddress2) items.get(position)).getAlias());
		holder.date.setText(((UserAddress2) items.get(position)).getCity());
		// The status label is hidden, keeping its space, exactly when getDistrict() is "0"; any
		// other value, null included, shows it.
		if(!"1".equals(((UserAddress2) items.get(position)).getDistrict())&&"0".equals(((UserAddress2) items.get(position)).getDistrict())) {
			holder.status.setVisibility(View.INVISIBLE);
		} else {
			holder.status.setVisibility(View.VISIBLE);
		}
		// Remark "1" shows the yipinluen text on the disabled background; remark "0" with district
		// "1" shows pinluen on the normal background and is the only case that attaches a click
		// listener.
		if("1".equals(((UserAddress2) items.get(position)).getRemark())) {
			  holder.status.setText(R.string.yipinluen);
			  holder.status.setBackgroundResource(R.drawable.tb_btn_detail_buynow_disable);
		  } else if ("0".equals(((UserAddress2) items.get(position)).getRemark()) && "1".equals((((UserAddress2) items.get(position)).getDistrict()))){
			  holder.status.setText(R.string.pinluen);
			  holder.status.setBackgroundResource(R.drawable.tb_btn_detail_buynow_nor);
			  //跳转到评论页（未登录则先跳转到登录页）
			  holder.status.setOnClickListener(new OrderClickListener(position));
		  }
		
		return convertView;
	}
	
	/**
	 * Acts on the order at the position captured when the row was bound, reading the item from the
	 * list at click time.
	 */
	class OrderClickListener implements View.OnClickListener{

		private final int position;

		OrderClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			// Both token and mobile must be empty to count as logged out; if either has a value,
			// the comment screen opens.
			if(token.equals("")&&mobile.equals(""))
			{
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("identifier", "order");
				Toast.makeText(context, context.getString(R.string.pandenlupin), Toast.LENGTH_SHORT).show();
				context.startActivity(intent);
			}else
			{
				// The comment screen receives getMobile as product_id, getId as OID, and
				// getLongitude, the same value shown as the row name, as CommentName.
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("product_id", ((UserAddress2) items.get(position)).getMobile());
				intent.putExtra("OID", ((UserAddress2) items.get(position)).getId());
				intent.putExtra("CommentName", ((UserAddress2) items.get(position)).getLongitude());
				context.startActivity(intent);
			}
		}


	}
}
