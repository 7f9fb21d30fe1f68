/*
 * Applies list results that arrive as messages for ActivityListFragment. Code 1002 appends the
 * message's List to the shared activities list, and code 1003 replaces its contents; both then
 * refresh the adapter. Other codes are ignored, and obj must be a List for the two handled codes.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ActivityListHandler extends Handler {
    final ActivityListFragment owner;

    ActivityListHandler(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1002:
                List moreItems = (List) message.obj;
                this.owner.activities.addAll(moreItems);
                this.owner.adapter.notifyDataSetChanged();
                break;
            case 1003:
                List items = (List) message.obj;
                this.owner.activities.clear();
                this.owner.activities.addAll(items);
                this.owner.adapter.notifyDataSetChanged();
        }

    }
}
