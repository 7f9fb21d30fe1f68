/*
 * Compares the user's balance with the item's points price before asking the activity to submit
 * the exchange.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class IntegralExchangeSubmitClickListener implements View.OnClickListener {
    final IntegralExchangeActivity activity;

    IntegralExchangeSubmitClickListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String prz = IntegralExchangeActivity.priceText.getText().toString().replaceAll("分", "");
        if (activity.userAddress != null){
            // userAddress is parsed as the balance, and non-numeric text throws here.
            activity.priceValue = Float.parseFloat(activity.userAddress);
        }
        // When the price text is empty or equals the forfree string, pointsValue keeps its
        // previous value.
        if ((prz != null) && (!prz.equals("")) && (!prz.equals(activity.context.getString(R.string.forfree)))) {
            activity.pointsValue = Float.parseFloat(prz);
        }
        // For example, a balance of 80 against a price of 100 shows the panjifen toast, while 100
        // against 100 submits.
        if (activity.priceValue < activity.pointsValue){
            Toast.makeText(activity.context, activity.context.getString(R.string.panjifen), Toast.LENGTH_SHORT).show();
        } else{
            activity.submitExchange();
        }
    }
}
