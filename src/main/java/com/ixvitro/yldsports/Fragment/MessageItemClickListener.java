/*
 * Opens XinxiDetailActivity for a tapped message, passing its title, type, send time and content
 * as read back from the OrderInfo2 fields that LoadMessageListTask filled.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.XinxiDetailActivity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageNoticeFragment fragment;

    MessageItemClickListener(MessageNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent xintent = new Intent(fragment.getActivity(), XinxiDetailActivity.class);
        // 传递参数
        xintent.putExtra("XinName", fragment.items.get(position - 1).getCount());// 标题
        xintent.putExtra("xileixing", fragment.items.get(position - 1).getOrderNo());// 类型
        xintent.putExtra("xidata", fragment.items.get(position - 1).getCreateTime());// 时间
        xintent.putExtra("messagecontent", fragment.items.get(position - 1).getPhone());// 内容
        fragment.startActivity(xintent);
    }
}
