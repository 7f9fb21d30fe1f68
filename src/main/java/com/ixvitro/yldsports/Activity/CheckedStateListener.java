/*
 * Copies a compound button's checked state into the fragment's isLoaded field as the string "true"
 * or "false" each time the button changes.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.CompoundButton;

class CheckedStateListener
    implements CompoundButton.OnCheckedChangeListener
{
    final ProductListFragment fragment;

    CheckedStateListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
    if (isChecked)
        this.fragment.isLoaded = "true";
    else
        this.fragment.isLoaded = "false";
    }
}
