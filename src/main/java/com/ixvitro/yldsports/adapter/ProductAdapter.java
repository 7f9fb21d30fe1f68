/*
 * Binds Product beans to catalog rows showing an image, a name, a current and a struck-through
 * list price, a distance or like count, and coupon and departure-place badges. Both constructors
 * call loadResources once. It builds the image-loading options, sizes the image from the screen
 * width and loads five icon drawables that all rows then share. getView inflates a row and a
 * ProductViewHolder on first use and reuses both afterwards, and it resets the badge views it
 * changes so recycled rows do not keep them. The optional sort type switches the small location
 * line between a formatted distance and the like count.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.Product;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    private List products;
    private Context context;
    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;
    private int imageWidth;
    private int imageHeight;
    /**
     * These drawables are shared by every row, and getView sets their bounds on each bind, so all
     * rows draw them at the same size.
     */
    private Drawable distanceIcon;
    private Drawable huiIcon;
    private Drawable quanIcon;
    private Drawable zhongIcon;
    private Drawable likeIcon;
    /**
     * When this equals Product_distance, rows show a distance instead of likes; the two-argument
     * constructor leaves it null, which means likes.
     */
    private String sortType;

    public ProductAdapter(List products, Context context) {
        this.products = products;
        this.context = context;
        inflater = LayoutInflater.from(context);
        loadResources();
    }

    public ProductAdapter(List products, Context context, String sortType) {
        this.products = products;
        this.context = context;
        this.sortType = sortType;
        inflater = LayoutInflater.from(context);
        loadResources();
    }

    /**
     * Reads the screen width and resources through context, so it runs only after the constructors
     * have set that field.
     */
    private void loadResources() {
        // Images show a stub while loading and a no-pictures placeholder for empty or failed URIs,
        // are cached on disk but not in memory, and decode as RGB_565 scaled to fit the view
        // exactly.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures).imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // The image is a third of the screen width and its height keeps a 3:2 ratio, so a 1080 px
        // wide screen gives 360 by 240.
        imageWidth = (int) (UiUtils.getScreenWidth(context) / 3f);
        imageHeight = (int) (imageWidth / 1.5f);

        distanceIcon = context.getResources().getDrawable(R.drawable.dd);
        huiIcon = context.getResources().getDrawable(R.drawable.inside_hui);
        quanIcon = context.getResources().getDrawable(R.drawable.inside_quan);
        zhongIcon = context.getResources().getDrawable(R.drawable.inside_zhong);
        likeIcon = context.getResources().getDrawable(R.drawable.like_full);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView for a row.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the text adapters in this package, this returns the Product itself, or null when
        // there is no list.
        return products == null ? null : (Product) products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product item = (Product) products.get(position);
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            // Inflated against the parent but not attached, so the row's XML layout params are
            // resolved for the list.
            convertView = inflater.inflate(R.layout.children_train_item_style1, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.id_train_item_title);
            holder.price1 = (TextView) convertView.findViewById(R.id.id_train_item_price1);
            holder.price2 = (TextView) convertView.findViewById(R.id.id_train_item_price2);
            // setFlags replaces all paint flags with strike-through, which clears anti-aliasing,
            // so the next line turns it back on.
            holder.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price2.getPaint().setAntiAlias(true);
            holder.subtitle1 = (TextView) convertView.findViewById(R.id.id_train_item_subtitle1);
            holder.subtitle2 = (TextView) convertView.findViewById(R.id.id_train_item_subtitle2);
            holder.location = (TextView) convertView.findViewById(R.id.id_train_item_location);
            holder.icon = (ImageView) convertView.findViewById(R.id.id_train_item_icon);
            holder.coupons = (TextView) convertView.findViewById(R.id.id_coupons);
            holder.discount = (TextView) convertView.findViewById(R.id.id_discount);
            holder.all = (TextView) convertView.findViewById(R.id.id_all);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        // The image is resized on every bind so a recycled row keeps the size computed in
        // loadResources.
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        holder.icon.setLayoutParams(layoutParams);

        // The avatar URL is the image URI, and resetViewBeforeLoading clears a recycled row's old
        // picture first.
        ImageLoader.getInstance().displayImage(item.getProduct_avatar(), holder.icon, imageOptions);

        holder.title.setText(TextUtils.isEmpty(item.getProduct_name()) ? "" : item.getProduct_name());
        // 17dong价格
        holder.price1.setText(TextUtils.isEmpty(item.getProduct17dongprice()) ? "" : "￥" + item.getProduct17dongprice());
        // With no list price, the raw 17dong price is shown without the ￥ sign; otherwise the list
        // price is shown with ￥ and drawn struck through.
        holder.price2.setText(TextUtils.isEmpty(item.getProduct_price()) ? item.getProduct17dongprice() : "￥" + item.getProduct_price());
        // The first subtitle shows the audit-fail-reason field, or stays blank when that is empty.
        holder.subtitle1.setText(TextUtils.isEmpty(item.getProduct_auditfailreason()) ? "" : item.getProduct_auditfailreason());

        // Looked up on every bind rather than when the row is created, which costs one
        // findViewById per bind.
        holder.discountMsgLabel = convertView.findViewById(R.id.id_discount_msg_label);

        // A distance is shown only in distance sort mode; any other or missing sort type shows the
        // capped like count.
        if (!TextUtils.isEmpty(sortType) && "Product_distance".equals(sortType)) {
            // A distance whose text form is exactly 9.99999999E8 is not shown as a distance, and
            // the like count is shown instead.
            if (!TextUtils.isEmpty(item.getProductdistance() + "") && !"9.99999999E8".equals(String.valueOf(item.getProductdistance()))) {
                holder.location.setVisibility(View.VISIBLE);
                // 距离（离你多远）
                double d = item.getProductdistance();
                // The shared distance icon is drawn at a third of its minimum size.
                distanceIcon.setBounds(0, 0, distanceIcon.getMinimumWidth() / 3, distanceIcon.getMinimumHeight() / 3);
                String mi = "";
                // Above 1000 m the value becomes km with one decimal, rounded HALF_UP, so 1250
                // gives 1.25 and then 1.3km. Up to 1000 it rounds to whole metres, so 999.6 gives
                // 1000m, and exactly 1000 also stays in metres as 1000m.
                if (d > 1000.00) {
                    BigDecimal b = new BigDecimal(d / 1000.00).setScale(1, RoundingMode.HALF_UP);
                    mi = b.toString() + "km";
                } else {
                    BigDecimal b = new BigDecimal(d).setScale(0, RoundingMode.HALF_UP);
                    mi = b.toBigInteger() + "m";
                }
                holder.location.setText(mi);//超过1000米以km显示并保留1位小数，否则显示整数米
                holder.location.setCompoundDrawables(distanceIcon, null, null, null);
                holder.location.setCompoundDrawablePadding(0);
            } else {
                // Here the like count is not capped at 999+, and visibility is left as the
                // recycled row had it.
                holder.location.setText(item.getProduct_userlike() + "");
                // Dividing by 1 keeps the like icon at its full minimum size, with 5 px of padding
                // between the icon and the count.
                likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth() / 1, likeIcon.getMinimumHeight() / 1);
                holder.location.setCompoundDrawables(likeIcon, null, null, null);
                holder.location.setCompoundDrawablePadding(5);
            }
        } else {
            holder.location.setVisibility(View.VISIBLE);
            // Counts above 999 read 999+, so 1200 shows 999+ while 999 shows 999.
            holder.location.setText((item.getProduct_userlike() > 999 ? "999+" : item.getProduct_userlike() + ""));
            likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth() / 1, likeIcon.getMinimumHeight() / 1);
            holder.location.setCompoundDrawables(likeIcon, null, null, null);
            holder.location.setCompoundDrawablePadding(5);
        }

        // Badge icons shrink to their minimum size divided by 1.3 and truncated, so a 39 px icon
        // becomes 30 px.
        huiIcon.setBounds(0, 0, (int) (huiIcon.getMinimumWidth() / 1.3), (int) (huiIcon.getMinimumHeight() / 1.3));
        quanIcon.setBounds(0, 0, (int) (quanIcon.getMinimumWidth() / 1.3), (int) (quanIcon.getMinimumHeight() / 1.3));
        zhongIcon.setBounds(0, 0, (int) (zhongIcon.getMinimumWidth() / 1.3), (int) (zhongIcon.getMinimumHeight() / 1.3));

        // setCompoundDrawables draws a drawable at the bounds it already has, which is why the
        // bounds are set just above.
        holder.coupons.setCompoundDrawables(huiIcon, null, null, null);
        holder.discount.setCompoundDrawables(quanIcon, null, null, null);
        holder.all.setCompoundDrawables(zhongIcon, null, null, null);

        // When the product has a coupon, the badge reads 可领取N元优惠券 with the coupon amount as N.
        // Both branches set visibility, so a recycled row is always reset.
        if (item.isProducthascoupon()) {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText("可领取" + item.getProduct_couponwhenorder() + "元优惠券");
        } else {
            holder.discount.setVisibility(View.GONE);
        }
        // The coupons view shows the travel start place, and it is hidden when that field is
        // empty.
        if (!TextUtils.isEmpty(item.getProduct_travelstartplace())) {
            holder.coupons.setVisibility(View.VISIBLE);
            holder.coupons.setText(item.getProduct_travelstartplace());
        } else {
            holder.coupons.setVisibility(View.GONE);
        }
        // The label is visible whenever either badge above is shown, and hidden only when both are
        // gone.
        if (item.isProducthascoupon() || !TextUtils.isEmpty(item.getProduct_travelstartplace())) {
            holder.discountMsgLabel.setVisibility(View.VISIBLE);
        } else {
            holder.discountMsgLabel.setVisibility(View.GONE);
        }
        return convertView;
    }

}
