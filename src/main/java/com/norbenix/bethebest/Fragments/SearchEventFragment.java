/*
 * Reuses BaseballEventFragment's request and list, but parses with AllEventParser and puts a text
 * box and a date spinner in front of the list. RecordsFragment keeps the full sorted list in
 * recordList and calls showRecords with it, and showRecords builds the spinner's dates. Whenever
 * the text or the chosen date changes, filter recomputes the shown subset from recordList, so
 * narrowing the list never drops events for good.
 */
package com.norbenix.bethebest.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.norbenix.bethebest.Parsers.AllEventParser;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Event;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * All events in time order, narrowed by the typed text (in the topic or the tags, ignoring case)
 * and by the chosen date; a tap opens EventDetail.
 */
public class SearchEventFragment extends BaseballEventFragment implements TextWatcher, AdapterView.OnItemSelectedListener {
    EditText etSearch;
    Spinner spDate;
    /**
     * "All Dates", then each distinct dateForFilters value in time order.
     */
    List<String> dates = new ArrayList<String>();

    public SearchEventFragment() {
        super(R.layout.fragment_search_event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The listeners are added before any records arrive; filter returns early while recordList
        // is null, and it stays null when there is no network.
        etSearch = rootView.findViewById(R.id.etSearch);
        spDate = rootView.findViewById(R.id.spDate);
        etSearch.addTextChangedListener(this);
        spDate.setOnItemSelectedListener(this);
        return rootView;
    }

    @Override
    protected List<Event> parseRecords(JSONObject response) {
        return AllEventParser.parseAllEventRecords(response);
    }

    @Override
    protected void showRecords(List<Event> records) {
        // Cleared first so that a second answer doesn't add duplicate entries.
        dates.clear();
        dates.add("All Dates");
        for (Event event : records) {
            if (!dates.contains(event.getDateForFilters())) {
                dates.add(event.getDateForFilters());
            }
        }
        spDate.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dates));
        filter();
    }

    private void filter() {
        if (recordList == null) {
            return;
        }
        // An empty text is contained in every topic, so it matches all events.
        String text = etSearch.getText().toString().toLowerCase();
        // Position 0 is "All Dates" and -1 means nothing is selected; both skip the date test.
        // With dates ["All Dates", "X", "Y"], position 2 keeps only the events whose
        // dateForFilters is "Y".
        int date = spDate.getSelectedItemPosition();
        List<Event> shown = new ArrayList<Event>();
        for (Event event : recordList) {
            boolean textMatches = event.getTopic().toLowerCase().contains(text)
                    || (event.getEventTags() != null && event.getEventTags().toLowerCase().contains(text));
            if (textMatches && (date <= 0 || dates.get(date).equals(event.getDateForFilters()))) {
                shown.add(event);
            }
        }
        // Calls the parent's showRecords so the dates list isn't rebuilt; a tap still opens the
        // right event because RecordsFragment reads it from the adapter at the tapped position.
        super.showRecords(shown);
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        filter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
