/*
 * Binds a list of OptionItem entries to match rows showing a date, an opponent and two scores. The
 * current app language is read on each bind, and it decides which OptionItem field supplies the
 * opponent's name.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.OptionItem;

import java.util.ArrayList;

public class ShooterGameAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Refreshed on every getView call instead of once, so a language change shows on the next
	 * redraw.
	 */
	private int language;
	private Context context;

	public ShooterGameAdapter(Context context, ArrayList items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position rather than the OptionItem.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		language = IncoolApplication.getLanguage();
		ShooterGameViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated without a parent, so layout params from the row's root element
			// are not applied.
			convertView = inflater.inflate(R.layout.shootergame_list_itme, null);
			holder = new ShooterGameViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.shootergame_date);
			holder.opponent = (TextView) convertView.findViewById(R.id.shootergame_opponent);
			holder.biScore = (TextView) convertView.findViewById(R.id.shootergame_bi_score);
			holder.denScore = (TextView) convertView.findViewById(R.id.shootergame_den_score);
			convertView.setTag(holder);
		} else {
			holder = (ShooterGameViewHolder) convertView.getTag();
		}
		// The OptionItem fields are reused for match data: the name holds the date, and the hint
		// and default value hold the two scores.
		holder.date.setText(((OptionItem) items.get(position)).getName());
		// Language 0 reads the opponent from the unit field, and any other language reads it from
		// the value field.
		if (language == 0) {
			holder.opponent.setText(((OptionItem) items.get(position)).getUnit());
		} else {
			holder.opponent.setText(((OptionItem) items.get(position)).getValue());
		}
		holder.biScore.setText(((OptionItem) items.get(position)).getHint());
		holder.denScore.setText(((OptionItem) items.get(position)).getDefaultValue());
		convertView.setTag(holder);

		return convertView;
	}

}
