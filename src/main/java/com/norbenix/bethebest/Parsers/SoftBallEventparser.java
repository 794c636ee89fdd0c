/*
 * Turns a JSON response that holds a records array into a list of softball Event objects.
 * parseEventRecords walks each record and keeps it only if its topic differs from check and its
 * type-of-event text contains checking, ignoring case. For each kept record it copies the required
 * string fields, fills the optional speaker id, location, tags and timestamp with fallbacks, and
 * appends the Event. Both public static strings are read on every call, so changing them changes
 * which records later calls keep. Any JSONException drops the whole result, and null is returned
 * instead of a partial list.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftBallEventparser
{

    /**
     * Matched as a case-insensitive substring of the record's type of event; e.g. "Softball
     * Clinic" lowercases to "softball clinic", which contains "softball" and is kept, while
     * "Baseball Clinic" is dropped.
     */
    public static String checking = "Softball";
    public static String check= "";

    /**
     * content must have a records array, and every record that passes the filters must carry id,
     * topic, type, both descriptions, both display dates, both speaker fields and the date object;
     * any one missing sends control to the catch block, which returns null.
     */
    public static List<Event> parseEventRecords(JSONObject content)
    {

        try
        {
            JSONArray ar = content.getJSONArray("records");
            List<Event> eventList = new ArrayList<Event>();

            for (int i = 0; i < ar.length(); i++)
            {
                JSONObject jobj = ar.getJSONObject(i);


                Event eobj = new Event();



                // skip records whose topic equals "check" (empty topic)
                if (!check.equals(jobj.getString(ParserConstants.event_Topic)))
                {

                    String type = jobj.getString(ParserConstants.event_Type_Of_Event).toLowerCase();
                    if(type.toLowerCase().indexOf(checking.toLowerCase())>-1)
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

                        // dateForFilters is taken from the date key inside a nested object rather
                        // than from either display date string.
                        JSONObject fordate = jobj.getJSONObject(ParserConstants.event_Date_Object);
                        String datechecker = fordate.getString(ParserConstants.event_Date);
                        eobj.setDateForFilters(datechecker);



                        // Only the first linked speaker's id is kept; an empty array sets "",
                        // while a missing key or an empty-string value leaves speakerId null.
                        if(jobj.has(ParserConstants.event_Speaker_ID_Object))
                        {
                            if(!jobj.getString(ParserConstants.event_Speaker_ID_Object).equals(""))
                            {
                                JSONArray jarry = jobj.getJSONArray(ParserConstants.event_Speaker_ID_Object);

                                if (jarry.length()!=0)
                                {

                                    String sid = jarry.getJSONObject(0).getString("id");
                                    eobj.setSpeakerId(sid);
                                }
                                else
                                    eobj.setSpeakerId("");

                            }
                        }

                        // An empty location becomes the placeholder "Location"; a missing key
                        // leaves the field null.
                        if(jobj.has(ParserConstants.event_Location))
                        {
                            if(!jobj.getString(ParserConstants.event_Location).equals(""))
                            {
                                eobj.setLocationEvent(jobj.getString(ParserConstants.event_Location));
                            }
                            else
                                eobj.setLocationEvent("Location");
                        }

                        // Likewise an empty tag string becomes "none", and a missing key leaves
                        // eventTags null.
                        if(jobj.has(ParserConstants.event_Event_Tags))
                        {
                            if(!jobj.getString(ParserConstants.event_Event_Tags).equals(""))
                            {
                                eobj.setEventTags(jobj.getString(ParserConstants.event_Event_Tags));
                            }
                            else
                                eobj.setEventTags("none");
                        }
                        // The timestamp is a numeric string inside a nested object and is parsed
                        // to Double; when the key is absent, unix_TimeStamp stays null, and a
                        // NumberFormatException from parseDouble is not a JSONException, so it is
                        // not caught here.
                        if(jobj.has("field_53_raw"))
                        {
                            if(!jobj.getString("field_53_raw").equals(""))
                            {
                                eobj.setUnix_TimeStamp(Double.parseDouble(jobj.getJSONObject("field_53_raw").getString("unix_timestamp")));
                            }
                        }


                        eventList.add(eobj);

                    }
                }

            }

            return eventList;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Reached only after a JSONException, so callers must handle null as well as an empty
        // list.
        return null;
    }
}
