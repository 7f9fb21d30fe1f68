/*
 * Click listener that EventAdapter attaches to each day's nested list, holding the adapter that
 * created it.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.AdapterView;

class EventItemClickListener implements AdapterView.OnItemClickListener{
	final EventAdapter adapter;

	EventItemClickListener(EventAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}
