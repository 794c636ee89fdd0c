package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.Parsers.SoftBallEventparser;
import com.norbenix.bethebest.model.Event;

import org.json.JSONObject;

import java.util.List;

/**
 * The softball events, listed and opened as the baseball ones.
 */
public class SoftBallEventFragment extends BaseballEventFragment {

    @Override
    protected List<Event> parseRecords(JSONObject response) {
        return SoftBallEventparser.parseEventRecords(response);
    }
}
