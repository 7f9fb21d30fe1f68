/*
 * Supplies ViewPager pages, each a new AdvertisementFragment whose arguments hold one serializable
 * ad from the list; with loop on, the page count is inflated so positions wrap around the list.
 */
package com.ixvitro.yldsports.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixvitro.yldsports.Fragment.AdvertisementFragment;

import java.io.Serializable;
import java.util.List;

public class AdPagerAdapter extends FragmentPagerAdapter {
	private List ads;
	private boolean loop;


	public AdPagerAdapter(FragmentManager fm, List ads, boolean loop) {
		super(fm);
		this.ads = ads;
		this.loop = loop;
	}

	@Override
	public Fragment getItem(int arg0) {
		AdvertisementFragment af = new AdvertisementFragment();
		Bundle ba = new Bundle();
		if (ads.size() > 0) {
			// The modulo folds looped positions back into range, e.g. with 3 ads page 4 shows
			// ads.get(1); an empty list leaves ADBeans out of the arguments.
			ba.putSerializable("ADBeans", (Serializable) ads.get(arg0%ads.size()));
		}
		af.setArguments(ba);
		return af;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //Warning：不要在这里调用removeView
         super.destroyItem(container, position, object);
    }


	@Override
	public int getCount() {
		// Looping reports 1000 pages per ad, e.g. 3 ads give 3000 pages.
		return loop ? ads.size() * 1000 : ((ads == null) ? 0 : ads.size());
	}
}
