/*
 * Starts AllCommentActivity for the current product, passing the static
 * ProductDetailsActivity.productId and the activity's vendorId as extras. The receiving screen
 * must read them under these same keys.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class OpenAllCommentsListener implements View.OnClickListener
{
    OpenAllCommentsListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, AllCommentActivity.class);
        intent.putExtra("product_id", ProductDetailsActivity.productId);
        intent.putExtra("product_vendorid", activity.vendorId);
        activity.startActivity(intent);
    }

    final ProductDetailsActivity activity;
}
