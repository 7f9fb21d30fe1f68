package com.ixvitro.yldsports.util.custom;

import android.animation.ValueAnimator;

//Uncheck animation: the main circle radius goes back from maxRadius to minRadius and the colour
//blends back, then the listener is told the box is unchecked
class UncheckAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MaterialCheckBox checkBox;

    UncheckAnimatorListener(MaterialCheckBox checkBox) {
        super();
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float reverse = 1.0f - progress;
        //与选中的过程相反
        checkBox.currentRadius = (int) (checkBox.minRadius + (checkBox.maxRadius - checkBox.minRadius) * reverse);
        //colour blend between the two colours, reversed
        checkBox.paint.setColor(checkBox.blendColors(reverse, checkBox.blendStartColor, checkBox.blendEndColor));
        checkBox.invalidate();

        if (progress >= 1f) {
            checkBox.animating = false;
            if (checkBox.onCheckedChangeListener != null) {
                checkBox.checked = false;
                checkBox.onCheckedChangeListener.onCheckedChanged(checkBox, checkBox.checked);
            }
        }
    }
}
