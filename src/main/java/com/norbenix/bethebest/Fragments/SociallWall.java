/*
 * Shows the fragment_social_wall layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class SociallWall extends LayoutFragment {

    public SociallWall() {
        super(R.layout.fragment_social_wall);
    }
}
