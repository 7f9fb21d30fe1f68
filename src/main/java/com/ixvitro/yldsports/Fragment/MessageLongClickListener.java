/*
 * Asks for confirmation before deleting a long-pressed message; the message id is stored in the
 * fragment's requestTag, where DeleteConfirmListener3 reads it when the positive button is
 * pressed.
 */
package com.ixvitro.yldsports.Fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageNoticeFragment fragment;

    MessageLongClickListener(MessageNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // 长按确认删除消息
        boolean flag = false;
        fragment.requestTag = fragment.items.get(position - 1).getId();

        // A message with an empty id gets no dialog and the method returns false, so the long
        // press is not consumed.
        if (!TextUtils.isEmpty(fragment.requestTag)) {
            flag = true;
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("确认")
                    .setMessage("确认删除吗？")
                    .setPositiveButton("确定", new DeleteConfirmListener3(this))
                    .setNegativeButton("取消", null).show();
        }

        return flag;
    }
}
