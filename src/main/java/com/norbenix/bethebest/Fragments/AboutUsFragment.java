/*
 * Shows the fragment_about_us layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class AboutUsFragment extends LayoutFragment {

    public AboutUsFragment() {
        super(R.layout.fragment_about_us);
    }
}
