/*
 * Builds a ViewPager with the subclass's adapter and ties a TabLayout to it; the subclasses pass
 * Titles and its length to their adapters, so the tab count and labels come from this array.
 */
package com.norbenix.bethebest.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbenix.bethebest.R;

/**
 * Two tabs, Baseball and Softball, over the pages that the subclass's adapter gives.
 */
public abstract class TabsFragment extends Fragment {
    CharSequence Titles[] = {"Baseball", "Softball"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = rootView.findViewById(R.id.pager);
        // The adapter must be set before setupWithViewPager, which creates the tabs from the
        // adapter's pages and titles.
        pager.setAdapter(createAdapter());
        ((TabLayout) rootView.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return rootView;
    }

    protected abstract PagerAdapter createAdapter();
}
