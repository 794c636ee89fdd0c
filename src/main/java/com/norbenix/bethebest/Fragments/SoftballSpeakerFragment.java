package com.norbenix.bethebest.Fragments;

import com.norbenix.bethebest.Parsers.SoftBallSpeakerParser;
import com.norbenix.bethebest.model.Speakermodel;

import org.json.JSONObject;

import java.util.List;

/**
 * This year's softball speakers, listed and opened as the baseball ones.
 */
public class SoftballSpeakerFragment extends BaseballSpeakerFragment {

    @Override
    protected List<Speakermodel> parseRecords(JSONObject response) {
        return SoftBallSpeakerParser.parseSpeakerRecords(response);
    }
}
