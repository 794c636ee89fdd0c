/*
 * Shows the fragment_contact layout as is, through LayoutFragment's inflation.
 */
package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.R;

public class ContactFragment extends LayoutFragment {

    public ContactFragment() {
        super(R.layout.fragment_contact);
    }
}
