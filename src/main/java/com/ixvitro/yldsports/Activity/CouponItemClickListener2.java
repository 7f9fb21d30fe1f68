/*
 * Saves the name in a tapped coupon row as the chosen coupon, then rebuilds the coupon list. The
 * text comes from the row's matches_name view and is written under usecoupon in the private
 * screenInfo preferences. A new FilterAdapter over the activity's couponItems then replaces the
 * list's adapter so the rows are drawn again.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.FilterAdapter;

class CouponItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final UseCouponActivity activity;

    CouponItemClickListener2(UseCouponActivity usecouponactivity) {
        activity = usecouponactivity;
    }

    @Override
    @SuppressLint({ "CommitPrefEdits"})
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String s = ((TextView)view.findViewById(R.id.matches_name)).getText().toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.putString("usecoupon", s);
        // commit writes synchronously, so the value is saved before the new adapter is created.
        editor.commit();
        activity.couponList.setAdapter(new FilterAdapter(activity, activity.couponItems));
    }
}
