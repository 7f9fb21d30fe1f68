package com.ixvitro.yldsports.Activity;

import android.widget.CompoundButton;

class CheckedStateListener
    implements CompoundButton.OnCheckedChangeListener
{
    final ProductListFragment fragment;

    CheckedStateListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
    if (paramBoolean)
        this.fragment.isLoaded = "true";
    else
        this.fragment.isLoaded = "false";
    }
}
