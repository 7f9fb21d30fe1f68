package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class RaisesPagerAdapter extends android.support.v4.app.y {
		private List fragments;
		final RaisesActivity activity;
		public RaisesPagerAdapter(RaisesActivity activity, android.support.v4.app.r fm, List fragments) {
			super(fm);
			this.activity = activity;
			this.fragments = fragments;
		}

		@Override
		public Fragment a(int position) {
			return (Fragment) fragments.get(position);
		}
		@Override
		public int b() {
			return fragments.size();
		}
	}
