/*
 * Click handler on a registration row's image that asks the RegistrationActivity, reached through
 * the item listener, to choose an image.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final RegistrationItemClickListener parent;

     ImageClickListener(RegistrationItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.chooseImage();
    }
}
