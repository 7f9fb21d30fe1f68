package com.ixvitro.yldsports.util.custom;

import android.animation.ValueAnimator;

//Checkmark hide listener
class CheckMarkHideListener implements ValueAnimator.AnimatorUpdateListener {
    final MaterialCheckBox checkBox;

    CheckMarkHideListener(MaterialCheckBox checkBox) {
        super();
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        checkBox.checkMarkProgress = 1.0f - progress;
        checkBox.invalidate();

        if (progress >= 1f) {
            checkBox.animating = false;
            checkBox.onCheckMarkHidden();
        }
    }
}
