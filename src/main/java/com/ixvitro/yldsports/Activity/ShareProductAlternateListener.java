/*
 * Shares a product page built from the static product id, with the activity's pendingSubtitle as
 * the title, descriptionHtml as the description and the favicon resource as the thumbnail. It
 * passes false as the last shareWebpage argument, the only difference from ShareProductListener.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class ShareProductAlternateListener implements View.OnClickListener
{
    ShareProductAlternateListener(ProductDetailsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        String url = (new StringBuilder("http://www.shop.example/product/")).append(ProductDetailsActivity.productId).toString();
        String title = activity.pendingSubtitle;
        String description = activity.descriptionHtml;
        android.graphics.Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.favicon);
        IncoolApplication.shareWebpage(url, title, description, thumb, false);
    }

    final ProductDetailsActivity activity;
}
