/*
 * Drives the banner carousel of MatchIntroFragment. Each message with code 291 moves the pager one
 * page forward and schedules the next one, so the loop keeps running until the fragment removes
 * pending messages.
 */
package com.ixvitro.yldsports.Fragment;

import android.os.Handler;
import android.os.Message;

 class BannerHandler extends Handler{
     final MatchIntroFragment fragment;
    BannerHandler(MatchIntroFragment matchIntroFragment) {
        fragment = matchIntroFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {

            case 291:
                fragment.bannerPager.setCurrentItem(++fragment.currentPage);
                fragment.startAutoScroll();
                break;
            default:
                break;
        }

    }
}
