/*
 * Asks for confirmation before deleting the message chosen through XinxiItemClickListener. The
 * positive button hands off to XinxiDeleteConfirmListener, and the negative button has no
 * listener, so it only dismisses the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;

class XinxiDeleteClickListener implements View.OnClickListener {
    final XinxiItemClickListener itemListener;

    XinxiDeleteClickListener(XinxiItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(itemListener.activity)
                .setTitle("确认")
                .setMessage("确认删除吗？")
                .setPositiveButton("确定", new XinxiDeleteConfirmListener(this))
                .setNegativeButton("取消", null)
                .show();
    }
}
