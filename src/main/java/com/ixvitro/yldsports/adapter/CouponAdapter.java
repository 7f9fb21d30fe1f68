/*
 * Binds Coupon objects to rows that show the amount, a background coloured by status, the usage
 * restriction and the validity period. Each getView reuses the CouponViewHolder held in the row
 * tag and reads the label prefixes from string resources through the stored Context.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

	private Context context;
	private List items = new ArrayList();
	private LayoutInflater inflater;

	public CouponAdapter(Context context, List items) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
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
		CouponViewHolder viewHolder = null;
		// The coupon is read before the recycle check, so a position outside the list fails here.
		Coupon coupon = (Coupon) items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.couponitme, null);
			viewHolder = new CouponViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.order_name);
			viewHolder.discountBg = (LinearLayout)convertView.findViewById(R.id.id_discount_bg);
			viewHolder.price = (TextView) convertView.findViewById(R.id.order_rprice);
			viewHolder.date = (TextView) convertView.findViewById(R.id.order_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder) convertView.getTag();
		}
		
		viewHolder.name.setText("¥"+coupon.getAmount());
		
		// Status "1", "0" and "-1" each pick a background drawable; any other value, including
		// null, leaves the background the reused row already had.
		if("1".equals(coupon.getStatus())){
			viewHolder.discountBg.setBackgroundResource(R.drawable.my_discount_bg);
		}else if("0".equals(coupon.getStatus())){
			viewHolder.discountBg.setBackgroundResource(R.drawable.my_discount_bg3);
		}else if("-1".equals(coupon.getStatus())){
			viewHolder.discountBg.setBackgroundResource(R.drawable.my_discount_bg2);
		}
		
		String syfanwei = context.getResources().getString(R.string.syfanwei);
		// Restrictions that are null, empty or the literal text "null" are shown as the prefix
		// followed by 不限 (unlimited); any other value is appended to the prefix.
		if(coupon.getRestrictions()!=null&&!coupon.getRestrictions().equals("")&&!coupon.getRestrictions().equals("null")){
			viewHolder.price.setText(!TextUtils.isEmpty(coupon.getRestrictions())?syfanwei+coupon.getRestrictions():syfanwei);
		}else{
			viewHolder.price.setText(syfanwei+"不限");
		}
		
		String yxq = context.getResources().getString(R.string.validity_period);
		
		// A null or empty validity time shows only the label.
		viewHolder.date.setText(!TextUtils.isEmpty(coupon.getValidTime())?yxq+coupon.getValidTime():yxq);
		
		return convertView;
	}

}
