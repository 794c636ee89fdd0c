/*
 * Converts each object in a response's "records" array into an ExhibitorSpecial carrying two
 * string fields. If either key is missing from any record, the method returns null.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.ExhibitorSpecial;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorSpecialParser {

	public static List<ExhibitorSpecial> parseExhibitorSpecialRecords(JSONObject content) {
		List<ExhibitorSpecial> list = null;
		try {
			JSONArray ar = content.getJSONArray("records");
			list = new ArrayList<ExhibitorSpecial>();
			for (int i = 0; i < ar.length(); i++) {
				JSONObject jobj = ar.getJSONObject(i);
				ExhibitorSpecial eobj = new ExhibitorSpecial();
						
						// Both keys are required for each record, and the date-time text is stored
						// without being parsed.
						eobj.setExhiSpecial(jobj.getString("field_432"));
						eobj.setDateTime(jobj.getString("field_446"));
						
						list.add(eobj);
					
				
			}
		} catch(JSONException e) {
			// A single bad record makes the whole result null.
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
