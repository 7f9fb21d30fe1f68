package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class ClearFiltersAndExitListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    ClearFiltersAndExitListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onClick(View paramView)
    {
        SharedPreferences.Editor localEditor = this.fragment.getActivity().getSharedPreferences("screenInfo", 0).edit();
        localEditor.clear();
        localEditor.commit();
        this.fragment.loadFilterValues();
        this.fragment.restoreFilterLabels();
        Intent localIntent = new Intent(this.fragment.getActivity(), MainActivity.class);
        localIntent.putExtra("tab", "0");
        this.fragment.startActivity(localIntent);
        this.fragment.getActivity().finish();
    }
}
