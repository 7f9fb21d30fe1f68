package com.ixvitro.yldsports.Activity;

import android.support.v4.app.Fragment;

import java.util.List;

class TrainingPagerAdapter extends android.support.v4.app.y {
    private List fragments;
    final TrainingActivity activity;

    public TrainingPagerAdapter(TrainingActivity activity, android.support.v4.app.r tr1, List list) {
        super(tr1);

        this.activity = activity;
        this.fragments = list;
    }

    @Override
    public Fragment a(int index) {
        return (Fragment) this.fragments.get(index);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

}
