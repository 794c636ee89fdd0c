package com.norbenix.bethebest.Fragments;

import android.support.v4.view.PagerAdapter;

import com.norbenix.bethebest.Tabs.ViewPagerAdapterEvent;

/**
 * The Baseball and Softball event lists, one tab each.
 */
public class EventFragment extends TabsFragment {

    @Override
    protected PagerAdapter createAdapter() {
        return new ViewPagerAdapterEvent(getChildFragmentManager(), Titles, Titles.length);
    }
}
