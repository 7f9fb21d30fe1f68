package com.ixvitro.yldsports.util.custom;

import android.animation.ValueAnimator;

//Checked listener: shows the check mark, then tells the listener the box is checked
class CheckedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MaterialCheckBox checkBox;

    CheckedAnimatorListener(MaterialCheckBox checkBox) {
        super();
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        checkBox.checkMarkProgress = (float) animation.getAnimatedValue();
        checkBox.invalidate();

        if (checkBox.checkMarkProgress >= 1f) {
            checkBox.animating = false;
            if (checkBox.onCheckedChangeListener != null) {
                checkBox.checked = true;
                checkBox.onCheckedChangeListener.onCheckedChanged(checkBox, checkBox.checked);
            }
        }
    }
}
