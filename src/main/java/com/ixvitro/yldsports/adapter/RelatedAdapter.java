/*
 * Shows a list of ActivityItem objects as rows with the item's name in one text view and its
 * subtitle in the price view. When a related_list row is first inflated, a RelatedViewHolder is
 * made for it and stored as its tag. The holder is reused each time the list recycles that row, so
 * the two views are looked up only once per row.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class RelatedAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this with the caller's list, which is read directly.
     */
    private List items = new ArrayList();

    public RelatedAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the ActivityItem, so callers needing the data must read the
        // list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelatedViewHolder holder = null;
        if (convertView == null) {

            // Inflated with no parent, so the root's layout_ attributes are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.related_list, null);
            holder = new RelatedViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.related_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.related_Price);
            convertView.setTag(holder);
        } else {
            holder = (RelatedViewHolder) convertView.getTag();
        }

        // Every element must be an ActivityItem, or the cast throws ClassCastException.
        holder.nameView.setText(((ActivityItem) (items.get(position))).getName());
        // The price view is filled from the item's subtitle.
        holder.priceView.setText(((ActivityItem) (items.get(position))).getSubtitle());

        return convertView;
    }
}
