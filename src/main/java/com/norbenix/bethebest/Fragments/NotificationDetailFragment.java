/*
 * Shows one notification in the same notification_item layout the list rows use, reading it from
 * the fragment's arguments.
 */
package com.norbenix.bethebest.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Notification;

/**
 * Shows the Notification that NotificationFragment put under "nfobj". Back pops it and shows the
 * list again.
 */
public class NotificationDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container.
        View rootView = inflater.inflate(R.layout.notification_item, container, false);
        // The arguments must hold a parcelable Notification under "nfobj"; with no arguments or no
        // entry, the next lines throw.
        Notification nfobj = getArguments().getParcelable("nfobj");
        ((TextView) rootView.findViewById(R.id.tvMessage)).setText(nfobj.getMessage());
        ((TextView) rootView.findViewById(R.id.tvTimeStamp)).setText(nfobj.getTimeStamp());
        return rootView;
    }
}
