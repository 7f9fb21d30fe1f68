/*
 * Applies list results, delivered as Message objects, to AuditionActivity's dataList and adapter
 * on the handler's thread. Code 1002 appends a page, 1003 replaces the whole list, and any other
 * code is ignored.
 */
package com.ixvitro.yldsports;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class AuditionHandler extends Handler {
	AuditionHandler(AuditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default: {
			break;
		}
		case 1002: {
			// For codes 1002 and 1003, msg.obj must be a List, or this cast throws.
			List listItems = (List) msg.obj;
			this.activity.dataList.addAll(listItems);
			this.activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1003: {
			List listItems = (List) msg.obj;
			this.activity.dataList.clear();
			this.activity.dataList.addAll(listItems);
			// When the replaced list is empty, the empty layout is shown with the date string in
			// one text view and the other two cleared. Otherwise the layout is hidden.
			if ((this.activity.dataList == null)
					|| (this.activity.dataList.size() < 1)) {
				this.activity.emptyViewGg.setText(R.string.date);
				this.activity.emptyViewGp.setText("");
				this.activity.emptyView.setText("");
				this.activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyLayout.setVisibility(View.GONE);
			}
			this.activity.listAdapter.notifyDataSetChanged();
			break;
		}
		}
	}
	
	final AuditionActivity activity;
}
