package com.ixvitro.yldsports.util.custom;

import android.view.View;

//Click listener: toggles the checked state
class CheckBoxClickListener implements View.OnClickListener {
    final MaterialCheckBox checkBox;

    CheckBoxClickListener(MaterialCheckBox checkBox) {
        super();
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
