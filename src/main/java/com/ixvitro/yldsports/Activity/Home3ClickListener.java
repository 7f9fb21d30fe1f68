/*
 * Click handler on ZhuceActivity3 that opens MainActivity with the extra "tab" set to "4", the
 * same extra UserRegisterTask sends after registering, then finishes ZhuceActivity3.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class Home3ClickListener implements View.OnClickListener {
    final ZhuceActivity3 activity;

    Home3ClickListener(ZhuceActivity3 zhuceActivity3) {
        activity = zhuceActivity3;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity , MainActivity.class);
        intent.putExtra("tab","4");
        activity.startActivity(intent);
        activity.finish();
    }
}
