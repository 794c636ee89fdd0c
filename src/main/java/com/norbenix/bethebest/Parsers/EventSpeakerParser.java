package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSpeakerParser {
	/**
	 * Copies one speaker record's name, title, organization, image and bio onto the event, the bio
	 * into speakerIdtwo, where SpeakerDeatilInEventDetail reads it. A missing field returns null.
	 */
	public static Event parseSpeakerRecord(JSONObject jobj, Event eobj) {
		try {
			eobj.setEventSpkeakerName(jobj.getString(ParserConstants.speaker_Speaker_Name));
			eobj.setEventSpeakerTitle(jobj.getString(ParserConstants.speaker_Title));
			eobj.setEventSpeakerOrginization(jobj.getString(ParserConstants.speaker_Organization));
			eobj.setSpeakerIdtwo(jobj.getString(ParserConstants.speaker_Bio));
			// An empty image value leaves the image URL unset, as in the speaker parsers.
			if (jobj.has(ParserConstants.speaker_Image_Object) && !jobj.getString(ParserConstants.speaker_Image_Object).equals("")) {
				eobj.setEventSpeakerImageUrl(jobj.getJSONObject(ParserConstants.speaker_Image_Object).getString(ParserConstants.speaker_Image_Url));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return eobj;
	}
}
