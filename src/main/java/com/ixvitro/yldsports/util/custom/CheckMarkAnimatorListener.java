package com.ixvitro.yldsports.util.custom;

import android.animation.ValueAnimator;

//Check animation: the main circle radius goes from 10 to maxRadius and the colour blends in
class CheckMarkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MaterialCheckBox checkBox;

    CheckMarkAnimatorListener(MaterialCheckBox checkBox) {
        super();
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        //10为原来的半径，maxRadius为新的半径
        checkBox.currentRadius = (int) (10 + (checkBox.maxRadius - 10) * progress);
        //colour blend between the two colours
        checkBox.paint.setColor(checkBox.blendColors(progress, checkBox.blendStartColor, checkBox.blendEndColor));
        checkBox.invalidate();

        if (progress >= 1f) {
            checkBox.animating = false;
            checkBox.circleAnimating = false;
            checkBox.onCheckCircleFinished();
        }
    }
}
