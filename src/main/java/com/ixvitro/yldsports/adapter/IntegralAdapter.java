/*
 * Shows a list of Integral point records, one row each with a description, a pay time and a signed
 * point count; rows are recycled through an IntegralViewHolder kept in the view tag.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.Integral;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    private Context context;
    private List integrals;
    private LayoutInflater inflater;

    public IntegralAdapter(List integrals, Context context) {
        this.integrals = integrals;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return integrals == null ? 0 : integrals.size();
    }

    public Object getItem(int i) {
        return integrals == null ? null : (Integral) integrals.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Integral i = (Integral) integrals.get(position);
        IntegralViewHolder holder;

        if (convertView == null) {
            holder = new IntegralViewHolder();
            // Inflating against the parent without attaching lets the row take its layout params
            // from the list.
            convertView = inflater.inflate(R.layout.integral_detail_list_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.id_integral_name);
            holder.date = (TextView) convertView.findViewById(R.id.id_integral_date);
            holder.count = (TextView) convertView.findViewById(R.id.id_integral_count);
            convertView.setTag(holder);
        } else {
            holder = (IntegralViewHolder) convertView.getTag();
        }
        // 设置数据
        holder.title.setText(TextUtils.isEmpty(i.getPreorder_points_description()) ? "" : i.getPreorder_points_description());
        // A null or empty pay time, like the description above, shows as an empty string.
        holder.date.setText(TextUtils.isEmpty(i.getPreorder_paytime()) ? "" : i.getPreorder_paytime());
        int num = i.getPoints();
        // Only positive counts get an explicit plus sign: 5 shows "+5", while 0 and -3 show "0"
        // and "-3" through string concatenation.
        if (num > 0) {
            holder.count.setText("+" + num);
        } else
            holder.count.setText(num + "");
        return convertView;
    }

    /**
     * Caches the three text views of a row so recycled rows skip findViewById.
     */
    class IntegralViewHolder {
        TextView title;
        TextView date;
        TextView count;
    }
}
