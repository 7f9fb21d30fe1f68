/*
 * Shows a list of address strings, one address_item row each, and reuses inflated rows through a
 * ThreeTextViewHolder stored in each row's tag. The mode string given at construction decides
 * whether a row number is shown and whether the third text view is hidden.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter
{

	private LayoutInflater inflater;

	private List items;

	private String mode = "";

	public AddressAdapter(Context context, List items, String mode)
	{
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.mode = mode;

	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		// Returns the position itself, not the list element, so callers that need the address must
		// read items directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent)
	{

		ThreeTextViewHolder holder = null;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.address_item, null);
			holder = new ThreeTextViewHolder();
			holder.first = (TextView) convertView.findViewById(R.id.address_n);
			holder.second = (TextView) convertView.findViewById(R.id.address_itme);
			holder.third = (TextView) convertView.findViewById(R.id.daletetv);
			convertView.setTag(holder);
		} else
		{
			holder = (ThreeTextViewHolder) convertView.getTag();
		}

		// mode must be non-null. "goods" shows a 1-based number and hides the third view, and
		// "Tourist" only shows the number. Position 0 shows "1". Any other mode leaves the first
		// view as it was inflated or reused.
		if (mode.equals("goods"))
		{
			holder.first.setText(postion + 1 + "");
			holder.third.setVisibility(View.GONE);

		} else if (mode.equals("Tourist"))
		{
			holder.first.setText(postion + 1 + "");
		}

		holder.second.setText((CharSequence) items.get(postion));

		return convertView;
	}

}
