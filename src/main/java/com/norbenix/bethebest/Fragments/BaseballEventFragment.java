/*
 * Supplies RecordsFragment with the events path, BaseBallEventParser, an EventAdapter over
 * event_item and the open action; RecordsFragment fetches, sorts and lists the records, then calls
 * openRecord with a tapped Event.
 */
package com.norbenix.bethebest.Fragments;

import android.content.Intent;

import com.norbenix.bethebest.Adapter.EventAdapter;
import com.norbenix.bethebest.EventDetail;
import com.norbenix.bethebest.Parsers.BaseBallEventParser;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Event;

import org.json.JSONObject;

import java.util.List;

/**
 * The baseball events in time order; a tap opens EventDetail.
 */
public class BaseballEventFragment extends RecordsFragment<Event> {
    /**
     * The events object; 1000 rows a page, so one answer holds them all.
     */
    String event_url = "object_1/records?rows_per_page=1000";

    public BaseballEventFragment() {
        this(R.layout.fragment_list);
    }

    /**
     * Lets SearchEventFragment swap in its own layout while keeping this path, adapter and open
     * action.
     */
    protected BaseballEventFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected String recordsUrl() {
        return event_url;
    }

    @Override
    protected List<Event> parseRecords(JSONObject response) {
        return BaseBallEventParser.parseEventRecords(response);
    }

    @Override
    protected void showRecords(List<Event> records) {
        // SoftBallEventFragment uses this as is; SearchEventFragment calls it with its filtered
        // subset.
        recordListView.setAdapter(new EventAdapter(getActivity(), R.layout.event_item, records));
    }

    @Override
    protected void openRecord(Event event) {
        // EventDetail reads the event back as a parcelable under "eobj".
        startActivity(new Intent(getActivity(), EventDetail.class).putExtra("eobj", event));
    }
}
