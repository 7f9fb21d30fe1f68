/*
 * Handles a follow tap on the product page and ignores rapid double taps. A user who is not signed
 * in gets a toast and is sent to LoginActivity with identifier "order"; otherwise a
 * FollowProductTask starts with the stored user id and the product id.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.UserPrefs;

class FollowClickListener implements View.OnClickListener {
    @Override
    public void onClick(View arg0) {
        if (!NetworkUtils.isFastDoubleClick()) {
            UserPrefs rootActivity = new UserPrefs(activity.getApplicationContext());
            String userId = rootActivity.getUid();
            // An empty uid from UserPrefs is taken to mean that no user is signed in.
            if (userId.equals("")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("identifier", "order");
                Toast.makeText(activity.context, "只有登录后才能关注商品", Toast.LENGTH_SHORT).show();

                activity.startActivity(intent);
            } else {

                FollowProductTask task = new FollowProductTask(activity, activity.context, true);
                // productId is read as a static field of ProductDetailsActivity, not from this
                // activity instance.
                task.execute(new String[] {userId, ProductDetailsActivity.productId});

            }
        }
    }

    final ProductDetailsActivity activity;

    FollowClickListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
