/*
 * Binds a list of crowdfunding orders to rows showing purchase date, product name, price, product
 * image, a paid/limit counter and a status label. Each getView call first resets the status
 * label's color, arrow icon, click listener and tag, because rows are recycled. It then picks the
 * label from the payment status, the crowdfunding status and, for failed campaigns, the refund
 * status. Unpaid orders that are in progress or succeeded turn the label into a pay button handled
 * by PayClickListener.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

import java.util.List;

public class RaiseListAdapter extends BaseAdapter {

	/**
	 * Package-private so that PayClickListener can start its activity from this context.
	 */
	Context context;
	private List items;
	private LayoutInflater inflater;

	/**
	 * Arrow 1 goes on the normal orange status label, and arrow 2 on the grey failed or refund
	 * labels.
	 */
	private Drawable detailArrow1;
	private Drawable detailArrow2;

	private DisplayImageOptions displayOptions;

	private int itemWidth;
	private int imageHeight;

	/**
	 * With a null context only the list is stored, and the inflater, arrows, image options and
	 * sizes stay unset.
	 */
	public RaiseListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		if (context != null) {
			inflater = LayoutInflater.from(context);
			detailArrow1 = context.getResources().getDrawable(R.drawable.arrow_detail_01);
			detailArrow2 = context.getResources().getDrawable(R.drawable.arrow_detail_02);

			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
					.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
					.showImageOnFail(R.drawable.plugin_camera_no_pictures).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
					.displayer(new FadeInBitmapDisplayer(100)).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);

			displayOptions = builder.build();

			// Row sizes follow screen width; for example, a 1080 px wide screen gives itemWidth
			// 360 and imageHeight 240 (360 / 1.5).
			itemWidth = (int) (UiUtils.getScreenWidth(context) / 3f);
			imageHeight = (int) (itemWidth / 1.5f);
			detailArrow1 = context.getResources().getDrawable(R.drawable.arrow_detail_01);
			detailArrow2 = context.getResources().getDrawable(R.drawable.arrow_detail_02);

		}

	}

	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items == null ? null : (UserZcListEntity) items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The cast assumes every list element is a UserZcListEntity.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		UserZcListEntity entity = (UserZcListEntity) items.get(position);
		RaiseViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new RaiseViewHolder(this);
			convertView = inflater.inflate(R.layout.simple_raise_item, parent, false);
			viewHolder.title = (TextView) convertView.findViewById(R.id.id_raise_title);
			
			viewHolder.count = (TextView) convertView.findViewById(R.id.id_raise_count_1);
			viewHolder.date = (TextView) convertView.findViewById(R.id.id_raise_date);
			viewHolder.prize = (TextView) convertView.findViewById(R.id.id_raise_prize1);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_raise_icon);
			viewHolder.status = (TextView) convertView.findViewById(R.id.id_raise_status);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RaiseViewHolder) convertView.getTag();
		}
		// Only the part before the single space of the buy time is shown, so a "day time" value
		// becomes just the day. A value with no space, or with more than one space, is shown
		// whole.
		String dt = entity.getPreorder_buytime();
		if (!TextUtils.isEmpty(dt)) {
			String[] split = dt.split(" ");
			if(split.length==2){
				dt = split[0];
			}
		}
		viewHolder.date.setText(TextUtils.isEmpty(dt) ? "" : dt);
		viewHolder.title.setText(TextUtils.isEmpty(entity.getPreorder_productname()) ? "" : entity.getPreorder_productname());
		viewHolder.prize.setText("￥" + entity.getPreorder_fullprice());

		ImageLoader.getInstance().displayImage(entity.getPreorder_productavatar(), viewHolder.icon);

		// These defaults undo anything a recycled row kept from its previous order, such as grey
		// text, the second arrow or a pay click handler.
		viewHolder.status.setTextColor(Color.parseColor("#FAA96D"));
		// Bounds must be set first because setCompoundDrawables draws with the drawable's own
		// bounds.
		detailArrow1.setBounds(0, 0, detailArrow1.getIntrinsicWidth(), detailArrow1.getMinimumHeight());
		viewHolder.status.setCompoundDrawables(null, null, detailArrow1, null);
		viewHolder.status.setOnClickListener(null);
		viewHolder.status.setClickable(false);
		viewHolder.status.setTag(null);

		// Paid orders show the counter as current paid over the lower limit, for example "3/10".
		if (entity.getPreorder_paymentstatus() == 1) {// 已支付
			int currentpayed = entity.getPreorder_currentpayed();
			int zclimitlow = entity.getPreorder_zclimitlow();
			switch (entity.getPreorder_zcstatus()) {
			// Status 1 is "in progress", 2 is "succeeded" and 3 is "failed".
			case 1:// 众筹中
				viewHolder.count.setVisibility(View.VISIBLE);
				viewHolder.status.setText("众筹中");
				viewHolder.count.setText(currentpayed + "/" + zclimitlow);
				break;
			case 2:// 众筹成功
				viewHolder.count.setVisibility(View.VISIBLE);
				viewHolder.count.setText(currentpayed + "/" + zclimitlow);
				viewHolder.status.setText("众筹成功");
				break;
			case 3:// 众筹失败
				viewHolder.count.setVisibility(View.VISIBLE);
				viewHolder.count.setText(currentpayed + "/" + zclimitlow);
				viewHolder.status.setText("众筹失败");
				viewHolder.status.setTextColor(Color.parseColor("#828383"));
				detailArrow2.setBounds(0, 0, detailArrow2.getMinimumWidth(), detailArrow2.getMinimumHeight());
				// Refund status 1 relabels the row as "refunded" and 2 as "refund in progress".
				// Both swap in the grey arrow. Any other value keeps the "failed" text with the
				// default arrow.
				switch (entity.getPreorder_refundstatus()) {
				case 1:
					viewHolder.status.setText("已退款");
					viewHolder.status.setCompoundDrawables(null, null, detailArrow2, null);
					break;
				case 2:
					viewHolder.status.setCompoundDrawables(null, null, detailArrow2, null);
					viewHolder.status.setText("退款中");
					break;
				}
				break;
			}
		} else if (entity.getPreorder_paymentstatus() == 0) {// 未支付
			// Unpaid orders have no counter, so it is hidden, and the layout closes the gap.
			viewHolder.count.setVisibility(View.GONE);
			// 1 众筹中 2 众筹成功 3 众筹失败
			switch (entity.getPreorder_zcstatus()) {
			// In-progress and succeeded unpaid orders both become a clickable "go to pay" label
			// that carries the entity for PayClickListener.
			case 1:
			case 2:
				viewHolder.status.setText("前往付款");
				viewHolder.status.setTag(entity);
				viewHolder.status.setOnClickListener(new PayClickListener(this));
				break;
			case 3:
				viewHolder.status.setText("众筹失败");
				viewHolder.status.setTextColor(Color.parseColor("#828383"));
				detailArrow2.setBounds(0, 0, detailArrow2.getMinimumWidth(), detailArrow2.getMinimumHeight());
				viewHolder.status.setCompoundDrawables(null, null, detailArrow2, null);
				break;
			}

		}

		return convertView;
	}

}
