package com.norbenix.bethebest.Tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbenix.bethebest.Fragments.BaseballEventFragment;
import com.norbenix.bethebest.Fragments.SoftBallEventFragment;

/**
 * Supplies the event tabs. Pages are rebuilt on demand, and each getItem call returns a new
 * fragment instance.
 */
public class ViewPagerAdapterEvent extends FragmentStatePagerAdapter
{
    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapterEvent is created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapterEvent is created

    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapterEvent(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs)
    {
        super(fm);
        this.Titles = mTitles;

        this.NumbOfTabs = mNumbOfTabs;

    }
    /**
     * Only position 0 gives the baseball page and any higher position gives softball, so more than
     * 2 tabs would show softball again.
     */
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        if(position == 0)
        {
            fragment = new BaseballEventFragment();

        }
        else
        {

            fragment = new SoftBallEventFragment();
        }
        return fragment;
    }

    /**
     * The position indexes Titles directly, so the array needs an entry for every tab counted by
     * getCount.
     */
    @Override
    public CharSequence getPageTitle(int position)
    {
        return Titles[position];
    }

    // This method returns the number of tabs for the tabs Strip

    @Override
    public int getCount()
    {
        return NumbOfTabs;
    }

}
