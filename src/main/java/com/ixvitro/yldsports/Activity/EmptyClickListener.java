/*
 * Click listener whose onClick does nothing; it keeps the AddressItemClickListener it was built
 * with but never uses it.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener {
    final AddressItemClickListener addressItemClickListener;

    // 构造函数
    EmptyClickListener(AddressItemClickListener listener) {
        this.addressItemClickListener = listener;
    }

    // 点击时不做任何处理
    @Override
    public void onClick(View view) {
    }
}
