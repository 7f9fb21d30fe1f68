/*
 * When a grid cell is tapped, attaches per-option handlers to the cell's title and image instead
 * of acting itself.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.VoteOption;

class VoteItemClickListener3 implements AdapterView.OnItemClickListener {
	final VoteoPtionActivity activity;

	VoteItemClickListener3(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first tap on a cell only attaches listeners. Later taps on the title cast a vote
		// directly, and taps on the image open the detail screen.
		TextView textView = (TextView) view.findViewById(R.id.vote_tv);
		ImageView imagView = (ImageView) view.findViewById(R.id.tabuimg);
		// The option id comes from the same position in the activity's options list that the
		// adapter displays.
		final String voptId = ((VoteOption) activity.options.get(position))
				.getVoteOptionId();
		((VoteOption) activity.options.get(position)).getCreateTime();
		textView.setOnClickListener(new VoteTitleClickListener(this, voptId));
		imagView.setOnClickListener(new VoteImageClickListener(this, voptId, position));
	}
}
