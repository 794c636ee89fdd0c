/*
 * Turns each Schedule, such as the entries EventDetail saves under "slist", into a schedule_item
 * row that RowAdapter supplies.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Schedule;

import java.util.List;

/**
 * Fills schedule_item with an entry's topic, date and speakers.
 */
public class ScheduleAdapter extends RowAdapter<Schedule> {

    public ScheduleAdapter(Context context, int resource, List<Schedule> objects) {
        super(context, resource, objects);
    }

    /**
     * The date shown is the display string stored in the entry, not its unix time.
     */
    @Override
    protected void bind(View row, Schedule item) {
        ((TextView) row.findViewById(R.id.tvTopic)).setText(item.getScheduleTopic());
        ((TextView) row.findViewById(R.id.tvDate)).setText(item.getScheduleDate());
        ((TextView) row.findViewById(R.id.tvSpeakers)).setText(item.getScheduleSpeakers());
    }
}
