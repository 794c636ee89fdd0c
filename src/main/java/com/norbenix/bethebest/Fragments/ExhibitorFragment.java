/*
 * Supplies RecordsFragment with the exhibitors path, ExhibitorParser, an ExhibitorAdapter over
 * simple_list_item_2 and the open action; RecordsFragment fetches, sorts and lists the records,
 * then calls openRecord with a tapped Exhibitor.
 */
package com.norbenix.bethebest.Fragments;

import android.content.Intent;

import com.norbenix.bethebest.Adapter.ExhibitorAdapter;
import com.norbenix.bethebest.ExhibitorDetail;
import com.norbenix.bethebest.Parsers.ExhibitorParser;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Exhibitor;

import org.json.JSONObject;

import java.util.List;

/**
 * The exhibitors by company, with their booth; a tap opens ExhibitorDetail.
 */
public class ExhibitorFragment extends RecordsFragment<Exhibitor> {
    /**
     * The exhibitors object; 1000 rows a page, so one answer holds them all.
     */
    String exhibitor_url = "object_22/records?rows_per_page=1000";

    public ExhibitorFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    protected String recordsUrl() {
        // RecordsFragment appends this to MainActivity.BASE_URL.
        return exhibitor_url;
    }

    @Override
    protected List<Exhibitor> parseRecords(JSONObject response) {
        return ExhibitorParser.parseExhibitorRecords(response);
    }

    @Override
    protected void showRecords(List<Exhibitor> records) {
        // simple_list_item_2 provides the text1 and text2 views that ExhibitorAdapter fills.
        recordListView.setAdapter(new ExhibitorAdapter(getActivity(), android.R.layout.simple_list_item_2, records));
    }

    @Override
    protected void openRecord(Exhibitor exhibitor) {
        // ExhibitorDetail reads it back with getSerializableExtra under "exobj", so the key and
        // the serializable form must match there.
        startActivity(new Intent(getActivity(), ExhibitorDetail.class).putExtra("exobj", exhibitor));
    }
}
