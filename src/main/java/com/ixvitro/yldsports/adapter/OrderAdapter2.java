/*
 * Binds a list of UserAddress2 records to order rows. getLongitude fills the name, getPostcode the
 * price, getCity the date and getLatitude the image address. The constructor reads the user's id
 * and two stored values from UserPrefs once. OrderCommentListener later reads those fields, along
 * with context and orders, through package access. getView builds the state, refund and comment
 * views from chains of string comparisons on district, avatar, postcode and remark. In each chain
 * the first case that matches wins, so the order of the branches matters.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;

public class OrderAdapter2 extends BaseAdapter {

	ArrayList orders = new ArrayList();
	DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	Context context;
	private com.ixvitro.yldsports.util.UserPrefs userHelper;
	/**
	 * These are read once in the constructor. userToken holds getUserName and userName holds
	 * getPassword. OrderCommentListener treats an empty userId together with an empty userName as
	 * logged out.
	 */
	String userId = "", userToken = "", userName = "";

	public OrderAdapter2(Context context, ArrayList orders) {
		super();
		inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.context = context;
		userHelper = new com.ixvitro.yldsports.util.UserPrefs(context);
		userId = userHelper.getUid();
		userToken = userHelper.getUserName();
		userName = userHelper.getPassword();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {

		return orders.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		OrderViewHolder3 holder;
		if (v == null) {
			v = inflater.inflate(R.layout.order_item, null);

			holder = new OrderViewHolder3();
			holder.image = (ImageView) v.findViewById(R.id.orderimg);

			holder.nameView = (TextView) v.findViewById(R.id.order_name);
			holder.priceView = (TextView) v.findViewById(R.id.order_zprice);
			holder.refundView = (TextView) v.findViewById(R.id.order_refund);
			holder.refundStatusView = (TextView) v
					.findViewById(R.id.order_yrefund);
			holder.dateView = (TextView) v.findViewById(R.id.order_date);
			holder.stateView = (TextView) v.findViewById(R.id.order_state);
			holder.whetherView = (TextView) v.findViewById(R.id.Whether);
			v.setTag(holder);
		} else {
			holder = (OrderViewHolder3) v.getTag();
		}
		// The image tag is set to the record's image address, and the stub is shown first, so a
		// recycled row does not show the previous row's picture while the new one loads.
		holder.image.setTag(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getLatitude());
		holder.image.setImageResource(R.drawable.ic_stub);
		// The tag was just set to the same value, so in effect the image loads whenever
		// getLatitude is non-null; otherwise the stub stays.
		if ((holder.image.getTag() != null)
				&& (((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getLatitude() != null)
				&& (((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getLatitude()
						.equals(holder.image.getTag()))) {
			ImageLoader.getInstance().displayImage(
					((com.ixvitro.yldsports.util.UserAddress2) orders
							.get(position)).getLatitude(), holder.image,
					imageOptions);
		}

		holder.nameView
				.setText(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getLongitude());
		// The price is the postcode string with a "￥" prefix, shown as it is without number
		// formatting.
		holder.priceView
				.setText("￥"
						+ ((com.ixvitro.yldsports.util.UserAddress2) orders
								.get(position)).getPostcode());
		holder.dateView.setText(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getCity());
		// District "1" and "0" select the two state strings, and "0" also hides the comment
		// button. Other values leave both views as the recycled row had them.
		if ("1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getDistrict())) {
			holder.stateView.setText(R.string.ordery);
		} else if ("0".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getDistrict())) {
			holder.stateView.setText(R.string.ordern);
			holder.whetherView.setVisibility(View.INVISIBLE);
		}
		// Avatar "2" with district "1" shows "退款中", and avatar "1" shows "已退款" whatever the
		// district. After that, the refund button is offered only for district "1", avatar "0" and
		// a postcode other than "0.0". Example: district "1", avatar "0" and postcode "0.0" fail
		// the third test and reach the last branch, which hides the refund button.
		if ("2".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getAvatar())
				&& "1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getDistrict())) {
			holder.refundView.setVisibility(View.GONE);
			holder.refundStatusView.setText("退款中");
			holder.refundStatusView.setVisibility(View.VISIBLE);
		} else if ("1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getAvatar())) {
			holder.refundView.setVisibility(View.GONE);
			holder.refundStatusView.setText("已退款");
			holder.refundStatusView.setVisibility(View.VISIBLE);
		} else if ("1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getDistrict())
				&& "0".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getAvatar())
				&& !((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getPostcode().equals("0.0")
				&& !((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getPostcode().equals("0.0")) {
			holder.refundView.setText("退款");
			holder.refundView.setVisibility(View.VISIBLE);
			holder.refundStatusView.setVisibility(View.GONE);
		} else if (((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getPostcode().equals("0.0")
				|| ((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getPostcode().equals("0")
				|| "0".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getDistrict())) {
			holder.refundView.setVisibility(View.GONE);
		}
		// The comment button appears only for district "1". Remark "1" shows it with yipinluen and
		// the disabled background; remark "0" shows pinluen and makes it clickable.
		if ("1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getRemark())
				&& "1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getDistrict())) {
			holder.whetherView.setVisibility(View.VISIBLE);
			holder.whetherView.setText(R.string.yipinluen);
			holder.whetherView
					.setBackgroundResource(R.drawable.tb_btn_detail_buynow_disable);
		} else if ("0".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
				.get(position)).getRemark())
				&& "1".equals(((com.ixvitro.yldsports.util.UserAddress2) orders
						.get(position)).getDistrict())) {
			holder.whetherView.setVisibility(View.VISIBLE);
			holder.whetherView.setText(R.string.pinluen);
			holder.whetherView
					.setBackgroundResource(R.drawable.tb_btn_detail_buynow_nor);
			// The listener receives this adapter and the position, so it reads the record and the
			// login fields when the button is clicked, not when the row is bound.
			holder.whetherView.setOnClickListener(new OrderCommentListener(
					this, position));
		}
		return v;
	}

}
