/*
 * Opens XinxiDetailActivity for the message last tapped and records that row's checkbox state in
 * MessageAdapter's checked-state map.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MessageAdapter;
import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiDetailClickListener implements View.OnClickListener {
    final XinxiItemClickListener itemListener;

    XinxiDetailClickListener(XinxiItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The list position saved by XinxiItemClickListener is reduced by 1 to index messages, so
     * position 3 reads messages.get(2). A position of 0 gives index -1 and throws.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(itemListener.activity, XinxiDetailActivity.class);
        // The extras XinName, xileixing, xidata and messagecontent carry getCount, getOrderNo,
        // getCreateTime and getPhone of the same message.
        intent.putExtra("XinName", ((OrderInfo2) itemListener.activity.messages.get(itemListener.activity.pageIndex - 1)).getCount());
        intent.putExtra("xileixing", ((OrderInfo2) itemListener.activity.messages.get(itemListener.activity.pageIndex - 1)).getOrderNo());
        intent.putExtra("xidata", ((OrderInfo2) itemListener.activity.messages.get(itemListener.activity.pageIndex - 1)).getCreateTime());
        intent.putExtra("messagecontent", ((OrderInfo2) itemListener.activity.messages.get(itemListener.activity.pageIndex - 1)).getPhone());

        itemListener.activity.startActivity(intent);
        // finish only schedules the close, so the checkbox bookkeeping below still runs on this
        // click.
        itemListener.activity.finish();

        CheckBox checkbox = (CheckBox) itemListener.activity.placeholderView.findViewById(R.id.check);
        // The map key uses the same position minus 1. selectedCount then moves up or down by one
        // to follow the checkbox state.
        MessageAdapter.getCheckedStates().put(itemListener.activity.pageIndex - 1, checkbox.isChecked());

        if (checkbox.isChecked()) {
            itemListener.activity.selectedCount++;
        } else {
            itemListener.activity.selectedCount--;
        }
    }
}
