/*
 * Opens RaiseDetailsActivity for a tapped row of NoticeFragment's list and passes the matching
 * UserZcListEntity under the "RAISE_DETAILS" extra.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.RaiseDetailsActivity;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

class RaiseItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeFragment fragment;

	RaiseItemClickListener(final NoticeFragment fragment) {
		super();
		this.fragment=fragment;

	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), RaiseDetailsActivity.class);
		// The list position runs one ahead of the items index, so position 1 maps to items.get(0).
		UserZcListEntity raise = (UserZcListEntity) fragment.items.get(position - 1);
		intent.putExtra("RAISE_DETAILS", raise);
		fragment.startActivity(intent);
	}
}
