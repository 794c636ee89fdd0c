/*
 * Builds a list of Event objects from a response whose "records" array holds one JSON object per
 * event. Each record's fixed fields are read as strings, and then the speaker id, location, tags
 * and timestamp are read only when their keys are present. The public static check string is a
 * filter shared with every caller: any record whose topic equals it is dropped. A JSONException
 * anywhere abandons the whole parse, so the caller gets null rather than a partial list.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllEventParser {
	/**
	 * This is mutable static state read on every call. While it is empty, records with an empty
	 * topic are skipped.
	 */
	public static String check ="";
	public static List<Event> parseAllEventRecords(JSONObject content) {
		List<Event> eventList = null;
		try {
			JSONArray ar = content.getJSONArray("records"); //records
			eventList = new ArrayList<Event>();
			for (int i=0; i<ar.length(); i++) {
				JSONObject jobj = ar.getJSONObject(i);
				Event eobj = new Event(); 
				
				// getString throws when the topic key is absent, so one record without a topic
				// ends the whole parse with null.
				if(!(check.equals(jobj.getString(ParserConstants.event_Topic)))) 
				{ 
					
				
					eobj.setId(jobj.getString("id"));
					eobj.setTalkDescription(jobj.getString(ParserConstants.event_Talk_Description));
					eobj.setTypeOfEvent(jobj.getString(ParserConstants.event_Type_Of_Event));
					eobj.setTopic(jobj.getString(ParserConstants.event_Topic));
					eobj.setEventDescription(jobj.getString(ParserConstants.event_Description));
					eobj.setDateShowInEventDeatil(jobj.getString(ParserConstants.event_Date_ShowIn_Detail));
					eobj.setDateShowInEventHead(jobj.getString(ParserConstants.event_Date_ShowIn_Header));
					eobj.setSpeaker1(jobj.getString(ParserConstants.event_speaker_One));
					eobj.setSpeaker2(jobj.getString(ParserConstants.event_speaker_Two));
					
					// Checking time to sort entry on the bases of time
					// Object of Date:
					JSONObject fordate = jobj.getJSONObject(ParserConstants.event_Date_Object);
					// The date text inside the raw date object is stored as it is, without being
					// parsed, for later filtering.
					String datechecker = fordate.getString(ParserConstants.event_Date);
					eobj.setDateForFilters(datechecker);
					if (jobj.has(ParserConstants.event_Speaker_ID_Object)) {
						// An empty string here means no linked speaker, and the speaker id stays
						// unset. Any other value must be a JSON array, or getJSONArray throws and
						// the parse fails.
						if(jobj.getString(ParserConstants.event_Speaker_ID_Object).equals("")){
							
							
						}
						else {
							// Only the first speaker's id is used
							JSONArray jarry = jobj
									.getJSONArray(ParserConstants.event_Speaker_ID_Object);

							if (jarry.length() != 0) {
								JSONObject obj = jarry.getJSONObject(0);
								String sid = obj.getString("id");
								eobj.setSpeakerId(sid);
								}

							
							else {
								eobj.setSpeakerId("");
							
							}
							}

					}
					// A missing key leaves the location unset, while an empty value is stored as
					// the placeholder "Location".
					if (jobj.has(ParserConstants.event_Location)) {
						if(jobj.getString(ParserConstants.event_Location).equals("")){
							
							eobj.setLocationEvent("Location");
						
						}else {
							eobj.setLocationEvent(jobj.getString(ParserConstants.event_Location));
						}
					
					}
					
				
					// Empty tags are stored as "none"; a missing key leaves the tags unset.
					if (jobj.has(ParserConstants.event_Event_Tags)) {
						if(jobj.getString(ParserConstants.event_Event_Tags).equals("")){
							
						eobj.setEventTags("none");
						}else {
							eobj.setEventTags(jobj.getString(ParserConstants.event_Event_Tags));
						}
					
					}
					if (jobj.has("field_53_raw")) {
						if(jobj.getString("field_53_raw").equals("")){
							
						
						}else {
							JSONObject dobj = jobj.getJSONObject("field_53_raw");
							// The timestamp arrives as text inside the raw object and is parsed
							// into a double. Non-numeric text throws NumberFormatException, which
							// the JSONException handler below does not catch.
							eobj.setUnix_TimeStamp(Double.parseDouble(dobj.getString("unix_timestamp")));
						}
					
					} 
					
					eventList.add(eobj);
				}
			}
		} catch (JSONException e) {
			// The partly built list is thrown away so that callers see null on any malformed
			// record.
			e.printStackTrace();
			eventList = null;
		}
		return eventList;
	}
}
