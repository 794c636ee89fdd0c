/*
 * Shows the fragment_home layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class FragmentHome extends LayoutFragment {

    public FragmentHome() {
        super(R.layout.fragment_home);
    }
}
