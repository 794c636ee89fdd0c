/*
 * Turns each Notification into a notification_item row, the same layout NotificationDetailFragment
 * uses to show a single notification.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Notification;

import java.util.List;

/**
 * Fills notification_item with a notification's message and time stamp.
 */
public class NotificationArrayAdapter extends RowAdapter<Notification> {

    public NotificationArrayAdapter(Context context, int resource, List<Notification> objects) {
        super(context, resource, objects);
    }

    /**
     * Both fields are set on every bind, so a recycled row never keeps the previous notification's
     * text.
     */
    @Override
    protected void bind(View row, Notification item) {
        ((TextView) row.findViewById(R.id.tvMessage)).setText(item.getMessage());
        ((TextView) row.findViewById(R.id.tvTimeStamp)).setText(item.getTimeStamp());
    }
}
