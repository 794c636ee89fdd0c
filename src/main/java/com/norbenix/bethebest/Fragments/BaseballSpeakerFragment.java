/*
 * Supplies RecordsFragment with the speakers path, BaseBallSpeakerParser, a SpeakerAdapter over
 * speaker_item and the open action; RecordsFragment fetches, sorts and lists the records, then
 * calls openRecord with a tapped speaker.
 */
package com.norbenix.bethebest.Fragments;

import android.content.Intent;

import com.norbenix.bethebest.Adapter.SpeakerAdapter;
import com.norbenix.bethebest.Parsers.BaseBallSpeakerParser;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.SpeakerDetail;
import com.norbenix.bethebest.model.Speakermodel;

import org.json.JSONObject;

import java.util.List;

/**
 * This year's baseball speakers in their sort order; a tap opens SpeakerDetail.
 */
public class BaseballSpeakerFragment extends RecordsFragment<Speakermodel> {
    /**
     * The speakers object; 1000 rows a page, so one answer holds them all.
     */
    String speaker_url = "object_2/records?rows_per_page=1000";

    /**
     * Public and without arguments so the system can recreate it; SoftballSpeakerFragment inherits
     * this layout and path.
     */
    public BaseballSpeakerFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    protected String recordsUrl() {
        return speaker_url;
    }

    @Override
    protected List<Speakermodel> parseRecords(JSONObject response) {
        return BaseBallSpeakerParser.parseSpeakerRecords(response);
    }

    @Override
    protected void showRecords(List<Speakermodel> records) {
        recordListView.setAdapter(new SpeakerAdapter(getActivity(), R.layout.speaker_item, records));
    }

    @Override
    protected void openRecord(Speakermodel speaker) {
        // The speaker goes to SpeakerDetail under "sobj"; this same path serves softball speakers.
        startActivity(new Intent(getActivity(), SpeakerDetail.class).putExtra("sobj", speaker));
    }
}
