/*
 * Builds Speakermodel objects from a response's "records" array. Three nested checks must all pass
 * before a record is copied: the speaker type contains checking, the sort order is non-empty, and
 * the presenting-year field contains the current year. The image object is read only when present
 * and non-empty. A JSONException discards the list and returns null.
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

public class BaseBallSpeakerParser {
	public static String checking ="Baseball";
	public static String check ="";
	public static List<Speakermodel> parseSpeakerRecords(JSONObject content) {
		List<Speakermodel> list = null;
		try {
			JSONArray ar = content.getJSONArray("records");
			list = new ArrayList<Speakermodel>();
			for (int i = 0; i < ar.length(); i++) {
				JSONObject jobj = ar.getJSONObject(i);
				Speakermodel sobj = new Speakermodel();
			
				// The current year is formatted as four digits on every pass through the loop, so
				// each record is compared against the clock at the time it is checked.
				Calendar c = Calendar.getInstance();
			    SimpleDateFormat df = new SimpleDateFormat("yyyy");
			    String currentYear = df.format(c.getTime());
				
			    // Only baseball speakers with a sort order who present in the current year
			    if(jobj.getString(ParserConstants.speaker_Type_Of_Speaker).contains(checking)) {
			    
			    
			    // Unlike the event parsers, this type check is case-sensitive, so "baseball" in
			    // lowercase does not match "Baseball".
			    if(!(jobj.getString(ParserConstants.speaker_Sort_Order).equals(""))){
					// This is a substring test, so a field that lists several years passes if the
					// current year appears anywhere in it.
					if(jobj.getString(ParserConstants.speaker_year_presenting).contains(currentYear)) {
					// Integer.parseInt throws NumberFormatException on non-numeric text, and the
					// catch below does not handle it.
					sobj.setSortOrder(Integer.parseInt(jobj.getString (ParserConstants.speaker_Sort_Order)));
					sobj.setId(jobj.getString("id"));
					sobj.setSpeakerName(jobj.getString(ParserConstants.speaker_Speaker_Name));
					sobj.setOrginization(jobj.getString(ParserConstants.speaker_Organization));
					sobj.setSpeakertitle(jobj.getString(ParserConstants.speaker_Title));
					sobj.setBio(jobj.getString(ParserConstants.speaker_Bio));
					sobj.setTypeOfGameSpeaker(jobj.getString(ParserConstants.speaker_Type_Of_Speaker));

					//Getting detail information from Image Object
					if(jobj.has(ParserConstants.speaker_Image_Object)){
						// An empty image value leaves both image URLs unset on the speaker.
						if(jobj.getString(ParserConstants.speaker_Image_Object).equals("")){
							
						}
						else {
							JSONObject imageObject = jobj.getJSONObject(ParserConstants.speaker_Image_Object);
							String imageThumb = imageObject.getString(ParserConstants.speaker_Image_Thumb);
							String imageNormal = imageObject.getString(ParserConstants.speaker_Image_Url);
							
							sobj.setThumImage(imageThumb);
							sobj.setNormalImage(imageNormal);
						}
					}
					list.add(sobj);
			    }}
				
			}}
		} catch(JSONException e) {
			// The caller receives null, with no partial list.
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
