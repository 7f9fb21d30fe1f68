/*
 * Shows the user's orders as rows with a product image, name, count, price, purchase time and a
 * payment-state label. The constructor prepares shared image options and two arrow drawables
 * reused by every row. getView stores each row's OrderBean as the tag of its pay label; unpaid
 * orders get an OrderPayClickListener that reads that tag back to start payment, while paid orders
 * get a non-clickable label whose text, color and arrow follow the refund status.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.OrderBean;

import java.util.List;

/**
 * 我的订单列表中的订单Item
 */
public class OrderAdapter extends BaseAdapter {

    Context context;

    private int screenWidth;                    //屏幕宽度的三分之一
    private int imageHeight;                    //图片的高度

    private Drawable arrowDrawable1;            //箭头
    private Drawable arrowDrawable2;

    private DisplayImageOptions imageOptions;                   //加载图片时的属性

    private List orders;                      //订单集合

    private LayoutInflater inflater;

    public OrderAdapter(Context context, List orders) {

        this.context = context;
        this.orders = orders;
        if (context != null)
            inflater = LayoutInflater.from(context);

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // With a 1080-pixel screen, screenWidth becomes 360 and imageHeight (int)(360 / 1.5) =
        // 240.
        screenWidth = (int) (UiUtils.getScreenWidth(context) / 3.0f);
        imageHeight = (int) (screenWidth / 1.5f);

        // Each arrow is one Drawable instance shared by all rows, so bounds set on it in getView
        // apply to every row that shows it.
        arrowDrawable1 = context.getResources().getDrawable(R.drawable.arrow_detail_01);
        arrowDrawable2 = context.getResources().getDrawable(R.drawable.arrow_detail_02);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem likewise returns null for it.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders == null ? null : (OrderBean) orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        OrderViewHolder2 holder;

        OrderBean order = (OrderBean) orders.get(i);

        if (convertView == null) {

            holder = new OrderViewHolder2();

            // Inflating against the parent with attachToRoot false applies the row root's layout
            // params while leaving attachment to the list.
            convertView = inflater.inflate(R.layout.personal_order_item, viewGroup, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_order_title);
            holder.countView = (TextView) convertView.findViewById(R.id.id_order_count);
            holder.dateView = (TextView) convertView.findViewById(R.id.id_order_date);
            holder.priceView = (TextView) convertView.findViewById(R.id.id_order_prize1);
            holder.iconView = (ImageView) convertView.findViewById(R.id.id_order_icon);
            holder.payView = (TextView) convertView.findViewById(R.id.id_order_pay);

            convertView.setTag(holder);

        } else {
            holder = (OrderViewHolder2) convertView.getTag();
        }


        // The pay label carries its order so OrderPayClickListener can tell which order was tapped
        // without tracking a position.
        holder.payView.setTag(order);

        ImageLoader.getInstance().displayImage(order.getAvatarurl(), holder.iconView, imageOptions);

        holder.titleView.setText(TextUtils.isEmpty(order.getProductname()) ? "" : order.getProductname().trim());
        holder.countView.setText("总数:" + order.getPreorder_counts());
        holder.priceView.setText("￥" + order.getPreorder_fullprice());

        String date = UiUtils.joinJsonArgs(order.getPreorder_buytime(), 3);

        holder.dateView.setText(TextUtils.isEmpty(date) ? "" : date);

        //支付状态：1 已付款，0 未付款

        if (1 == order.getPreorder_paymentstatus()) {

            // Paid orders drop any listener left from a recycled unpaid row and stop reacting to
            // taps.
            holder.payView.setOnClickListener(null);
            holder.payView.setClickable(false);

            //未退款
            if (order.getPreorder_refundstatus() == 0) {

                holder.payView.setText("已支付");
                holder.payView.setTextColor(Color.parseColor("#272636"));
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; with no bounds the arrow would have zero size.
                arrowDrawable2.setBounds(0, 0, arrowDrawable2.getMinimumWidth(), arrowDrawable2.getMinimumHeight());
                holder.payView.setCompoundDrawables(null, null, arrowDrawable2, null);   //图片显示于文字右侧
            }

            //已退款
            if (1 == order.getPreorder_refundstatus()) {

                holder.payView.setText("已退款");
                holder.payView.setTextColor(Color.parseColor("#FAA96D"));
                // Refunded (1) and refunding (2) share arrowDrawable1 and #FAA96D and differ only
                // in text; not refunded (0) uses arrowDrawable2 and #272636.
                arrowDrawable1.setBounds(0, 0, arrowDrawable1.getMinimumWidth(), arrowDrawable1.getMinimumHeight());
                holder.payView.setCompoundDrawables(null, null, arrowDrawable1, null);   //图片显示于文字右侧
            }

            //退款中
            if (2 == order.getPreorder_refundstatus()) {

                holder.payView.setText("退款中");
                holder.payView.setTextColor(Color.parseColor("#FAA96D"));
                arrowDrawable1.setBounds(0, 0, arrowDrawable1.getMinimumWidth(), arrowDrawable1.getMinimumHeight());
                holder.payView.setCompoundDrawables(null, null, arrowDrawable1, null);   //图片显示于文字右侧
            }

        } else if (order.getPreorder_paymentstatus() == 0) {

            // setOnClickListener also makes the label clickable again, undoing setClickable(false)
            // from a paid order on an earlier bind; a new listener is made on each bind.
            holder.payView.setText("前往付款");
            holder.payView.setOnClickListener(new OrderPayClickListener(this));
        }

        return convertView;
    }


}
