/*
 * Serves a fixed list of fragments to a ViewPager by position; the list's size is the page count.
 * Every element must be a Fragment, because getItem casts each one.
 */
package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class RaisesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		private List fragments;
		final RaisesActivity activity;
		public RaisesPagerAdapter(RaisesActivity activity, android.support.v4.app.FragmentManager fm, List fragments) {
			super(fm);
			this.activity = activity;
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return (Fragment) fragments.get(position);
		}
		@Override
		public int getCount() {
			return fragments.size();
		}
	}
