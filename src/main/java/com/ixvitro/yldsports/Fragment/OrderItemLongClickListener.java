/*
 * On a long press, logs the order and asks the user to confirm its deletion; DeleteConfirmListener
 * starts the deletion if the user confirms.
 */
package com.ixvitro.yldsports.Fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.bean.OrderBean;

class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrderListFragment owner;

    OrderItemLongClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Subtracting one from the position gives the orderList index, as in the click listener.
        OrderBean orderBean = (OrderBean) owner.orderList.get(position - 1);

        Log.e("mPullRefreshListView", orderBean.toString());
        new AlertDialog.Builder(owner.getActivity())
                .setTitle("确认")
                .setMessage("确认删除吗？")
                .setPositiveButton("确定",
                        new DeleteConfirmListener(this, orderBean))
                .setNegativeButton("取消", null).show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }

}
