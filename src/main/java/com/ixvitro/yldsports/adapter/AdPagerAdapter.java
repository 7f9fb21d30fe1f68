package com.ixvitro.yldsports.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.y;
import android.view.ViewGroup;

import com.ixvitro.yldsports.Fragment.AdvertisementFragment;

import java.io.Serializable;
import java.util.List;

public class AdPagerAdapter extends y {
	private List ads;
	private boolean loop;


	public AdPagerAdapter(r fm, List ads, boolean loop) {
		super(fm);
		this.ads = ads;
		this.loop = loop;
	}

	@Override
	public Fragment a(int arg0) {
		AdvertisementFragment af = new AdvertisementFragment();
		Bundle ba = new Bundle();
		if (ads.size() > 0) {
			ba.putSerializable("ADBeans", (Serializable) ads.get(arg0%ads.size()));
		}
		af.setArguments(ba);
		return af;
	}

	@Override
    public void a(ViewGroup container, int position, Object object) {
        //Warning：不要在这里调用removeView
         super.a(container, position, object);
    }


	@Override
	public int b() {
		return loop ? ads.size() * 1000 : ((ads == null) ? 0 : ads.size());
	}
}
