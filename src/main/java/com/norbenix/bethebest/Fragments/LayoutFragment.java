/*
 * Inflates a fixed layout for plain screens and is the base of RecordsFragment's list screens.
 */
package com.norbenix.bethebest.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen that only shows its own layout; subclasses name the layout.
 */
public class LayoutFragment extends Fragment {
    private final int layoutId;

    protected LayoutFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }
}
