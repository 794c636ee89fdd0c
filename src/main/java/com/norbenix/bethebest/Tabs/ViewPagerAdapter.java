package com.norbenix.bethebest.Tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbenix.bethebest.Fragments.BaseballSpeakerFragment;
import com.norbenix.bethebest.Fragments.SoftballSpeakerFragment;

/**
 * Supplies the speaker tabs. A state pager adapter rebuilds pages on demand, and each getItem call
 * creates a fresh fragment.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter
{
    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created

    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs)
    {
        super(fm);
        this.Titles = mTitles;

        this.NumbOfTabs = mNumbOfTabs;

    }
    /**
     * Position 0 is baseball and every other position is softball, so a tab count above 2 would
     * repeat the softball page.
     */
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        if(position == 0)
        {
            fragment = new BaseballSpeakerFragment();

        }
        else
        {

            fragment = new SoftballSpeakerFragment();
        }
        return fragment;
    }

    /**
     * Titles must hold at least NumbOfTabs entries, because the position is used directly as the
     * index.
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
