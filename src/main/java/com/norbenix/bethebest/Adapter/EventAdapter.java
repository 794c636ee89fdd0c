/*
 * Turns each Event into an event_item row; RowAdapter inflates or reuses the row, then calls bind
 * with that position's item.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Event;

import java.util.List;

/**
 * Fills event_item with an event's topic, header date and location.
 */
public class EventAdapter extends RowAdapter<Event> {

    public EventAdapter(Context context, int resource, List<Event> objects) {
        super(context, resource, objects);
    }

    /**
     * The layout given to the constructor must hold tvTopic, tvDate and tvLocation; the views are
     * looked up again on every bind.
     */
    @Override
    protected void bind(View row, Event item) {
        ((TextView) row.findViewById(R.id.tvTopic)).setText(item.getTopic());
        ((TextView) row.findViewById(R.id.tvDate)).setText(item.getDateShowInEventHead());
        ((TextView) row.findViewById(R.id.tvLocation)).setText(item.getLocationEvent());
    }
}
