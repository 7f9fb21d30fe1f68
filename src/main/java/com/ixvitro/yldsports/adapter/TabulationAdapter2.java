/*
 * Binds ActivityItem objects to activity rows showing an image, a name, two subtitles, an address
 * or distance line, a current and a struck-through original price, and coupon, special and level
 * badges. The constructor fixes the image options and derives one image size from the item width
 * passed in. getView reuses a TabulationViewHolder2 stored as the row tag. Several ActivityItem
 * fields carry strings that getView compares with literal texts such as null, true, 0 or a price
 * to choose what to show, and it sets most views on every bind so recycled rows are reset.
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

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TabulationAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private List items = new ArrayList();
    /**
     * Set by the constructor; the image size is derived from it there and is not recomputed if it
     * changes later.
     */
    public int itemWidth;
    DisplayImageOptions displayOptions;
    /**
     * Shared by all rows; its bounds are reset on each bind that shows a distance.
     */
    private Drawable distanceIcon;

    private int imageWidth;
    private int imageHeight;

    public TabulationAdapter2(Context context, List items, int mitemWidth) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemWidth = mitemWidth;

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Image width is the item width minus a fifth, then halved with integer division, and
        // height is that width over 1.5. An item width of 1000 gives (1000 - 200) / 2 = 400 wide
        // and 266 high.
        imageWidth = (mitemWidth - mitemWidth / 5) / 2;
        imageHeight = (int) (imageWidth / 1.5);

        distanceIcon = context.getResources().getDrawable(R.drawable.dd);
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabulationViewHolder2 holder = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.tabulation2, null);
            holder = new TabulationViewHolder2();
            holder.image = (ImageView) convertView.findViewById(R.id.tabuimg);
            holder.listName = (TextView) convertView.findViewById(R.id.listname);
            holder.subtitle1 = (TextView) convertView.findViewById(R.id.id_train_item_subtitle1);
            holder.subtitle2 = (TextView) convertView.findViewById(R.id.id_train_item_subtitle2);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.price = (TextView) convertView.findViewById(R.id.xianjia);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.yuanjia);
            holder.lineX = (TextView) convertView.findViewById(R.id.line_x);
            holder.quanLeft = (TextView) convertView.findViewById(R.id.quan_left);
            holder.huiLeft = (TextView) convertView.findViewById(R.id.hui_left);
            holder.lineV = convertView.findViewById(R.id.line_v);
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.juanLayout = (LinearLayout) convertView.findViewById(R.id.listjuan);
            holder.teLayout = (LinearLayout) convertView.findViewById(R.id.listte);
            holder.huiTv = (TextView) convertView.findViewById(R.id.hui_tv);
            holder.zhenView = (TextView) convertView.findViewById(R.id.listzhen);
            convertView.setTag(holder);
        } else {
            holder = (TabulationViewHolder2) convertView.getTag();
        }

        // Layout params are edited in place on every bind, and both badge views get the same width
        // as the image.
        holder.image.getLayoutParams().width = imageWidth;
        holder.quanLeft.getLayoutParams().width = imageWidth;
        holder.huiLeft.getLayoutParams().width = imageWidth;
        holder.image.getLayoutParams().height = imageHeight;

        // The code field serves both as the image URI and as the view's tag, so a null code leaves
        // the stub in place and loads nothing.
        holder.image.setTag(((ActivityItem) (items.get(position))).getCode());
        // The stub is set first so a recycled row does not keep the previous item's picture while
        // the new one loads.
        holder.image.setImageResource(R.drawable.ic_stub);
        if (holder.image.getTag() != null && ((ActivityItem) (items.get(position))).getCode().equals(holder.image.getTag())) {
            ImageLoader.getInstance().displayImage(((ActivityItem) (items.get(position))).getCode(), holder.image, displayOptions);
        }

        holder.listName.setText(((ActivityItem) (items.get(position))).getName());
        holder.subtitle1.setText(((ActivityItem) (items.get(position))).getExtra1());
        holder.subtitle2.setText(((ActivityItem) (items.get(position))).getNote());

        // A type that is non-null, not the text null and not empty is shown in brackets with no
        // icon; otherwise the flag field decides what appears.
        if (((ActivityItem) (items.get(position))).getType() != null && !((ActivityItem) (items.get(position))).getType().equals("null") && !((ActivityItem) (items.get(position))).getType().equals("")) {
            holder.address.setText("[" + ((ActivityItem) (items.get(position))).getType() + "]");
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setCompoundDrawables(null, null, null, null);
        } else {
            // A flag of exactly 999999999 hides the line; any other flag is parsed as metres, and
            // a non-numeric value makes Double.valueOf throw NumberFormatException.
            if (((ActivityItem) (items.get(position))).getFlag().equals("999999999")) {
                holder.address.setVisibility(View.GONE);
            } else {
                holder.address.setVisibility(View.VISIBLE);
                //在这里解析距离
                double d = Double.valueOf(((ActivityItem) (items.get(position))).getFlag());
                distanceIcon.setBounds(0, 0, distanceIcon.getMinimumWidth() / 3, distanceIcon.getMinimumHeight() / 3);
                String mi = "";
                // Same formatting as the product list: 2345 m gives 2.345 and then 2.3km, while
                // 420.4 m gives 420m.
                if (d > 1000.00) {
                    BigDecimal b = new BigDecimal(d / 1000.00).setScale(1, RoundingMode.HALF_UP);
                    mi = b.toString() + "km";
                } else {
                    BigDecimal b = new BigDecimal(d).setScale(0, RoundingMode.HALF_UP);
                    mi = b.toBigInteger() + "m";
                }
                holder.address.setText(mi);//超过1000米以km显示并保留1位小数，否则显示整数米
                holder.address.setCompoundDrawables(distanceIcon, null, null, null);
            }
        }
        // The title holds the original price; when it reads ￥0, ￥0.0 or 免费, it and its line are
        // made invisible but still keep their space in the layout.
        if (((ActivityItem) (items.get(position))).getTitle().equals("￥0") || ((ActivityItem) (items.get(position))).getTitle().equals("￥0.0")
                || ((ActivityItem) (items.get(position))).getTitle().equals("免费")) {
            holder.originalPrice.setVisibility(View.INVISIBLE);
            holder.lineX.setVisibility(View.INVISIBLE);
        } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.lineX.setVisibility(View.VISIBLE);
        }
        holder.originalPrice.setText(((ActivityItem) (items.get(position))).getTitle());
        // The subtitle holds the current price; for those same zero or free texts, the number
        // field is shown with a ￥ sign instead.
        if (((ActivityItem) (items.get(position))).getSubtitle().equals("￥0") || ((ActivityItem) (items.get(position))).getSubtitle().equals("￥0.0")
                || ((ActivityItem) (items.get(position))).getSubtitle().equals("免费")) {
            holder.price.setText("￥" + ((ActivityItem) (items.get(position))).getNumber());
        } else {
            holder.price.setText(((ActivityItem) (items.get(position))).getSubtitle());
        }

        // Content and rank change visibility only on the exact texts true/false and 0/1, and any
        // other value leaves the recycled row's state.
        if (((ActivityItem) (items.get(position))).getContent().equals("false")) {
            holder.juanLayout.setVisibility(View.GONE);
            holder.lineV.setVisibility(View.GONE);
        } else if (((ActivityItem) (items.get(position))).getContent().equals("true")) {
            holder.juanLayout.setVisibility(View.VISIBLE);
            holder.lineV.setVisibility(View.VISIBLE);
        }
        if (((ActivityItem) (items.get(position))).getRank().equals("0")) {
            holder.zhenView.setVisibility(View.GONE);
            holder.lineV.setVisibility(View.GONE);
        } else if (((ActivityItem) (items.get(position))).getRank().equals("1")) {
            holder.zhenView.setVisibility(View.VISIBLE);
            holder.lineV.setVisibility(View.VISIBLE);
        }

        // This block sets lineV in both branches and runs last, so lineV ends up visible only when
        // the level is present, whatever the two checks above set.
        if (((ActivityItem) (items.get(position))).getLevel() != null && !((ActivityItem) (items.get(position))).getLevel().equals("null") && !((ActivityItem) (items.get(position))).getLevel().equals("")) {
            holder.teLayout.setVisibility(View.VISIBLE);
            holder.lineV.setVisibility(View.VISIBLE);
            holder.huiTv.setText(((ActivityItem) (items.get(position))).getLevel());
        } else {
            holder.teLayout.setVisibility(View.GONE);
            holder.lineV.setVisibility(View.GONE);
        }
        return convertView;
    }
}
