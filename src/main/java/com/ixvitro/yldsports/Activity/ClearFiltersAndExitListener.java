/*
 * Wipes every saved filter choice, reloads the fragment's filter fields and labels from the
 * now-empty store, then opens MainActivity with tab "0" and closes the current activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class ClearFiltersAndExitListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    ClearFiltersAndExitListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit() writes to disk before it returns, so the reload below sees the emptied
        // "screenInfo" store.
        editor.commit();
        this.fragment.loadFilterValues();
        this.fragment.restoreFilterLabels();
        Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
        intent.putExtra("tab", "0");
        this.fragment.startActivity(intent);
        // Calling finish() after startActivity takes this screen off the back stack, so Back from
        // MainActivity does not return here.
        this.fragment.getActivity().finish();
    }
}
