package com.ixvitro.yldsports.Activity;

import android.view.View;

class NoOpClickListener2
    implements View.OnClickListener
{
    final ProductListFragment fragment;

	NoOpClickListener2(ProductListFragment paramProductListFragment)
	{
	    this.fragment = paramProductListFragment;
	}

    public void onClick(View paramView)
    {
    }
}
