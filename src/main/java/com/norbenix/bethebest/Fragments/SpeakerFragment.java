package com.norbenix.bethebest.Fragments;

import android.support.v4.view.PagerAdapter;

import com.norbenix.bethebest.Tabs.ViewPagerAdapter;

/**
 * The Baseball and Softball speaker lists, one tab each.
 */
public class SpeakerFragment extends TabsFragment {

    @Override
    protected PagerAdapter createAdapter() {
        return new ViewPagerAdapter(getChildFragmentManager(), Titles, Titles.length);
    }
}
