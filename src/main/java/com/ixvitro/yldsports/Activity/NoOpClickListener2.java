package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * A click listener whose handler does nothing, so a click on a view that uses it has no effect.
 */
class NoOpClickListener2
    implements View.OnClickListener
{
    final ProductListFragment fragment;

	NoOpClickListener2(ProductListFragment fragment)
	{
	    this.fragment = fragment;
	}

    public void onClick(View v)
    {
    }
}
