/*
 * Receives list results as Message objects and applies them to HomeActivity. Code 1002 appends to
 * gridItems, 1003 replaces gridItems, 1015 appends to recommendList shown by listAdapter, and any
 * other code is ignored.
 */
package com.ixvitro.yldsports;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

class HomeHandler extends Handler {
	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default: {
			break;
		}
		case 1002: {
			List listItems = (List) msg.obj;
			this.activity.gridItems.addAll(listItems);
			this.activity.gridAdapter.notifyDataSetChanged();
			break;
		}
		case 1003: {
			List listItems = (List) msg.obj;
			this.activity.gridItems.clear();
			this.activity.gridItems.addAll(listItems);
			this.activity.gridAdapter.notifyDataSetChanged();
			break;
		}
		case 1015: {
			List listItems = (List) msg.obj;
			this.activity.recommendList.addAll(listItems);
			// Logs the running size of recommendList under the tag TAG after each append.
			Log.d("TAG", this.activity.recommendList.size() + "add");
			this.activity.listAdapter.notifyDataSetChanged();
			break;
		}
		}
	}
	
	final HomeActivity activity;
}
