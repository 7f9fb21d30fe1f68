/*
 * Handles clicks on EntryActivity by opening MyOrderActivity with the "entry" extra set to
 * "entry", then finishes EntryActivity so back does not return to it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class EntryOrderListener implements View.OnClickListener {

    final EntryActivity entryActivity;

    EntryOrderListener(EntryActivity entryActivity){
        this.entryActivity = entryActivity;
    }


    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(entryActivity, MyOrderActivity.class);
        intent.putExtra("entry", "entry");
        entryActivity.startActivity(intent);
        entryActivity.finish();
    }
}
