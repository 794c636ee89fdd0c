/*
 * Builds the list of softball speakers presenting this year from a JSON records array. Each record
 * must pass three checks in order: its speaker type contains checking, its sort order text is
 * non-empty, and its presenting-year text contains the current year from the device clock. A
 * record that passes gets its core fields copied into a Speakermodel, plus image URLs when an
 * image object is present. A JSONException anywhere returns null.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Speakermodel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftBallSpeakerParser
{

    /**
     * Matched with a case-sensitive contains, unlike the lowercase match in the event parser, so a
     * type written as "softball" in lower case is not kept.
     */
    public static String checking = "Softball";
    public static String check = "";

    public static List<Speakermodel> parseSpeakerRecords(JSONObject content)
    {

        try
        {
            JSONArray ar = content.getJSONArray("records");
            List<Speakermodel> list = new ArrayList<Speakermodel>();

            for (int i = 0; i < ar.length(); i++)
            {
                JSONObject jobj = ar.getJSONObject(i);

                Speakermodel sobj = new Speakermodel();

                // to get current year
                Calendar c = Calendar.getInstance();
                // The current year is formatted as four digits; the presenting-year text is kept
                // when it contains those digits anywhere, so a list of several years matches if
                // one of them is the current year.
                SimpleDateFormat df = new SimpleDateFormat("yyyy");
                String currentYear = df.format(c.getTime());

                if (jobj.getString(ParserConstants.speaker_Type_Of_Speaker).contains(checking))
                {
                    if (!jobj.getString(ParserConstants.speaker_Sort_Order).equals("")) {
                        if(jobj.getString(ParserConstants.speaker_year_presenting).contains(currentYear))
                        {
                            // Integer.parseInt throws NumberFormatException on a non-numeric sort
                            // order; that is not a JSONException, so it propagates out of this
                            // method.
                            sobj.setSortOrder(Integer.parseInt(jobj.getString(ParserConstants.speaker_Sort_Order)));
                            sobj.setId(jobj.getString("id"));
                            sobj.setSpeakerName(jobj.getString(ParserConstants.speaker_Speaker_Name));
                            sobj.setOrginization(jobj.getString(ParserConstants.speaker_Organization));
                            sobj.setSpeakertitle(jobj.getString(ParserConstants.speaker_Title));
                            sobj.setBio(jobj.getString(ParserConstants.speaker_Bio));
                            sobj.setTypeOfGameSpeaker(jobj.getString(ParserConstants.speaker_Type_Of_Speaker));

                            // A missing or empty image value leaves thumImage and normalImage
                            // null.
                            if (jobj.has(ParserConstants.speaker_Image_Object))
                            {
                                if (!jobj.getString(ParserConstants.speaker_Image_Object).equals("")) {
                                    JSONObject imageObject = jobj.getJSONObject(ParserConstants.speaker_Image_Object);
                                    String imageThumb = imageObject.getString(ParserConstants.speaker_Image_Thumb);
                                    String imageNormal = imageObject.getString(ParserConstants.speaker_Image_Url);

                                    sobj.setThumImage(imageThumb);
                                    sobj.setNormalImage(imageNormal);
                                }
                            }

                            list.add(sobj);
                        }
                    }

                }

            }

            return list;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Returned only after a JSONException.
        return null;
    }

}
